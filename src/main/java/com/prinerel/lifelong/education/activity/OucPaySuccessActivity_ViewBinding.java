/*
 * Binds the payment-success screen: the title bar, the title text and the QR-code row, and sends
 * taps on the back button, the order-list row, the back-home row and the QR-code row to onClick.
 * unbind clears the fields and all four listeners, once.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

/**
 * Implements Unbinder for the payment-success activity and holds target plus the four clickable
 * views until unbind.
 */
public class OucPaySuccessActivity_ViewBinding implements Unbinder {
  private OucPaySuccessActivity target;

  /**
   * The four click sources are kept only for unbind. The activity itself gets a field only for
   * llay_qr_code.
   */
  private View llayQrCodeView;

  private View ivBackView;

  private View llayGoorderListView;

  private View llayBackHomeView;

  @UiThread
  public OucPaySuccessActivity_ViewBinding(OucPaySuccessActivity target) {
    // Views are found under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucPaySuccessActivity_ViewBinding(final OucPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // llay_qr_code is both a field and a click source. It is found once as a plain View, and the
    // message names both uses, so a missing view is reported for either.
    view = Utils.findRequiredView(source, R.id.llay_qr_code, "field 'llay_qr_code' and method 'onClick'");
    // castView throws if the view with this id is not a LinearLayout, so the layout must keep that
    // type.
    target.llay_qr_code = Utils.castView(view, R.id.llay_qr_code, "field 'llay_qr_code'", LinearLayout.class);
    // The uncast view is kept so that unbind can clear its listener apart from the target's field.
    llayQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llay_goorderList and llay_back_home are click-only: all four listeners go to one onClick,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.llay_goorderList, "method 'onClick'");
    llayGoorderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_back_home, "method 'onClick'");
    llayBackHomeView = view;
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
    OucPaySuccessActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.llay_qr_code = null;

    // Listeners are removed before the references are nulled, so the views stop holding listeners
    // that capture the activity.
    llayQrCodeView.setOnClickListener(null);
    llayQrCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llayGoorderListView.setOnClickListener(null);
    llayGoorderListView = null;
    llayBackHomeView.setOnClickListener(null);
    llayBackHomeView = null;
  }
}
