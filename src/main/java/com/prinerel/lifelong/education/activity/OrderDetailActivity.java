/*
 * Shows one order's details and lets the user pay for it, cancel it or request a refund. The order
 * passed in the intent supplies only the id for a load. The screen text is filled by getOrdertail
 * when a loaded order arrives, and that copy then replaces the stored one. The order's status
 * decides which action areas are visible. A confirmed cancel goes to the presenter, and the
 * cancleOrder callback reloads the order and broadcasts an OucDoneOrderEvent; an
 * OucRefundOrderEvent also triggers a reload.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends MvpActivity<OucOrderInformationPresenter> implements OucOrderInformationView {

    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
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
    @BindView(R.id.tv_Paystatus)
    TextView tv_Paystatus;
    @BindView(R.id.tv_time_public)
    TextView tv_time_public;

    @BindView(R.id.rlay_back_success_content)
    RelativeLayout rlay_back_success_content;
    @BindView(R.id.tv_back_success_money)
    TextView tv_back_success_money;

    @BindView(R.id.llay_content_pay)
    LinearLayout llay_content_pay;
    @BindView(R.id.llay_content_back)
    LinearLayout llay_content_back;

    /**
     * The order on screen: it starts as the intent's copy and is replaced by each non-null loaded
     * order. Its id is used for every reload, cancel and hand-off.
     */
    private OucOrderDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        // Registered so that onEvent receives refund events while this screen exists.
        EventBus.getDefault().register(this);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);

        initView();
    }

    @Override
    protected OucOrderInformationPresenter createPresenter() {
        return new OucOrderInformationPresenter(this);
    }

    private void initView(){
        title.setText("订单详情");
        // Without the OucOrderDetailBean extra nothing is loaded, and the views keep their layout
        // text.
        detailBean = (OucOrderDetailBean) getIntent().getSerializableExtra("OucOrderDetailBean");
        if(detailBean != null){
            mvpPresenter.getOrderDetail(detailBean.getId());
        }
    }

    /**
     * A null teacher shows empty text and a negative amount shows ¥0, so -5 displays ¥0 while 12
     * displays ¥12. A null bean changes nothing on screen.
     */
    @Override
    public void getOrdertail(OucOrderDetailBean bean) {
        if(bean != null){
            detailBean = bean;
            tv_pay_coursename.setText(bean.getTitle());
            if(bean.getTeacher()!=null){
                tv_course_teacher.setText("授课: " + bean.getTeacher());
            }else{
                tv_course_teacher.setText("");
            }
            if(bean.getAmount()>=0){
                tv_goods_money.setText("¥" + bean.getAmount());
            }else{
                tv_goods_money.setText("¥0");

            }
            tv_orderId.setText(bean.getId());
            tv_createTime.setText(bean.getCreateTime());
            // Only Alipay and Weixin are translated; any other non-empty payment type leaves the
            // view's earlier text in place.
            if(TextUtils.isEmpty(bean.getTypeOfPayment())){
                tv_PayMethod.setText("--");
            }else{
                if(bean.getTypeOfPayment().equals("Alipay")){
                    tv_PayMethod.setText("支付宝");
                }else if(bean.getTypeOfPayment().equals("Weixin")){
                    tv_PayMethod.setText("微信");
                }
            }

            doOrderStatus(bean);

        }
    }

    /**
     * View callback for a finished cancel: it reloads this order so the new status is shown, and
     * posts OucDoneOrderEvent so other EventBus subscribers can refresh.
     */
    @Override
    public void cancleOrder() {
        mvpPresenter.getOrderDetail(detailBean.getId());
        EventBus.getDefault().post(new OucDoneOrderEvent());
    }

    /**
     * Maps statuses 0 to 5 onto the label and the visible areas. Only 0 (awaiting payment) shows
     * the pay actions, and only 5 (refunded) shows the refund-success block with the amount. Every
     * case hides tv_time_public and the refund actions. Any other status leaves the label and
     * visibility as they were.
     */
    public void doOrderStatus(OucOrderDetailBean bean){
        switch (bean.getStatus()){
            case 0:
                tv_Paystatus.setText("待支付");
                tv_time_public.setVisibility(View.GONE);
                rlay_back_success_content.setVisibility(View.GONE);
                llay_content_pay.setVisibility(View.VISIBLE);
                llay_content_back.setVisibility(View.GONE);
                break;
            case 1:
                tv_Paystatus.setText("已支付");
                tv_time_public.setVisibility(View.GONE);
                rlay_back_success_content.setVisibility(View.GONE);
                llay_content_pay.setVisibility(View.GONE);
                llay_content_back.setVisibility(View.GONE);
                break;
            case 2:
                tv_Paystatus.setText("已取消");
                tv_time_public.setVisibility(View.GONE);
                rlay_back_success_content.setVisibility(View.GONE);
                llay_content_pay.setVisibility(View.GONE);
                llay_content_back.setVisibility(View.GONE);
                break;
            case 3:
                tv_Paystatus.setText("申请退款");
                tv_time_public.setVisibility(View.GONE);
                rlay_back_success_content.setVisibility(View.GONE);
                llay_content_pay.setVisibility(View.GONE);
                llay_content_back.setVisibility(View.GONE);
                break;
            case 4:
                tv_Paystatus.setText("退款被拒绝");
                tv_time_public.setVisibility(View.GONE);
                rlay_back_success_content.setVisibility(View.GONE);
                llay_content_pay.setVisibility(View.GONE);
                llay_content_back.setVisibility(View.GONE);
                break;
            case 5:
                tv_Paystatus.setText("已退款");
                tv_time_public.setVisibility(View.GONE);
                rlay_back_success_content.setVisibility(View.VISIBLE);
                tv_back_success_money.setText("¥" + bean.getAmount());
                llay_content_pay.setVisibility(View.GONE);
                llay_content_back.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * All four taps arrive here through the binding's listeners and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.llay_back_order, R.id.llay_cancle_order, R.id.llay_pay_order})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_back_order:
                // Passes the current order to the refund screen under the same key that this
                // screen reads.
                Bundle bundle = new Bundle();
                bundle.putSerializable("OucOrderDetailBean",detailBean);
                startActivity(OrderRefundActivity.class,bundle);
                break;
            case R.id.llay_cancle_order:
                // Cancelling asks for confirmation first; only doSure sends the cancel request,
                // after closing the dialog.
                CommonCancleDialog dialog = new CommonCancleDialog(this);
                dialog.setCallBack(new CommonCancleDialog.CallBack() {
                    @Override
                    public void doSure() {
                        dialog.dismiss();
                        mvpPresenter.cancleOrder(detailBean.getId());
                    }
                });
                dialog.setPopupGravity(Gravity.CENTER);
                dialog.showPopupWindow();
                break;
            case R.id.llay_pay_order:
                // OriginType tells the confirm-order screen it was opened from here. finish then
                // closes this screen, so going back from the confirm screen does not return here.
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("OucOrderDetailBean",detailBean);
                bundle2.putSerializable("OriginType",ORDER_DETAIL);
                startActivity(OucConfirmOrderActivity.class,bundle2);
                finish();
                break;
        }
    }

    /**
     * Reloads the order whenever a refund event is posted, with delivery on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucRefundOrderEvent event) {
        mvpPresenter.getOrderDetail(detailBean.getId());
    }


    @Override
    public void refundOrder() {

    }

    /**
     * The loading and failure callbacks do nothing, so a failed load leaves the previous text and
     * visibility unchanged.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {

    }

    /**
     * Value sent as OriginType when this screen opens the confirm-order screen.
     */
    public static String ORDER_DETAIL = "order_detail";
}
