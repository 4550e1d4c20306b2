/*
 * Collects feedback on one course through a form the server defines. The calls run in a chain:
 * onCreate asks for the feedback id of the Course type, then getFeedBackId stores its setting id
 * and requests that setting. getFeedBackSetting builds the form inside llay_information and keeps
 * the returned items. Submitting reads those items, checks the required ones, and sends their
 * values with courseId, settingId and the sender. successSubmit then closes the screen.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucDefaultValueBean;
import com.prinerel.lifelong.education.bean.OucFeedBackContenBean;
import com.prinerel.lifelong.education.bean.OucFeedbackIdBean;
import com.prinerel.lifelong.education.bean.OucFeedbackItemBean;
import com.prinerel.lifelong.education.bean.OucFeedbackSeetingBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.mvp.submitFeedback.OucSubmitFeedbackPresenter;
import com.prinerel.lifelong.education.mvp.submitFeedback.OucSubmitFeedbackView;
import com.prinerel.lifelong.education.utils.ShowPreFormUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容反馈 on a course: the server's course feedback strategy names a feedback setting, whose form
 * items are shown with ShowPreFormUtil and sent back as the feedback on the course "CourseId".
 */
public class OucFeedBackActivity extends MvpActivity<OucSubmitFeedbackPresenter> implements OucSubmitFeedbackView {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_information)
    LinearLayout llay_information;
    private String courseId = "";
    private String settingId = "";
    /**
     * Null until getFeedBackSetting receives items; submit does nothing while it stays null.
     */
    private List<OucFeedbackItemBean> settingItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_feed_back);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        title.setText("内容反馈");
        courseId = getIntent().getStringExtra("CourseId");
        mvpPresenter.getFeedBackId("Course");
    }

    @Override
    protected OucSubmitFeedbackPresenter createPresenter() {
        return new OucSubmitFeedbackPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.llay_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_submit://提交
                // Taps before the setting arrives, or when the setting had no items, are ignored.
                if (settingItems == null) {
                    break;
                }
                // A required item passes only with at least one value in its send list; the first
                // failing item shows a toast and returns before anything is sent.
                for (OucFeedbackItemBean bean : settingItems) {
                    if (bean.isMust()) {
                        if (bean.getSendValueList() == null || bean.getSendValueList().size() < 1) {
                            ToastTool.showToast("请补全信息再提交", Toast.LENGTH_SHORT);
                            return;
                        }
                    }
                }
                // Each selected value becomes its own entry copying its item's name and key. An
                // item with two values yields two entries with the same key, and optional items
                // with a null list add none.
                List<OucFeedBackContenBean.ContentBean> list = new ArrayList<>();
                for (OucFeedbackItemBean bean : settingItems) {
                    if (bean.getSendValueList() != null) {
                        for (OucDefaultValueBean valueBean : bean.getSendValueList()) {
                            OucFeedBackContenBean.ContentBean contentBean = new OucFeedBackContenBean.ContentBean();
                            contentBean.setName(bean.getName());
                            contentBean.setKey(bean.getKey());
                            contentBean.setValue(valueBean.getText());
                            list.add(contentBean);
                        }
                    }
                }
                // The sender is the user's nickname, when the user info has been loaded.
                OucUserInfoBean userInfo = OucUser.getInstance().getUserInfo();
                String sender = userInfo != null ? userInfo.getNickname() : "";
                // courseId is null here if the intent had no CourseId extra, since getStringExtra
                // replaced the empty default.
                mvpPresenter.doSubmitFeedback("Course", courseId, sender, settingId, list);
                break;
        }
    }

    @Override
    public void getFeedBackId(OucFeedbackIdBean bean) {
        // Chains the next request; the id is also kept because submit sends it back with the
        // feedback.
        settingId = bean.getFeedbackSettingId();
        mvpPresenter.getFeedBackSetting(settingId);
    }

    @Override
    public void getFeedBackSetting(OucFeedbackSeetingBean bean) {
        // If the setting has no items, the form stays empty and settingItems keeps its previous
        // value.
        if (bean.getExtendedAttributeSettingItems() != null) {
            settingItems = ShowPreFormUtil.getSelectValue(this, llay_information, bean.getExtendedAttributeSettingItems());
        }
    }

    @Override
    public void successSubmit() {
        ToastTool.showToast("提交成功", Toast.LENGTH_SHORT);
        finish();
    }

    /**
     * Failures show nothing, so the form stays as it was and the user can tap submit again.
     */
    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
