/*
 * Binds the invoice application screen to OucInvoiceApplyActivity. This covers the title bar, the
 * order id and amount text, the editable buyer and company fields, the person, business and need
 * indicators, and their content sections. It also routes five tappable views to the single
 * onClick, which has to tell them apart by view id. Each tappable view is kept in its own field so
 * unbind can detach its listener. unbind nulls the 16 activity fields and the five listeners, and
 * a second call throws.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucInvoiceApplyActivity_ViewBinding implements Unbinder {
  private OucInvoiceApplyActivity target;

  /**
   * These five fields hold the tappable views. The activity has no fields for them, so these are
   * what unbind uses to reach their listeners.
   */
  private View viewIvBack;

  private View viewLlayPersonSelect;

  private View viewLlayBussinessSelect;

  private View viewLlayNeedSelect;

  private View viewLlayCreateInvoice;

  public OucInvoiceApplyActivity_ViewBinding(OucInvoiceApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucInvoiceApplyActivity_ViewBinding(final OucInvoiceApplyActivity target, View source) {
    this.target = target;

    // The local view is reused for each tap target in turn. Each one is copied into its own field
    // before the next lookup overwrites it.
    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_buyerName = Utils.findRequiredViewAsType(source, R.id.et_buyerName, "field 'et_buyerName'", EditText.class);
    // The indicator images are bound separately from the llay_person_select and
    // llay_bussiness_select containers that actually receive the taps.
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    target.iv_bussiness = Utils.findRequiredViewAsType(source, R.id.iv_bussiness, "field 'iv_bussiness'", ImageView.class);
    // llay_bussiness_content and llay_need_content are only bound here; whether they are shown is
    // up to the activity's onClick.
    target.llay_bussiness_content = Utils.findRequiredViewAsType(source, R.id.llay_bussiness_content, "field 'llay_bussiness_content'", LinearLayout.class);
    target.et_buyerNum = Utils.findRequiredViewAsType(source, R.id.et_buyerNum, "field 'et_buyerNum'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_qydz = Utils.findRequiredViewAsType(source, R.id.et_qydz, "field 'et_qydz'", EditText.class);
    target.et_qydh = Utils.findRequiredViewAsType(source, R.id.et_qydh, "field 'et_qydh'", EditText.class);
    target.et_khyh = Utils.findRequiredViewAsType(source, R.id.et_khyh, "field 'et_khyh'", EditText.class);
    target.et_khyh_num = Utils.findRequiredViewAsType(source, R.id.et_khyh_num, "field 'et_khyh_num'", EditText.class);
    target.iv_need = Utils.findRequiredViewAsType(source, R.id.iv_need, "field 'iv_need'", ImageView.class);
    target.llay_need_content = Utils.findRequiredViewAsType(source, R.id.llay_need_content, "field 'llay_need_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five targets call the same onClick with the tapped view, and the activity branches on
    // its id.
    view = Utils.findRequiredView(source, R.id.llay_person_select, "method 'onClick'");
    viewLlayPersonSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_bussiness_select, "method 'onClick'");
    viewLlayBussinessSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_need_select, "method 'onClick'");
    viewLlayNeedSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llay_create_invoice is the last target. If any of the five ids is missing, the constructor
    // fails before the activity can use the screen.
    view = Utils.findRequiredView(source, R.id.llay_create_invoice, "method 'onClick'");
    viewLlayCreateInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucInvoiceApplyActivity target = this.target;
    // A null target shows that the bindings were already cleared, so a repeated unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.tv_orderId = null;
    target.tv_money = null;
    target.et_buyerName = null;
    target.iv_person = null;
    target.iv_bussiness = null;
    target.llay_bussiness_content = null;
    target.et_buyerNum = null;
    target.et_email = null;
    target.et_qydz = null;
    target.et_qydh = null;
    target.et_khyh = null;
    target.et_khyh_num = null;
    target.iv_need = null;
    target.llay_need_content = null;

    // Each anonymous listener captures target. Clearing all five removes the views' references
    // back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlayPersonSelect.setOnClickListener(null);
    viewLlayPersonSelect = null;
    viewLlayBussinessSelect.setOnClickListener(null);
    viewLlayBussinessSelect = null;
    viewLlayNeedSelect.setOnClickListener(null);
    viewLlayNeedSelect = null;
    viewLlayCreateInvoice.setOnClickListener(null);
    viewLlayCreateInvoice = null;
  }
}
