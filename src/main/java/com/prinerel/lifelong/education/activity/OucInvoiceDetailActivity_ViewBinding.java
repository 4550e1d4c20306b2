/*
 * Binds the invoice detail screen to OucInvoiceDetailActivity. This covers the title bar, the
 * header images and texts, the open-content section, and the invoice's type, number, buyer, amount
 * and creation time. update_invoice and the back button both send taps to the activity's onClick.
 * update_invoice is also stored as a TextView field in the activity. unbind nulls the 14 fields
 * and both listeners, and a second call throws.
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

public class OucInvoiceDetailActivity_ViewBinding implements Unbinder {
  private OucInvoiceDetailActivity target;

  /**
   * This holds the same view as target.update_invoice, so unbind can still remove the listener
   * after it nulls the activity's field.
   */
  private View viewUpdateInvoice;

  private View viewIvBack;

  public OucInvoiceDetailActivity_ViewBinding(OucInvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucInvoiceDetailActivity_ViewBinding(final OucInvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
    target.tv_header_show = Utils.findRequiredViewAsType(source, R.id.tv_header_show, "field 'tv_header_show'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.llay_open_content = Utils.findRequiredViewAsType(source, R.id.llay_open_content, "field 'llay_open_content'", LinearLayout.class);
    target.iv_invoice_show = Utils.findRequiredViewAsType(source, R.id.iv_invoice_show, "field 'iv_invoice_show'", ImageView.class);
    target.tv_invoice_type = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tv_invoice_type'", TextView.class);
    target.tv_invoice_num = Utils.findRequiredViewAsType(source, R.id.tv_invoice_num, "field 'tv_invoice_num'", TextView.class);
    target.tv_invoice_buyername = Utils.findRequiredViewAsType(source, R.id.tv_invoice_buyername, "field 'tv_invoice_buyername'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    // update_invoice is both a field and a tap target. The view is found once, and castView then
    // checks that it is a TextView before the activity receives it. The description string names
    // both uses so an error message points to the right binding.
    view = Utils.findRequiredView(source, R.id.update_invoice, "field 'update_invoice' and method 'onClick'");
    target.update_invoice = Utils.castView(view, R.id.update_invoice, "field 'update_invoice'", TextView.class);
    viewUpdateInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view is reassigned here, which is why viewUpdateInvoice had to take the previous view first.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucInvoiceDetailActivity target = this.target;
    // target stands for the bound state. Once it is null, a further unbind throws instead of
    // clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.iv_bg = null;
    target.iv_time = null;
    target.tv_header_show = null;
    target.tv_message = null;
    target.llay_open_content = null;
    target.iv_invoice_show = null;
    target.tv_invoice_type = null;
    target.tv_invoice_num = null;
    target.tv_invoice_buyername = null;
    target.tv_money = null;
    target.tv_create_time = null;
    // The activity's update_invoice is nulled here. The binding's own reference stays until its
    // listener has been removed below.
    target.update_invoice = null;

    // Removing the listeners drops the captured target from both views.
    viewUpdateInvoice.setOnClickListener(null);
    viewUpdateInvoice = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
