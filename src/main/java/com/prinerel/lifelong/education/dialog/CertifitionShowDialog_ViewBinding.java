/*
 * Binds the QR image view and sends taps on four views (close and three save options) to the
 * dialog's single onClick, which tells them apart by view id. Each clickable view has its own
 * field so unbind can detach its listener. unbind also nulls iv_qr_code and may run only once.
 */
package com.prinerel.lifelong.education.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class CertifitionShowDialog_ViewBinding implements Unbinder {
  private CertifitionShowDialog target;

  private View viewIvClose;
  private View viewLlaySave;
  private View viewLlaySaveWx;
  private View viewLlaySaveXfyh;

  @UiThread
  public CertifitionShowDialog_ViewBinding(final CertifitionShowDialog target, View source) {
    this.target = target;

    // One local is reused for all four lookups; the field assigned after each lookup is what keeps
    // that view's reference.
    View view;
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // Each of the four listeners debounces, so a rapid second tap on any of them is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_save, "method 'onClick'");
    viewLlaySave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_save_wx, "method 'onClick'");
    viewLlaySaveWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_save_xfyh, "method 'onClick'");
    viewLlaySaveXfyh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifitionShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;

    // Listeners are removed before the fields are nulled, since these fields are this binding's
    // only references to the views.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlaySave.setOnClickListener(null);
    viewLlaySave = null;
    viewLlaySaveWx.setOnClickListener(null);
    viewLlaySaveWx = null;
    viewLlaySaveXfyh.setOnClickListener(null);
    viewLlaySaveXfyh = null;
  }
}
