/*
 * Shows one feedback entry, read in initView as a Serializable intent extra under the key
 * "ShowFeedBackDetail", the same key OucFeedbackListActivity puts in its Bundle. onCreate binds
 * views with ButterKnife before the status-bar setup and initView, because both read the bound
 * fields. initView copies the entry into the views: extended attribute items go into a
 * RecyclerView adapter, the reply is rendered as HTML, and the reply block is hidden when there is
 * no reply. Pressing back closes the screen.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucFeedBackdetailItemAdapter;
import com.prinerel.lifelong.education.base.BaseActivity;
import com.prinerel.lifelong.education.bean.OucShowFeedbackListBean;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.utils.HtmlFromUtils;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class OucFeedbackDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerView_content;@BindView(R.id.llay_reply)
    LinearLayout llay_reply;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_time)
    TextView tv_time;
    OucFeedBackdetailItemAdapter adapter;
    /**
     * Stays null when the extra is missing; initView then skips all filling and every view keeps
     * its layout default.
     */
    OucShowFeedbackListBean.ShowFeedBackDetail detail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_feedback_detail);

        // Binding must come first: the status-bar call and initView use bound fields that are null
        // until this runs.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {

        title.setText("问题反馈详情");
        // The cast only holds if the sender stored a ShowFeedBackDetail under this key; any other
        // Serializable type throws ClassCastException here.
        detail= (OucShowFeedbackListBean.ShowFeedBackDetail) getIntent().getSerializableExtra("ShowFeedBackDetail");
        if (detail!=null){
             if (detail.getExtendedAttributeDataItems()!=null){
                 recyclerView_content.setLayoutManager(new NoScrollLinearLayoutManager(this));
                 // Nested scrolling is turned off so this list does not take scroll gestures for
                 // itself while the page scrolls.
                 recyclerView_content.setNestedScrollingEnabled(false);
                 adapter=new OucFeedBackdetailItemAdapter(detail.getExtendedAttributeDataItems());
                 recyclerView_content.setAdapter(adapter);
             }

            // Each text is set only when non-null, so a missing title or time leaves the layout's
            // own text in place.
            if (detail.getFeedbackSettingTitle()!=null) tv_name.setText(detail.getFeedbackSettingTitle());
            // Visibility is set in both branches, so the reply block appears exactly when a reply
            // exists; the reply goes through HtmlFromUtils and is shown as HTML markup rather than
            // plain text.
            if (detail.getReply()!=null){
                llay_reply.setVisibility(View.VISIBLE);
                HtmlFromUtils.setTextFromHtml(this,tv_reply,detail.getReply());
            }else {    llay_reply.setVisibility(View.GONE);}
            if (detail.getCreateTime()!=null) tv_time.setText(detail.getCreateTime());
        }


    }



    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes this screen and returns to the screen that opened it.
                finish();
                break;
            case R.id.llay_logout://退出登录
                OucUser.getInstance().removeToken();
                EventBus.getDefault().post(new OucLoginOutEvent());
                finish();
                break;
            case R.id.relay_person://已登录进入个人信息，否则跳转到登录页
                if (OucUser.getInstance().isLogin()) {
                    startActivity(OucPersonInformationActivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.relay_privacy:
                if (OucUser.getInstance().isLogin()) {
                    startActivity(OucPrivacySettingActivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;

            case R.id.relay_aggree://隐私政策
                CommonWebActivity.startActivity(this, "隐私政策", "http://portal.example/privacy_policy.html");

                break;
        }
    }
}
