/*
 * Shows the screen after a course payment and, once the course's extensions arrive, can offer a QR
 * code entry for that course. onCreate binds the views, styles the status bar and calls initView,
 * which reads the "CourseId" extra and asks the presenter for the course extensions. The presenter
 * answers through getCourseExtensionsBean, which stores the chosen expand item and shows or hides
 * the QR row. A tap on that row hands the same item to a QrCodeDialog, and the other buttons leave
 * for the order list or a fresh main screen.
 */
package com.prinerel.lifelong.education.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.MainActivity;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.ExpandItemsBean;
import com.prinerel.lifelong.education.bean.OucFeedbackItemBean;
import com.prinerel.lifelong.education.dialog.QrCodeDialog;
import com.prinerel.lifelong.education.mvp.liveurl.OucLiveUrlPresenter;
import com.prinerel.lifelong.education.mvp.liveurl.OucLiveUrlView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.util.List;

public class OucPaySuccessActivity extends MvpActivity<OucLiveUrlPresenter> implements OucLiveUrlView {

    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_qr_code)
    LinearLayout llay_qr_code;

    /**
     * Replaced in initView by the "CourseId" extra, which is null when the launching intent did
     * not set it.
     */
    private String courseId = "";
    /**
     * Set only by getCourseExtensionsBean; whether it is null also decides whether the QR row is
     * shown.
     */
    private ExpandItemsBean expandItemsBean;
    private List<OucFeedbackItemBean> feedbackItemBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected OucLiveUrlPresenter createPresenter() {
        return new OucLiveUrlPresenter(this);
    }


    private void initView() {
        title.setText("");
        courseId = getIntent().getStringExtra("CourseId");
        mvpPresenter.getCourseExtensions(courseId);
    }


    @OnClick({R.id.iv_back, R.id.llay_goorderList,R.id.llay_back_home, R.id.llay_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_goorderList:
                // Finishing right after the start removes this screen, so Back from the order list
                // skips it.
                startActivity(OucOrderListActivity.class);
                finish();
                break;
            case R.id.llay_back_home:
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back from
                // the main screen does not come back here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("PaySuccessType","PaySuccessType");
                startActivity(intent);
                finish();
                break;

            case R.id.llay_qr_code:
                QrCodeDialog erCodeDialog = new QrCodeDialog(this, expandItemsBean);
                erCodeDialog.setPopupGravity(Gravity.CENTER);
                erCodeDialog.showPopupWindow();
                break;

            default:
                break;
        }
    }




    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void getLiveUrl(String url) {

    }

    @Override
    public void getCourseExtensionsBean(List<CourseExtensionsBean> courseExtensionsBeanList) {
        // Each extension of type "PostPurchaseForm" with at least one expand item overwrites
        // expandItemsBean with its first item, so when several match, the last one wins. Example:
        // [PostPurchaseForm with items x, y; another type; PostPurchaseForm with item z] leaves z.
        if (courseExtensionsBeanList != null && courseExtensionsBeanList.size() > 0) {
            for (CourseExtensionsBean bean : courseExtensionsBeanList) {
                if (bean.getType().equals("PostPurchaseForm")) {
                    if (bean != null && bean.getExpandItems() != null && bean.getExpandItems().size() > 0) {
                        expandItemsBean = bean.getExpandItems().get(0);
                    }
                }
            }
        }

        // The field is not cleared at the start, so a null or empty list keeps the item from any
        // earlier call and the row stays visible.
        if (expandItemsBean != null) {
            llay_qr_code.setVisibility(View.VISIBLE);
        } else {
            llay_qr_code.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void needLogin() {

    }
}
