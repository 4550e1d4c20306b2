/*
 * Binds each order to a row with its title, teacher, an amount line, and a status section chosen
 * by the order's numeric status. Four action areas are passed to the base adapter's child-click
 * listener. The 'more' area gets its own listener, which toggles the invoice-request area and
 * records that in the bean's show-invoice flag. Every bind first hides the 'more' and invoice
 * areas and clears that flag, and then the status switch shows what its status needs, so a
 * recycled row starts from a known state.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;

import java.util.List;

public class OucOrderAdapter extends BaseQuickAdapter<OucOrderDetailBean, BaseViewHolder> {

    public OucOrderAdapter(List<OucOrderDetailBean> data) {
        super(R.layout.adapter_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucOrderDetailBean item) {

        // These four ids go to the base adapter's child-click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.llay_cancleOrder);
        helper.addOnClickListener(R.id.llay_pay);
        helper.addOnClickListener(R.id.llay_fapiao);
        helper.addOnClickListener(R.id.llay_apply_invoice);

        if (item.getTitle() != null) {
            helper.setText(R.id.tv_name, item.getTitle());
        }
        // A missing teacher clears the text, so a recycled row does not keep the teacher of
        // another order.
        if (item.getTeacher() != null) {
            helper.setText(R.id.tv_teacher_name, "授课: " + item.getTeacher());
        } else {
            helper.setText(R.id.tv_teacher_name, "");
        }
        // The count is always 1, so an amount of 99.5 gives the text 共1项，应付款 ¥99.5.
        helper.setText(R.id.tv_money, "共" + 1 + "项，应付款 ¥" + item.getAmount());
        // This reset runs before the switch. Only status 1 shows the 'more' area again, and the
        // invoice area starts hidden with the bean flag cleared to match.
        helper.setVisible(R.id.tv_more, false);
        helper.setVisible(R.id.llay_apply_invoice,false);
        item.setShowInvoice(false);

        LinearLayout tv_more = helper.getView(R.id.tv_more);
        // A new listener is set on every bind, so it always refers to the current item. The shown
        // state lives in the bean and is cleared together with the area on every bind, so the
        // first tap after a rebind shows it.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isShowInvoice()){
                    helper.setVisible(R.id.llay_apply_invoice,true);
                    item.setShowInvoice(true);
                }else {
                    helper.setVisible(R.id.llay_apply_invoice,false);
                    item.setShowInvoice(false);
                }
            }
        });

        // Each case sets the icon, the status label, and the visibility of the divider and the
        // three status blocks. A status outside 0 to 5 matches no case and leaves those views as
        // the row's previous binding left them.
        switch (item.getStatus()) {
            case 0:// 待支付
                helper.setImageResource(R.id.iv_order_icon, R.mipmap.order_wait_pay_icon);
                helper.setText(R.id.tv_status, "待支付");
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlay_waitPay).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlay_finishPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_shenhe).setVisibility(View.GONE);
                break;
            // Only paid orders show the 'more' area, so only they can open the invoice-request
            // area.
            case 1:// 已支付
                helper.setVisible(R.id.tv_more, true);
                helper.setImageResource(R.id.iv_order_icon, R.mipmap.order_have_pay_icon);
                helper.setText(R.id.tv_status, "已支付");
                helper.getView(R.id.view_line).setVisibility(View.GONE);
                helper.getView(R.id.rlay_waitPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_finishPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_shenhe).setVisibility(View.GONE);
                break;
            case 2:// 已取消
                helper.setImageResource(R.id.iv_order_icon, R.mipmap.order_cancle_pay_icon);
                helper.setText(R.id.tv_status, "已取消");
                helper.getView(R.id.view_line).setVisibility(View.GONE);
                helper.getView(R.id.rlay_waitPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_finishPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_shenhe).setVisibility(View.GONE);
                break;
            // Apart from unpaid, a refund request is the only status that shows the divider, and
            // here it is paired with the review block instead of the pay block.
            case 3:// 申请退款
                helper.setImageResource(R.id.iv_order_icon, R.mipmap.order_cancle_pay_icon);
                helper.setText(R.id.tv_status, "申请退款");
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlay_waitPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_finishPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_shenhe).setVisibility(View.VISIBLE);
                break;
            case 4:// 退款被拒绝
                helper.setImageResource(R.id.iv_order_icon, R.mipmap.order_cancle_pay_icon);
                helper.setText(R.id.tv_status, "退款被拒绝");
                helper.getView(R.id.view_line).setVisibility(View.GONE);
                helper.getView(R.id.rlay_waitPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_finishPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_shenhe).setVisibility(View.GONE);
                break;
            case 5:// 已退款
                helper.setImageResource(R.id.iv_order_icon, R.mipmap.order_cancle_pay_icon);
                helper.setText(R.id.tv_status, "已退款");
                helper.getView(R.id.view_line).setVisibility(View.GONE);
                helper.getView(R.id.rlay_waitPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_finishPay).setVisibility(View.GONE);
                helper.getView(R.id.rlay_shenhe).setVisibility(View.GONE);
                break;
        }

    }
}
