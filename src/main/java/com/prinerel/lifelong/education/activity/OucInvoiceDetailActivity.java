/*
 * Read-only view of one invoice request. initView reads the order and invoice beans plus the
 * InvoiceType and INvoiceStatus strings from the intent; InvoiceType decides between the issued
 * and pending layouts, which changeView applies, including a failure state for pending requests
 * marked "fail". It then fills in the invoice type, tax number, buyer name, amount, time and
 * image, and shows the edit button only when the invoice allows editing. Confirming the edit
 * dialog opens OucInvoiceApplyActivity in edit mode with both beans and closes this screen.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.BaseActivity;
import com.prinerel.lifelong.education.bean.InvoiceDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.dialog.UpdateInvoiceDialog;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

/**
 * 类描述:开票详情
 */
public class OucInvoiceDetailActivity extends BaseActivity {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;//头部背景图片
    @BindView(R.id.iv_time)
    ImageView iv_time;//icon图片
    @BindView(R.id.tv_header_show)
    TextView tv_header_show;//显示内容
    @BindView(R.id.tv_message)
    TextView tv_message;//失败原因
    @BindView(R.id.llay_open_content)
    LinearLayout llay_open_content;//开票详情发票内容布局
    @BindView(R.id.iv_invoice_show)
    ImageView iv_invoice_show;//发票图片
    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;//发票类型
    @BindView(R.id.tv_invoice_num)
    TextView tv_invoice_num;//发票纳税人识别号
    @BindView(R.id.tv_invoice_buyername)
    TextView tv_invoice_buyername;//发票抬头
    @BindView(R.id.tv_money)
    TextView tv_money;//发票金额
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;//开票时间
    @BindView(R.id.update_invoice)
    TextView update_invoice;//修改发票

    private OucOrderDetailBean detailBean;
    /**
     * Only "invoiceIng" and "isOpenerInvoice" are recognised; any other or missing value leaves
     * isOpenerInvoice false, which gives the pending layout.
     */
    private String invoiceType;//invoiceIng:开票中  isOpenerInvoice:已开票;
    private String iNvoiceStatus;//fail:失败
    boolean isOpenerInvoice = false;//是否已开发票
    InvoiceDetailBean invoiceDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_invoice_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        title.setText("发票详情");
        detailBean = (OucOrderDetailBean) getIntent().getSerializableExtra("OucOrderDetailBean");
        invoiceDetailBean = (InvoiceDetailBean) getIntent().getSerializableExtra("InvoiceDetailBean");
        invoiceType = getIntent().getStringExtra("InvoiceType");
        iNvoiceStatus = getIntent().getStringExtra("INvoiceStatus");
        if ("invoiceIng".equals(invoiceType)) {
            isOpenerInvoice = false;
        } else if ("isOpenerInvoice".equals(invoiceType)) {
            isOpenerInvoice = true;
        }
        // Runs before the null check below, and its fail branch reads the invoice bean, so a
        // launch with status "fail" must also pass the InvoiceDetailBean extra.
        changeView();

        if (invoiceDetailBean != null) {
            // 20 shows the business type with the tax number and 10 shows the personal type with
            // the tax number blanked; any other value shows the plain type and leaves the tax
            // number field as the layout sets it.
            if (invoiceDetailBean.getHeaderType() == 20) {
                tv_invoice_type.setText("增值税电子普通发票——企业");
                tv_invoice_num.setText(invoiceDetailBean.getBuyerTaxNum());
            } else if (invoiceDetailBean.getHeaderType() == 10) {
                tv_invoice_type.setText("增值税电子普通发票——个人");
                tv_invoice_num.setText("");
            } else {
                tv_invoice_type.setText("增值税电子普通发票");
            }
            tv_invoice_buyername.setText(invoiceDetailBean.getBuyerName());
            // The amount comes from the invoice bean's order amount, not from the order bean.
            tv_money.setText("\u00A5 " + invoiceDetailBean.getOrderAmount());
            tv_create_time.setText(invoiceDetailBean.getCreateTime());
            GlideUtil.loadImage(this, invoiceDetailBean.getImgUrls(), iv_invoice_show);
            if (invoiceDetailBean.isCanEdit()) {
                update_invoice.setVisibility(View.VISIBLE);
            } else {
                update_invoice.setVisibility(View.GONE);
            }
        }
    }

    public void changeView() {
        if (isOpenerInvoice) {
            iv_time.setImageResource(R.mipmap.invoice_success_icon);
            tv_header_show.setText("开票成功！");
            // INVISIBLE hides the failure text but keeps its space in the header, whereas GONE on
            // the content layout removes it.
            tv_message.setVisibility(View.INVISIBLE);
            llay_open_content.setVisibility(View.VISIBLE);
        } else {
            iv_time.setImageResource(R.mipmap.invoice_time_icon);
            tv_header_show.setText("申请中…");
            tv_message.setVisibility(View.VISIBLE);
            llay_open_content.setVisibility(View.GONE);
            // The fail status is checked only in the pending branch, so an issued invoice shows
            // success whatever INvoiceStatus holds. When the failure cause is empty, the message
            // line is hidden.
            if (!TextUtils.isEmpty(iNvoiceStatus) && "fail".equals(iNvoiceStatus)) {
                tv_header_show.setText("开票失败");
                if (!TextUtils.isEmpty(invoiceDetailBean.getFailCause())) {
                    tv_message.setText(invoiceDetailBean.getFailCause());
                } else {
                    tv_message.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.update_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.update_invoice:
                UpdateInvoiceDialog dialog = new UpdateInvoiceDialog(this);
                dialog.setCallBack(new UpdateInvoiceDialog.CallBack() {
                    @Override
                    public void doSure() {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("InvoiceDetailBean", invoiceDetailBean);
                        bundle.putSerializable("OucOrderDetailBean", detailBean);
                        // Passing the InvoiceDetailBean is what opens the apply screen in edit
                        // mode. This screen then finishes, so leaving the apply screen returns to
                        // whatever screen came before this one.
                        startActivity(OucInvoiceApplyActivity.class, bundle);
                        finish();
                    }
                });
                dialog.setPopupGravity(Gravity.CENTER);
                dialog.showPopupWindow();
                break;
            default:
                break;
        }
    }
}
