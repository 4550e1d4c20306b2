/*
 * Connects the activity's @BindView fields and its @OnClick handler to the views of the inflated
 * layout. The constructor looks up each view by id and casts it to the field type, failing at bind
 * time when a required view is absent. The nine clickable views each get a
 * DebouncingOnClickListener that forwards to target.onClick, and references to them are kept so
 * unbind can detach those listeners. unbind clears the fields and listeners and can run only once
 * per binding.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

/**
 * Holds the bound activity until unbind, which then uses null to mark the binding as cleared.
 */
public class OucConfirmOrderActivity_ViewBinding implements Unbinder {
  private OucConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove their click listeners; llay_pay and iv_back have no field in
   * the activity.
   */
  private View tvAgreementView;
  private View rlayZhifubaoView;
  private View rlayWeixinView;
  private View ivAgreeMentView;
  private View ivNoBillView;
  private View ivDoBillView;
  private View llayBillView;
  private View ivBackView;
  private View llayPayView;

  public OucConfirmOrderActivity_ViewBinding(OucConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public OucConfirmOrderActivity_ViewBinding(final OucConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message when the id is missing or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.tv_pay_coursename = Utils.findRequiredViewAsType(source, R.id.tv_pay_coursename, "field 'tv_pay_coursename'", TextView.class);
    target.tv_goods_money = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tv_goods_money'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_course_teacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tv_course_teacher'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    // The debouncing listener ignores a click that closely follows another, which keeps a quick
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlay_zhifubao, "field 'rlay_zhifubao' and method 'onClick'");
    target.rlay_zhifubao = Utils.castView(view, R.id.rlay_zhifubao, "field 'rlay_zhifubao'", RelativeLayout.class);
    rlayZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlay_weixin, "field 'rlay_weixin' and method 'onClick'");
    target.rlay_weixin = Utils.castView(view, R.id.rlay_weixin, "field 'rlay_weixin'", RelativeLayout.class);
    rlayWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlay_yinlian is bound as a field but gets no listener, so tapping it never calls onClick.
    target.rlay_yinlian = Utils.findRequiredViewAsType(source, R.id.rlay_yinlian, "field 'rlay_yinlian'", RelativeLayout.class);
    target.iv_select_zfbpay = Utils.findRequiredViewAsType(source, R.id.iv_select_zfbpay, "field 'iv_select_zfbpay'", ImageView.class);
    target.iv_select_vxpay = Utils.findRequiredViewAsType(source, R.id.iv_select_vxpay, "field 'iv_select_vxpay'", ImageView.class);
    target.iv_select_ylpay = Utils.findRequiredViewAsType(source, R.id.iv_select_ylpay, "field 'iv_select_ylpay'", ImageView.class);
    target.tv_real_money = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tv_real_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_agree_ment, "field 'iv_agree_ment' and method 'onClick'");
    target.iv_agree_ment = Utils.castView(view, R.id.iv_agree_ment, "field 'iv_agree_ment'", ImageView.class);
    ivAgreeMentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_bill, "field 'iv_no_bill' and method 'onClick'");
    target.iv_no_bill = Utils.castView(view, R.id.iv_no_bill, "field 'iv_no_bill'", ImageView.class);
    ivNoBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_do_bill, "field 'iv_do_bill' and method 'onClick'");
    target.iv_do_bill = Utils.castView(view, R.id.iv_do_bill, "field 'iv_do_bill'", ImageView.class);
    ivDoBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_bill, "field 'llay_bill' and method 'onClick'");
    target.llay_bill = Utils.castView(view, R.id.llay_bill, "field 'llay_bill'", RelativeLayout.class);
    llayBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_billinfo = Utils.findRequiredViewAsType(source, R.id.tv_billinfo, "field 'tv_billinfo'", TextView.class);
    target.tv_bkfp = Utils.findRequiredViewAsType(source, R.id.tv_bkfp, "field 'tv_bkfp'", TextView.class);
    target.tv_kfp = Utils.findRequiredViewAsType(source, R.id.tv_kfp, "field 'tv_kfp'", TextView.class);
    target.llay_information = Utils.findRequiredViewAsType(source, R.id.llay_information, "field 'llay_information'", LinearLayout.class);
    // iv_back and llay_pay are bound only for the click method, so the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_pay, "method 'onClick'");
    llayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucConfirmOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.title = null;
    target.llay_title = null;
    target.tv_pay_coursename = null;
    target.tv_goods_money = null;
    target.tv_total_money = null;
    target.tv_course_teacher = null;
    target.tv_agreement = null;
    target.rlay_zhifubao = null;
    target.rlay_weixin = null;
    target.rlay_yinlian = null;
    target.iv_select_zfbpay = null;
    target.iv_select_vxpay = null;
    target.iv_select_ylpay = null;
    target.tv_real_money = null;
    target.iv_agree_ment = null;
    target.iv_no_bill = null;
    target.iv_do_bill = null;
    target.llay_bill = null;
    target.tv_billinfo = null;
    target.tv_bkfp = null;
    target.tv_kfp = null;
    target.llay_information = null;

    // Removing the listeners drops the references from views back to the activity through the
    // listener closures.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    rlayZhifubaoView.setOnClickListener(null);
    rlayZhifubaoView = null;
    rlayWeixinView.setOnClickListener(null);
    rlayWeixinView = null;
    ivAgreeMentView.setOnClickListener(null);
    ivAgreeMentView = null;
    ivNoBillView.setOnClickListener(null);
    ivNoBillView = null;
    ivDoBillView.setOnClickListener(null);
    ivDoBillView = null;
    llayBillView.setOnClickListener(null);
    llayBillView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llayPayView.setOnClickListener(null);
    llayPayView = null;
  }
}
