/*
 * Finds the order-detail screen's fourteen views under a root view and stores them in the
 * activity's fields. It then sends taps on the back, cancel, pay and refund views to the
 * activity's onClick. Because the fields are looked up first, the clickable views are wired only
 * once every display view has been found. unbind clears the activity reference and the fields,
 * detaches all four listeners, and throws if it is repeated.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null here is how a repeated unbind is detected.
     */
    private OrderDetailActivity target;

    /**
     * These four hold the clickable views only so that unbind can take their listeners off again.
     */
    private View viewIvBack;
    private View viewLlayCancleOrder;
    private View viewLlayPayOrder;
    private View viewLlayBackOrder;

    /**
     * Searches the activity's whole window, so it must run after setContentView; the activity
     * calls ButterKnife.bind right after that call.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view is required: a missing id or a view of another type throws at once with the
     * quoted field name, so a layout edit surfaces here.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
        target.tv_pay_coursename = Utils.findRequiredViewAsType(source, R.id.tv_pay_coursename, "field 'tv_pay_coursename'", TextView.class);
        target.tv_course_teacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tv_course_teacher'", TextView.class);
        target.tv_goods_money = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tv_goods_money'", TextView.class);
        target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
        target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
        target.tv_PayMethod = Utils.findRequiredViewAsType(source, R.id.tv_PayMethod, "field 'tv_PayMethod'", TextView.class);
        target.tv_Paystatus = Utils.findRequiredViewAsType(source, R.id.tv_Paystatus, "field 'tv_Paystatus'", TextView.class);
        // tv_time_public and llay_content_back are bound even though no tap targets them; the
        // activity only changes their visibility.
        target.tv_time_public = Utils.findRequiredViewAsType(source, R.id.tv_time_public, "field 'tv_time_public'", TextView.class);
        target.rlay_back_success_content = Utils.findRequiredViewAsType(source, R.id.rlay_back_success_content, "field 'rlay_back_success_content'", RelativeLayout.class);
        target.tv_back_success_money = Utils.findRequiredViewAsType(source, R.id.tv_back_success_money, "field 'tv_back_success_money'", TextView.class);
        target.llay_content_pay = Utils.findRequiredViewAsType(source, R.id.llay_content_pay, "field 'llay_content_pay'", LinearLayout.class);
        target.llay_content_back = Utils.findRequiredViewAsType(source, R.id.llay_content_back, "field 'llay_content_back'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // Each listener drops a tap that arrives right after another, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        // Cancel, pay and refund taps share onClick with back, and the activity branches on the
        // view id.
        view = Utils.findRequiredView(source, R.id.llay_cancle_order, "method 'onClick'");
        viewLlayCancleOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llay_pay_order, "method 'onClick'");
        viewLlayPayOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llay_back_order, "method 'onClick'");
        viewLlayBackOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be nulled after the shared reference is cleared.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.llay_title = null;
        target.tv_pay_coursename = null;
        target.tv_course_teacher = null;
        target.tv_goods_money = null;
        target.tv_orderId = null;
        target.tv_createTime = null;
        target.tv_PayMethod = null;
        target.tv_Paystatus = null;
        target.tv_time_public = null;
        target.rlay_back_success_content = null;
        target.tv_back_success_money = null;
        target.llay_content_pay = null;
        target.llay_content_back = null;

        // Detaching the listeners stops the views from keeping the activity alive through the
        // anonymous listeners that call it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlayCancleOrder.setOnClickListener(null);
        viewLlayCancleOrder = null;
        viewLlayPayOrder.setOnClickListener(null);
        viewLlayPayOrder = null;
        viewLlayBackOrder.setOnClickListener(null);
        viewLlayBackOrder = null;
    }
}
