/*
 * Shows a refund request form for one order passed in the launching Intent and submits it through
 * OucOrderInformationPresenter. onCreate binds views and styles the status bar. It then calls
 * initView, which fills the order summary from the extra and resets the agreement toggle. A refund
 * is submitted only when the agreement is on and the reason is not blank, and only after the user
 * confirms in a dialog. When the refundOrder() view callback runs, the screen posts two EventBus
 * events and closes.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.dialog.CommonCancleDialog;
import com.prinerel.lifelong.education.event.OucDoneOrderEvent;
import com.prinerel.lifelong.education.event.OucRefundOrderEvent;
import com.prinerel.lifelong.education.mvp.orderInfor.OucOrderInformationPresenter;
import com.prinerel.lifelong.education.mvp.orderInfor.OucOrderInformationView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款页面
 */
public class OrderRefundActivity extends MvpActivity<OucOrderInformationPresenter> implements OucOrderInformationView {

    @BindView(R.id.tv_pay_coursename)
    TextView tv_pay_coursename;
    @BindView(R.id.tv_course_teacher)
    TextView tv_course_teacher;
    @BindView(R.id.tv_goods_money)
    TextView tv_goods_money;
    @BindView(R.id.tv_orderId)
    TextView tv_orderId;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.tv_PayMethod)
    TextView tv_PayMethod;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.tv_Paystatus)
    TextView tv_Paystatus;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    /**
     * Agreement state. Only taps on iv_agree flip it, and onClick checks it before a refund
     * request can start.
     */
    boolean isAgree = false;
    /**
     * Order read from the "OucOrderDetailBean" extra. If the extra is absent it stays null, and
     * initView leaves every summary view with its layout text.
     */
    private OucOrderDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
        // Views must be bound before the status bar helper and initView use llay_title and the
        // other fields.
        ButterKnife.bind(this);
        //设置沉浸状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        //修改输入法和状态栏的颜色一致
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected OucOrderInformationPresenter createPresenter() {
        return new OucOrderInformationPresenter(this);
    }

    private void initView() {
        title.setText("申请退款");
        isAgree = false;
        iv_agree.setImageResource(R.mipmap.agree_un_icon);
        bean = (OucOrderDetailBean) getIntent().getSerializableExtra("OucOrderDetailBean");
        if (bean != null) {
            tv_pay_coursename.setText(bean.getTitle());

            if (bean.getTeacher() != null) {
                tv_course_teacher.setText("授课" + bean.getTeacher());
            } else {
                tv_course_teacher.setText("");
            }
            // A negative amount is shown as ¥0. For example, an amount of 30 shows "¥30" and -5
            // shows "¥0".
            if (bean.getAmount() >= 0) {
                tv_goods_money.setText("¥" + bean.getAmount());
            } else {
                tv_goods_money.setText("¥" + 0);
            }
            tv_orderId.setText(bean.getId());
            tv_createTime.setText(bean.getCreateTime());
            if (TextUtils.isEmpty(bean.getTypeOfPayment())) {
                tv_PayMethod.setText("--");
            } else {
                tv_PayMethod.setText(bean.getTypeOfPayment());
            }

            doOrderStatus(bean);
        }
    }

    /**
     * View callback for a finished refund. Both events are posted before finish(), so subscribers
     * get them while this screen is still open.
     */
    @Override
    public void refundOrder() {
        //刷新订单详情
        EventBus.getDefault().post(new OucDoneOrderEvent());
        //刷新列表
        EventBus.getDefault().post(new OucRefundOrderEvent());
        finish();
    }

    /**
     * Maps the numeric status to its label. A value outside 0 to 5 matches no case and leaves
     * tv_Paystatus with the text it already had.
     */
    public void doOrderStatus(OucOrderDetailBean detailBean) {
        switch (detailBean.getStatus()) {//状态（0待支付,1已支付,2已取消,3申请退款,4退款被拒绝,5已退款）
            case 0:
                tv_Paystatus.setText("待支付");
                break;
            case 1:
                tv_Paystatus.setText("已支付");
                break;
            case 2:
                tv_Paystatus.setText("已取消");
                break;
            case 3:
                tv_Paystatus.setText("申请退款");
                break;
            case 4:
                tv_Paystatus.setText("退款被拒绝");
                break;
            case 5:
                tv_Paystatus.setText("已退款");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.llay_back_order, R.id.iv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_back_order:
                // The checks run in order: agreement first, then the trimmed reason. Each failure
                // shows a toast and stops. A reason made only of spaces trims to empty and is
                // refused.
                if (isAgree) {
                    String message = et_reason.getText().toString().trim();
                    if (!TextUtils.isEmpty(message)) {
                        // The presenter is called only inside doSure, so the request goes out only
                        // after the dialog's confirm action.
                        CommonCancleDialog dialog = new CommonCancleDialog(this);
                        dialog.setCallBack(new CommonCancleDialog.CallBack() {
                            @Override
                            public void doSure() {
                                dialog.dismiss();
                                // Sends the order id and the trimmed reason captured when the
                                // button was tapped.
                                mvpPresenter.refundOrder(bean.getId(), message);
                            }
                        });
                        dialog.setPopupGravity(Gravity.CENTER);
                        dialog.showPopupWindow();
                    } else {
                        ToastTool.showToast("请填写退款原因", Toast.LENGTH_SHORT);
                    }
                } else {
                    //请先勾选退费协议
                    ToastTool.showToast("请先勾选退费协议", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.iv_agree:
                // Flips the flag and then sets the icon from the new value, so the icon always
                // matches the state.
                isAgree = isAgree ? false : true;
                if (isAgree) {
                    iv_agree.setImageResource(R.mipmap.agree_sure_icon);
                } else {
                    iv_agree.setImageResource(R.mipmap.agree_un_icon);
                }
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
    public void getDataFail(String code) {

    }

    @Override
    public void getOrdertail(OucOrderDetailBean detailBean) {

    }

    @Override
    public void cancleOrder() {

    }
}
