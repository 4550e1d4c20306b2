/*
 * Form for requesting an invoice for an order, or editing an existing invoice request when an
 * InvoiceDetailBean extra is passed in. initView fills the form from the intent extras, or from
 * the logged-in user's email for a new request; changeType switches between a personal header (10)
 * and a business header (20), and changeNeedContent shows or hides the optional business section.
 * On submit, onClick validates the fields for the current header type, builds an
 * OucPostInvoiceBean and hands it to the presenter's updateInvoice or createInvoice, chosen by
 * isUpdatePage. The presenter's success callback, createInvoice, shows a toast and closes the
 * screen.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.prinerel.lifelong.education.bean.InvoiceDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.bean.OucPostInvoiceBean;
import com.prinerel.lifelong.education.mvp.invoiceapply.OucCreateInvoicePresenter;
import com.prinerel.lifelong.education.mvp.invoiceapply.OucInvoiceCreateView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OucInvoiceApplyActivity extends MvpActivity<OucCreateInvoicePresenter> implements OucInvoiceCreateView {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_orderId)
    TextView tv_orderId;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_buyerName)
    EditText et_buyerName;//发票抬头
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.iv_bussiness)
    ImageView iv_bussiness;
    @BindView(R.id.llay_bussiness_content)
    LinearLayout llay_bussiness_content;
    @BindView(R.id.et_buyerNum)
    EditText et_buyerNum;//纳税人识别号
    @BindView(R.id.et_email)
    EditText et_email;//收件邮箱
    @BindView(R.id.et_qydz)
    EditText et_qydz;//企业单位地址
    @BindView(R.id.et_qydh)
    EditText et_qydh;//企业单位电话
    @BindView(R.id.et_khyh)
    EditText et_khyh;//开户行
    @BindView(R.id.et_khyh_num)
    EditText et_khyh_num;//银行账号
    @BindView(R.id.iv_need)
    ImageView iv_need;//隐藏内容指示图标
    @BindView(R.id.llay_need_content)
    LinearLayout llay_need_content;//可隐藏内容布局

    /**
     * Order passed in by the caller; the create paths read its id as the order number, so a launch
     * for a new invoice must supply this extra.
     */
    private OucOrderDetailBean detailBean;
    /**
     * Current header selection, written only through changeType; submit reads it to pick the
     * validation rules and sends it as the header type.
     */
    private int headerType = PERRSON_NUM;//发票抬头类型（默认“10”为个人，20为单位）
    private static final int PERRSON_NUM = 10;
    private static final int BUSSINESS_NUM = 20;
    /**
     * Whether the optional business section is expanded; the llay_need_select click flips it and
     * changeNeedContent redraws it.
     */
    private boolean isShowNeed = false;
    /**
     * A non-null value puts the screen in edit mode; its id is sent as editId when the changes are
     * submitted.
     */
    InvoiceDetailBean invoiceDetailBean;
    /**
     * Set once in initView; chooses updateInvoice over createInvoice and picks the success toast
     * text.
     */
    private boolean isUpdatePage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_apply);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected OucCreateInvoicePresenter createPresenter() {
        return new OucCreateInvoicePresenter(this);
    }

    private void initView() {
        // These extra keys must match what callers put; OucInvoiceDetailActivity puts both beans
        // under these same keys.
        detailBean = (OucOrderDetailBean) getIntent().getSerializableExtra("OucOrderDetailBean");
        invoiceDetailBean = (InvoiceDetailBean) getIntent().getSerializableExtra("InvoiceDetailBean");
        if (invoiceDetailBean != null) {
            title.setText("修改发票");
            isUpdatePage = true;
            et_buyerName.setText(invoiceDetailBean.getBuyerName());//发票抬头
            if (!TextUtils.isEmpty(invoiceDetailBean.getEmail()))
                et_email.setText(invoiceDetailBean.getEmail());//收件邮箱
            // Only header type 20 loads the business fields; any other stored value opens the form
            // as personal.
            if (invoiceDetailBean.getHeaderType() == BUSSINESS_NUM) {
                changeType(BUSSINESS_NUM);
                if (!TextUtils.isEmpty(invoiceDetailBean.getBuyerTaxNum()))
                    et_buyerNum.setText(invoiceDetailBean.getBuyerTaxNum());//纳税人识别号
                if (!TextUtils.isEmpty(invoiceDetailBean.getBuyerTel()))
                    et_qydh.setText(invoiceDetailBean.getBuyerTel());//单位电话
                if (!TextUtils.isEmpty(invoiceDetailBean.getBuyerAddress()))
                    et_qydz.setText(invoiceDetailBean.getBuyerAddress());//单位地址
                // The bank name and account number are stored as one string joined by "&", the
                // same format submit builds, so "BankX&123" fills the bank field with BankX and
                // the account field with 123. A value without "&" leaves both fields empty.
                if (!TextUtils.isEmpty(invoiceDetailBean.getBuyerAccount()) && invoiceDetailBean.getBuyerAccount().contains("&")) {
                    String[] bankInfos = invoiceDetailBean.getBuyerAccount().split("&");//开户行&银行账号
                    String bankName = bankInfos[0];
                    String bankNum = bankInfos[1];
                    et_khyh.setText(bankName);//开户行
                    et_khyh_num.setText(bankNum);//银行账号
                }
            } else {
                changeType(PERRSON_NUM);
            }
        } else {
            title.setText("申请开票");
            isUpdatePage = false;
            // A new request always starts as personal, and the email is prefilled only when the
            // user info exists and has a non-empty email.
            changeType(PERRSON_NUM);//默认为PERRSON_NUM
            if (OucUser.getInstance().getUserInfo() != null && !TextUtils.isEmpty(OucUser.getInstance().getUserInfo().getEmail())) {
                et_email.setText(OucUser.getInstance().getUserInfo().getEmail());
            }
        }
        // Order id and amount are shown only when the order extra is present; the amount is
        // prefixed with the yuan sign.
        if (detailBean != null) {
            tv_orderId.setText(detailBean.getId());
            tv_money.setText("\u00A5 " + detailBean.getAmount());
        }
        // The optional section starts collapsed every time the screen opens, including in edit
        // mode.
        isShowNeed = false;
        changeNeedContent();
    }

    /**
     * 给选择的开票类型添加背景
     */
    public void changeType(int headrType) {
        // Any value other than 10 is treated as business. Hiding the business layout does not
        // clear its fields, but the personal submit path never sends them.
        if (headrType == PERRSON_NUM) {
            headerType = PERRSON_NUM;//10:个人
            iv_person.setImageResource(R.mipmap.invoice_true_icon);
            iv_bussiness.setImageResource(R.mipmap.select_false_icon);
            llay_bussiness_content.setVisibility(View.GONE);
        } else {
            headerType = BUSSINESS_NUM;//20:企业
            iv_bussiness.setImageResource(R.mipmap.invoice_true_icon);
            iv_person.setImageResource(R.mipmap.select_false_icon);
            llay_bussiness_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展开、隐藏单位详细信息
     */
    public void changeNeedContent() {
        if (!isShowNeed) {
            iv_need.setImageResource(R.mipmap.invoice_down_icon);
            llay_need_content.setVisibility(View.GONE);
        } else {
            iv_need.setImageResource(R.mipmap.invoice_up_icon);
            llay_need_content.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.llay_person_select, R.id.llay_bussiness_select, R.id.llay_need_select, R.id.llay_create_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_person_select://个人
                changeType(PERRSON_NUM);
                break;
            case R.id.llay_bussiness_select://企业
                changeType(BUSSINESS_NUM);
                break;
            case R.id.llay_need_select://展开、隐藏单位详细信息
                // Flip the flag first, then redraw, so the icon and visibility follow the new
                // state.
                isShowNeed = !isShowNeed;
                changeNeedContent();
                break;
            case R.id.llay_create_invoice://申请发票
                // All fields are read and trimmed whatever the header type, so input made only of
                // spaces counts as empty.
                String buyerName = et_buyerName.getText().toString().trim();//发票抬头
                String buyerNum = et_buyerNum.getText().toString().trim();//纳税人识别号
                String email = et_email.getText().toString().trim();//收件邮箱
                String qydz = et_qydz.getText().toString().trim();//企业地址
                String qydh = et_qydh.getText().toString().trim();//企业电话
                String khyh = et_khyh.getText().toString().trim();//开户行
                String khyh_num = et_khyh_num.getText().toString().trim();//银行账户

                String message = "";
                // Checks run in order and the first failure sets the message, so only one toast is
                // shown per tap; an empty message means every check passed.
                if (headerType == PERRSON_NUM) {
                    //个人发票
                    if (TextUtils.isEmpty(buyerName)) {
                        message = "请填写开票抬头";
                    } else if (TextUtils.isEmpty(email)) {
                        message = "请填写收件邮箱";
                    } else if (!isEmail(email)) {
                        message = "请填写正确的邮箱地址";
                    } else {
                        message = "";
                    }
                    if (TextUtils.isEmpty(message)) {
                        if (isUpdatePage) {
                            //修改发票
                            OucPostInvoiceBean postInvoiceBean = new OucPostInvoiceBean();
                            postInvoiceBean.setHeaderType(headerType);//发票抬头类型（默认“10”为个人，20为单位）
                            // The invoice line "p" and push mode "0" are fixed values, identical
                            // in all four submit paths.
                            postInvoiceBean.setInvoiceLine("p");
                            postInvoiceBean.setBuyerName(buyerName);//发票抬头
                            postInvoiceBean.setEmail(email);//收件邮箱
                            postInvoiceBean.setPushMode("0");//开票方式
                            // Editing sends the existing invoice's id as editId and no order
                            // number; creating does the reverse.
                            postInvoiceBean.setEditId(invoiceDetailBean.getId());//发票ID
                            mvpPresenter.updateInvoice(postInvoiceBean);
                        } else {
                            //创建发票
                            OucPostInvoiceBean postInvoiceBean = new OucPostInvoiceBean();
                            postInvoiceBean.setHeaderType(headerType);//发票抬头类型（默认“10”为个人，20为单位）
                            postInvoiceBean.setInvoiceLine("p");
                            postInvoiceBean.setBuyerName(buyerName);//发票抬头
                            postInvoiceBean.setEmail(email);//收件邮箱
                            // Reads the order id, which relies on the order extra having been
                            // passed to this screen.
                            postInvoiceBean.setOrderNo(detailBean.getId());//发票订单ID
                            postInvoiceBean.setPushMode("0");//开票方式
                            mvpPresenter.createInvoice(postInvoiceBean);
                        }
                    } else {
                        ToastTool.showToast(message, Toast.LENGTH_SHORT);
                    }
                } else {
                    //企业发票
                    if (TextUtils.isEmpty(buyerName)) {
                        message = "请填写开票抬头";
                    } else if (TextUtils.isEmpty(buyerNum)) {
                        message = "请填写纳税人识别号";
                    } else if (TextUtils.isEmpty(email)) {
                        message = "请填写收件邮箱";
                    } else if (!TextUtils.isEmpty(khyh) && TextUtils.isEmpty(khyh_num)) {
                        message = "请填写银行账号";
                    } else if (TextUtils.isEmpty(khyh) && !TextUtils.isEmpty(khyh_num)) {
                        message = "请填写开户银行";
                    } else if (!isEmail(email)) {
                        message = "请填写正确的邮箱地址";
                    } else {
                        message = "";
                    }
                    if (TextUtils.isEmpty(message)) {
                        headerType = BUSSINESS_NUM;
                        if (isUpdatePage) {
                            //修改发票
                            OucPostInvoiceBean postInvoiceBean = new OucPostInvoiceBean();
                            postInvoiceBean.setHeaderType(headerType);//发票抬头类型（默认“10”为个人，20为单位）
                            postInvoiceBean.setInvoiceLine("p");
                            postInvoiceBean.setBuyerName(buyerName);//发票抬头
                            postInvoiceBean.setBuyerTaxNum(buyerNum);//纳税人识别号
                            postInvoiceBean.setEmail(email);//收件邮箱
                            postInvoiceBean.setEditId(invoiceDetailBean.getId());//发票ID
                            postInvoiceBean.setPushMode("0");//开票方式
                            // Phone and address are optional and are sent as typed, including as
                            // empty strings.
                            postInvoiceBean.setBuyerTel(qydh);//企业电话
                            postInvoiceBean.setBuyerAddress(qydz);//企业地址
                            // Because of the pairing checks, an empty bank name here means both
                            // bank fields are empty, so an empty account string is sent instead of
                            // a bare "&".
                            if (TextUtils.isEmpty(khyh)) {
                                postInvoiceBean.setBuyerAccount("");
                            } else {
                                postInvoiceBean.setBuyerAccount(khyh + "&" + khyh_num);//企业银行账号
                            }
                            mvpPresenter.updateInvoice(postInvoiceBean);
                        } else {
                            //创建发票
                            OucPostInvoiceBean postInvoiceBean = new OucPostInvoiceBean();
                            postInvoiceBean.setHeaderType(headerType);//发票抬头类型（默认“10”为个人，20为单位）
                            postInvoiceBean.setInvoiceLine("p");
                            postInvoiceBean.setBuyerName(buyerName);//发票抬头
                            postInvoiceBean.setBuyerTaxNum(buyerNum);//纳税人识别号
                            postInvoiceBean.setEmail(email);//收件邮箱
                            postInvoiceBean.setOrderNo(detailBean.getId());//发票订单ID
                            postInvoiceBean.setPushMode("0");//开票方式
                            postInvoiceBean.setBuyerTel(qydh);//企业电话
                            postInvoiceBean.setBuyerAddress(qydz);//企业地址
                            if (TextUtils.isEmpty(khyh)) {
                                postInvoiceBean.setBuyerAccount("");
                            } else {
                                postInvoiceBean.setBuyerAccount(khyh + "&" + khyh_num);//企业银行账号
                            }
                            mvpPresenter.createInvoice(postInvoiceBean);
                        }
                    } else {
                        ToastTool.showToast(message, Toast.LENGTH_SHORT);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void createInvoice(InvoiceDetailBean invoiceDetailBean) {
        if (isUpdatePage) {
            ToastTool.showToast("发票修改成功，等待审核", Toast.LENGTH_LONG);
        } else {
            ToastTool.showToast("发票创建成功，等待审核", Toast.LENGTH_LONG);
        }
        finish();
    }

    /**
     * 判断邮箱
     */
    public boolean isEmail(String string) {
        String check = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
                + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(string);
        return matcher.matches();
    }
}
