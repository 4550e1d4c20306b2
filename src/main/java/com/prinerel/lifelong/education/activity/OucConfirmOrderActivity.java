/*
 * Shows a confirmation screen for an order passed in through the launching Intent, where the user
 * picks a payment method, accepts the payment agreement, optionally asks for an invoice and may
 * fill a pre-purchase form before paying. initView reads the order and asks the presenter for the
 * course extensions and the payment types, and the presenter answers through the
 * OucOrderDetailView callbacks. getCourseExtensionsBean may request a form, which getForm renders
 * into llay_information, while getpaymentType reveals the offered methods and picks a default. A
 * tap on the pay area checks the required form items, submits them and requests pay data, which
 * getPayUrl hands to CommonPay together with a PayCallBack that leads to paySuccess or payError.
 * payType, settingItems, keycode and billBean carry the state between these steps.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.BillBean;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.CoursePreSettingItemsBean;
import com.prinerel.lifelong.education.bean.OucDefaultValueBean;
import com.prinerel.lifelong.education.bean.OucFeedBackContenBean;
import com.prinerel.lifelong.education.bean.OucFeedbackItemBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.bean.OucWeixinPayBean;
import com.prinerel.lifelong.education.dialog.BillDialog;
import com.prinerel.lifelong.education.event.OucDoneOrderEvent;
import com.prinerel.lifelong.education.mvp.orderdetail.OucOrderDetailPresenter;
import com.prinerel.lifelong.education.mvp.orderdetail.OucOrderDetailView;
import com.prinerel.lifelong.education.pay.CommonPay;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ShowPreFormUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 确认订单
 */
public class OucConfirmOrderActivity extends MvpActivity<OucOrderDetailPresenter> implements OucOrderDetailView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.tv_pay_coursename)
    TextView tv_pay_coursename;
    @BindView(R.id.tv_goods_money)
    TextView tv_goods_money;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_course_teacher)
    TextView tv_course_teacher;
    @BindView(R.id.rlay_zhifubao)
    RelativeLayout rlay_zhifubao;
    @BindView(R.id.rlay_weixin)
    RelativeLayout rlay_weixin;
    @BindView(R.id.rlay_yinlian)
    RelativeLayout rlay_yinlian;
    @BindView(R.id.iv_select_zfbpay)
    ImageView iv_select_zfbpay;
    @BindView(R.id.iv_select_vxpay)
    ImageView iv_select_vxpay;
    @BindView(R.id.iv_select_ylpay)
    ImageView iv_select_ylpay;
    @BindView(R.id.tv_real_money)
    TextView tv_real_money;
    @BindView(R.id.iv_agree_ment)
    ImageView iv_agree_ment;
    @BindView(R.id.iv_no_bill)
    ImageView iv_no_bill;
    @BindView(R.id.iv_do_bill)
    ImageView iv_do_bill;
    @BindView(R.id.llay_bill)
    RelativeLayout llay_bill;
    @BindView(R.id.tv_billinfo)
    TextView tv_billinfo;
    @BindView(R.id.tv_bkfp)
    TextView tv_bkfp;
    @BindView(R.id.tv_kfp)
    TextView tv_kfp;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.llay_information)
    LinearLayout llay_information;

    /**
     * Values of payType; chageType only reacts to these three, and any other value leaves the
     * selection unchanged.
     */
    public static final int PAY_ALIPAY = 0;//支付宝
    public static final int PAY_WEIXIN = 1;//微信
    public static final int PAY_YINLIAN = 2;//银联
    /**
     * Starts as PAY_ALIPAY although all three pay rows stay hidden until getpaymentType runs; the
     * pay click and getPayUrl both branch on it.
     */
    private int payType = PAY_ALIPAY;
    /**
     * Order read from the Intent extra "OucOrderDetailBean"; its id is used for pay data and order
     * sync, and its course id for the extension lookup and the success screen.
     */
    OucOrderDetailBean oucOrderBatchDetailBean;
    /**
     * Intent extra "OriginType"; when it equals OrderDetailActivity.ORDER_DETAIL, paySuccess posts
     * an OucDoneOrderEvent.
     */
    private String originType = "";
    /**
     * Pre-purchase form items set by getForm; while null or empty, the pay click skips form
     * validation and submission.
     */
    List<OucFeedbackItemBean> settingItems;
    /**
     * Invoice choice edited through BillDialog; initView starts it as personal.
     */
    private BillBean billBean;
    /**
     * Agreement checkbox state toggled by iv_agree_ment; form submission and the pay request only
     * happen while it is true.
     */
    boolean isagree = false;
    /**
     * Set by getCourseExtensionsBean when a "PrePurchaseForm" extension exists, together with
     * keycode, which identifies the form for getExpandForm and doSubmitPreForm.
     */
    private boolean isShowPre = false;
    private String keycode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_confirm_order);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }
    @Override
    protected OucOrderDetailPresenter createPresenter() {
        return new OucOrderDetailPresenter(this);
    }

    private void initView() {
        title.setText("确认订单");
        // Pay rows stay hidden until getpaymentType reveals the ones the server offers.
        rlay_zhifubao.setVisibility(View.GONE);
        rlay_weixin.setVisibility(View.GONE);
        rlay_yinlian.setVisibility(View.GONE);

        tv_bkfp.setText("不开发票");
        tv_kfp.setText("开发票");

        isagree = false;
        iv_agree_ment.setImageResource(R.mipmap.agree_un_icon);

        // Starts with "no invoice" selected and the invoice detail row hidden.
        doBill(false);
        tv_billinfo.setText("");
        billBean = new BillBean();
        billBean.setPersonAl(true);
        oucOrderBatchDetailBean = (OucOrderDetailBean) getIntent().getSerializableExtra("OucOrderDetailBean");
        // Asynchronous; the answer arrives in getCourseExtensionsBean.
        mvpPresenter.getCourseExtensions(oucOrderBatchDetailBean.getCourseId());
        originType = getIntent().getStringExtra("OriginType");
        if (oucOrderBatchDetailBean != null) {
            if (oucOrderBatchDetailBean != null) {
                tv_pay_coursename.setText(oucOrderBatchDetailBean.getTitle());
                tv_goods_money.setText("¥" + oucOrderBatchDetailBean.getAmount());
                tv_total_money.setText("¥" + oucOrderBatchDetailBean.getAmount());
                tv_real_money.setText("实付金额： ¥" + oucOrderBatchDetailBean.getAmount());
                // A null teacher leaves the teacher line empty instead of showing "授课: null".
                if (oucOrderBatchDetailBean.getTeacher() != null)
                    tv_course_teacher.setText("授课: " + oucOrderBatchDetailBean.getTeacher());
                else tv_course_teacher.setText("");
            }

            // Asynchronous; the answer arrives in getpaymentType.
            mvpPresenter.getPaymentType(oucOrderBatchDetailBean.getOrganizationCode());
        }
    }

    /**
     * One handler for every clickable view wired up by the view binding, dispatched on view id;
     * llay_pay and iv_back have no field of their own.
     */
    @OnClick({R.id.iv_do_bill, R.id.iv_no_bill, R.id.tv_agreement, R.id.iv_agree_ment,
            R.id.rlay_zhifubao, R.id.rlay_weixin, R.id.llay_pay, R.id.llay_bill, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                CommonWebActivity.startActivity(this, "", "https://edu-portal.example/paymentAgreement");
                break;
            case R.id.iv_agree_ment:
                if (isagree) {
                    isagree = false;
                    iv_agree_ment.setImageResource(R.mipmap.agree_un_icon);
                } else {
                    isagree = true;
                    iv_agree_ment.setImageResource(R.mipmap.agree_sure_icon);
                }
                break;
            // Pay flow: validate the form, submit it, then request pay data for the chosen method;
            // every check that fails shows a toast and sends nothing.
            case R.id.llay_pay:
                List<OucFeedBackContenBean.ContentBean> list = new ArrayList<>();
                if(settingItems!=null && settingItems.size()>0){
                    for (OucFeedbackItemBean bean : settingItems) {
                        // A required item with no chosen value aborts the whole click before any
                        // request is made.
                        if(bean.isMust()){
                            if(bean.getSendValueList()==null || bean.getSendValueList().size()<1){
                                ToastTool.showToast("请补全信息再支付",Toast.LENGTH_SHORT);
                                return;
                            }
                        }
                    }

                    // Flattens the answers into one ContentBean per chosen value, so an item with
                    // two chosen values gives two entries sharing its name and key.
                    for (OucFeedbackItemBean bean : settingItems) {
                        if(bean.getSendValueList()!=null && bean.getSendValueList().size()>0){
                            for (OucDefaultValueBean valueBean : bean.getSendValueList()) {
                                OucFeedBackContenBean.ContentBean contentBean = new OucFeedBackContenBean.ContentBean();
                                contentBean.setName(bean.getName());
                                contentBean.setKey(bean.getKey());
                                contentBean.setValue(valueBean.getText());
                                list.add(contentBean);
                            }
                        }
                    }
                    // The form is submitted only after agreement, and the pay request below is
                    // sent right after it without waiting for its result.
                    if (isagree) {
                        mvpPresenter.doSubmitPreForm(list,keycode,oucOrderBatchDetailBean);
                    }
                }

                // Runs whether or not the course has a form.
                if (isagree) {
                    String payway="";
                    if(payType==PAY_WEIXIN){
                        payway="Weixin";
                    }else if(payType==PAY_ALIPAY){
                        payway="Alipay";
                    }else if(payType==PAY_YINLIAN){
                        ToastTool.showToast("暂不支持该课程支付，请到网页端完成!",Toast.LENGTH_SHORT);
                        return;
                    }
                    // The answer arrives in getPayUrl; the third argument is always an empty
                    // string here.
                    mvpPresenter.getPayUrl(oucOrderBatchDetailBean.getId(), payway, "");
                } else {
                    ToastTool.showToast("请同意付费协议",Toast.LENGTH_SHORT);
                }
                break;
            case R.id.iv_no_bill:
                doBill(false);
                break;
            case R.id.iv_do_bill:
                doBill(true);
                break;
            case R.id.llay_bill:
                // The dialog starts from the current billBean; doSure replaces it and sets the
                // summary to personal or company.
                BillDialog dialog = new BillDialog(OucConfirmOrderActivity.this, billBean);
                dialog.setPopupGravity(Gravity.BOTTOM);
                dialog.showPopupWindow();
                dialog.setCallBack(new BillDialog.CallBack() {
                    @Override
                    public void doSure(BillBean bean) {
                        billBean = bean;
                        if (billBean.isPersonAl()) {
                            tv_billinfo.setText("普票（个人）");
                        } else {
                            tv_billinfo.setText("普票（公司）");
                        }
                        // The callback closes over the local dialog so it can dismiss it after a
                        // choice.
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.rlay_zhifubao:
                chageType(PAY_ALIPAY);
                break;
            case R.id.rlay_weixin:
                chageType(PAY_WEIXIN);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Acts like a radio pair: true shows the invoice detail row and marks "do bill", false hides
     * the row and marks "no bill".
     */
    public void doBill(boolean isdo) {
        if (isdo) {
            llay_bill.setVisibility(View.VISIBLE);
            iv_no_bill.setImageResource(R.mipmap.select_false_icon);
            iv_do_bill.setImageResource(R.mipmap.select_true_icon);
        } else {
            llay_bill.setVisibility(View.GONE);
            iv_no_bill.setImageResource(R.mipmap.select_true_icon);
            iv_do_bill.setImageResource(R.mipmap.select_false_icon);
        }
    }


    /**
     * 按当前选择的支付方式，用返回的支付数据发起支付
     */
    @Override
    public void getPayUrl(String payUrl) {
        // A null answer leaves the screen unchanged.
        if (payUrl != null) {
            if (payType == PAY_ALIPAY) {
                CommonPay.getIntance(this).toAliPay(payUrl, new OucConfirmOrderActivity.PayCallBack());
            }
            if (payType == PAY_WEIXIN) {
                // For PAY_WEIXIN the answer is JSON parsed into OucWeixinPayBean, and a failed
                // parse that returns null starts nothing; for the other methods the string is
                // passed on as it is.
                OucWeixinPayBean weixinPayBean = JsonTool.fromJson(payUrl, OucWeixinPayBean.class);
                if (weixinPayBean != null) {
                    CommonPay.getIntance(this).toWxPay(weixinPayBean.getAppid(), weixinPayBean.getPartnerid(),
                            weixinPayBean.getPrepayid(), weixinPayBean.getNoncestr(), weixinPayBean.getTimestamp(),
                            weixinPayBean.getPaySign(), new OucConfirmOrderActivity.PayCallBack());
                }
            }
            if (payType == PAY_YINLIAN) {
                CommonPay.getIntance(this).toIcbCPay(payUrl, new OucConfirmOrderActivity.PayCallBack());
            }
        }
    }

    @Override
    public void getpaymentType(List<String> list) {
        // A null or empty list leaves every row hidden and payType unchanged.
        if (list != null && list.size() > 0) {
            for (String str : list) {
                if ("Alipay".equals(str)) {
                    rlay_zhifubao.setVisibility(View.VISIBLE);
                } else if ("Weixin".equals(str)) {
                    rlay_weixin.setVisibility(View.VISIBLE);
                } else if ("ICBC".equals(str)) {
                    rlay_yinlian.setVisibility(View.VISIBLE);
                }
            }

            // Default priority is "Alipay", then "Weixin", then "ICBC"; for example
            // ["Weixin","ICBC"] shows both rows and selects PAY_WEIXIN. Unknown strings are
            // ignored.
            if (list.contains("Alipay")) {
                chageType(PAY_ALIPAY);
            } else if (list.contains("Weixin")) {
                chageType(PAY_WEIXIN);
            } else if (list.contains("ICBC")) {
                chageType(PAY_YINLIAN);
            }
        }
    }

    @Override
    public void getCourseExtensionsBean(List<CourseExtensionsBean> list) {

        if (list != null && list.size() > 0) {
            for (CourseExtensionsBean bean : list) {
                // If several entries are "PrePurchaseForm", the keycode of the last one wins.
                if (bean.getType().equals("PrePurchaseForm")) {
                    isShowPre = true;
                    keycode = bean.getCustomFormKeycode();
                }
            }
            if (isShowPre) {
                llay_information.setVisibility(View.VISIBLE);
                // Asynchronous; the form arrives in getForm.
                mvpPresenter.getExpandForm(keycode);
            }
        }

    }

    @Override
    public void getForm(CoursePreSettingItemsBean formBean) {
        if (formBean != null) {
            // The pay click later reads getSendValueList from these same item objects.
            settingItems = formBean.getExtendedAttributeSettingItems();
            if(settingItems!=null && settingItems.size()>0){
                // Renders the items into llay_information, which getCourseExtensionsBean has
                // already made visible.
                ShowPreFormUtil.getSelectValue(OucConfirmOrderActivity.this,llay_information,settingItems);
            }
        }
    }

    @Override
    public void syncOrder() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String error) {

    }

    /**
     * Keeps exactly one selection icon marked and payType in step with it.
     */
    public void chageType(int type) {
        if (type == PAY_WEIXIN) {
            payType = PAY_WEIXIN;
            iv_select_vxpay.setImageResource(R.mipmap.select_true_icon);
            iv_select_zfbpay.setImageResource(R.mipmap.select_false_icon);
            iv_select_ylpay.setImageResource(R.mipmap.select_false_icon);
        } else if (type == PAY_ALIPAY) {
            payType = PAY_ALIPAY;
            iv_select_vxpay.setImageResource(R.mipmap.select_false_icon);
            iv_select_zfbpay.setImageResource(R.mipmap.select_true_icon);
            iv_select_ylpay.setImageResource(R.mipmap.select_false_icon);
        } else if (type == PAY_YINLIAN) {
            payType = PAY_YINLIAN;
            iv_select_vxpay.setImageResource(R.mipmap.select_false_icon);
            iv_select_zfbpay.setImageResource(R.mipmap.select_false_icon);
            iv_select_ylpay.setImageResource(R.mipmap.select_true_icon);
        }
    }

    /**
     * Shows the same toast whatever the code and message are.
     */
    private void payError(int statusCode, String message) {
      ToastTool.showToast("支付失败,请稍后重试",Toast.LENGTH_SHORT);
    }

    private void paySuccess() {
        // Sync is requested before the screen closes; if the origin was the order detail screen,
        // the event is posted so that screen can react.
        mvpPresenter.syncOrder(oucOrderBatchDetailBean.getId());
        ToastTool.showToast("支付成功",Toast.LENGTH_LONG);
        if (OrderDetailActivity.ORDER_DETAIL.equals(originType)) {
            EventBus.getDefault().post(new OucDoneOrderEvent());
        }
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("CourseId", oucOrderBatchDetailBean.getCourseId());
        // The success screen receives the course id under the key "CourseId".
        startActivity(OucPaySuccessActivity.class, bundle);
        finish();
    }

    /**
     * Inner class so it can reach the activity's private result handlers; each pay call creates a
     * new instance.
     */
    class PayCallBack implements CommonPay.PayListener {
        @Override
        public void onPaySuccess() {
            paySuccess();
        }

        @Override
        public void onPayError(int errCode, String errMsg) {
            payError(errCode, errMsg);
        }

        @Override
        public void onPayCancel() {
            // On cancel only a toast is shown, and the screen stays open for another try.
            ToastTool.showToast("取消支付",Toast.LENGTH_SHORT);
        }
    }
}
