/*
 * Connects OrderRefundActivity's bound fields and click handler to views under a root view, and
 * reverses this in unbind(). The constructor finds each required view by id, casts it to the
 * field's type and assigns it. For the three clickable views it also installs debouncing listeners
 * that forward to target.onClick. Those three views are kept in fields, so unbind() can remove
 * their listeners after it nulls the activity's view fields.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  /**
   * Kept only so that unbind() can detach this view's click listener.
   */
  private View viewIvAgree;

  private View viewIvBack;

  private View viewLlayBackOrder;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.tv_pay_coursename = Utils.findRequiredViewAsType(source, R.id.tv_pay_coursename, "field 'tv_pay_coursename'", TextView.class);
    target.tv_course_teacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tv_course_teacher'", TextView.class);
    target.tv_goods_money = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tv_goods_money'", TextView.class);
    target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_PayMethod = Utils.findRequiredViewAsType(source, R.id.tv_PayMethod, "field 'tv_PayMethod'", TextView.class);
    target.tv_Paystatus = Utils.findRequiredViewAsType(source, R.id.tv_Paystatus, "field 'tv_Paystatus'", TextView.class);
    // iv_agree is both a bound field and a click source. It is found once and then cast, so both
    // uses share one view.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'onClick'");
    target.iv_agree = Utils.castView(view, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    viewIvAgree = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    // iv_back and llay_back_order have no field in the activity. They are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_back_order, "method 'onClick'");
    viewLlayBackOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundActivity target = this.target;
    // A null target marks the binding as already cleared, so a second call to unbind() throws.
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
    target.iv_agree = null;
    target.et_reason = null;

    viewIvAgree.setOnClickListener(null);
    viewIvAgree = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlayBackOrder.setOnClickListener(null);
    viewLlayBackOrder = null;
  }
}
