/*
 * Binds a QrCodeDialog's title text and code image from its content view and sends taps on
 * iv_close to the dialog's onClick. unbind nulls both fields and removes the close listener, and
 * it may run only once.
 */
package com.prinerel.lifelong.education.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class QrCodeDialog_ViewBinding implements Unbinder {
  private QrCodeDialog target;

  private View viewIvClose;

  @UiThread
  public QrCodeDialog_ViewBinding(final QrCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tv_qr_title = Utils.findRequiredViewAsType(source, R.id.tv_qr_title, "field 'tv_qr_title'", TextView.class);
    // Throws if iv_qr_code is missing or is not an ImageView, with the field named in the message.
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    QrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qr_title = null;
    target.iv_qr_code = null;

    // Removing the listener drops the anonymous class that holds the dialog, so the close view no
    // longer keeps the dialog reachable.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
