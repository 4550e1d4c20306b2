/*
 * Butter Knife binding for the directory fragment: it fills the fragment's view fields and routes
 * the pay and QR-code clicks to its onClick, and unbind reverses all of this. The QR-code view is
 * both a field and a click source; the pay view is only a click source.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class LiveClassDirectoryFragment_ViewBinding implements Unbinder {
  private LiveClassDirectoryFragment target;

  private View llayQrCodeView;

  private View llayPayView;

  public LiveClassDirectoryFragment_ViewBinding(final LiveClassDirectoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView_directory = Utils.findRequiredViewAsType(source, R.id.recyclerView_directory, "field 'recyclerView_directory'", RecyclerView.class);
    target.llay_price_content = Utils.findRequiredViewAsType(source, R.id.llay_price_content, "field 'llay_price_content'", LinearLayout.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_qr_code, "field 'llay_qr_code' and method 'onClick'");
    target.llay_qr_code = Utils.castView(view, R.id.llay_qr_code, "field 'llay_qr_code'", LinearLayout.class);
    llayQrCodeView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlay_course_service = Utils.findRequiredViewAsType(source, R.id.rlay_course_service, "field 'rlay_course_service'", RelativeLayout.class);
    // No field exists for llay_pay, so this binding keeps the only reference needed to remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.llay_pay, "method 'onClick'");
    llayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveClassDirectoryFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_directory = null;
    target.llay_price_content = null;
    target.tv_discount_price = null;
    target.tv_original_price = null;
    target.llay_qr_code = null;
    target.rlay_course_service = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // fragment.
    llayQrCodeView.setOnClickListener(null);
    llayQrCodeView = null;
    llayPayView.setOnClickListener(null);
    llayPayView = null;
  }
}
