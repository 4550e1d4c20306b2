/*
 * Binds the dialog's title text view and routes taps on llay_cancle to its onClick. unbind nulls
 * the title, removes the listener and throws if called twice.
 */
package com.prinerel.lifelong.education.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class CancleStoreDialog_ViewBinding implements Unbinder {
  private CancleStoreDialog target;

  private View viewLlayCancle;

  @UiThread
  public CancleStoreDialog_ViewBinding(final CancleStoreDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing from the source layout or is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_cancle, "method 'onClick'");
    viewLlayCancle = view;
    // The tap is debounced, so a rapid repeat is dropped before it reaches onClick.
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
    CancleStoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    viewLlayCancle.setOnClickListener(null);
    viewLlayCancle = null;
  }
}
