/*
 * Connects a NameUpdateDialog to its inflated content view. tv_name is looked up and cast, and
 * llay_select and llay_cancle both forward clicks to the same onClick, which tells them apart by
 * id. The two click views are kept so unbind can detach their listeners.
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

public class NameUpdateDialog_ViewBinding implements Unbinder {
  private NameUpdateDialog target;

  private View viewLlaySelect;
  private View viewLlayCancle;

  @UiThread
  public NameUpdateDialog_ViewBinding(final NameUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_select, "method 'onClick'");
    viewLlaySelect = view;
    // ButterKnife's debouncing listener ignores clicks that land before its posted re-enable step
    // has run, so a burst of clicks reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_cancle, "method 'onClick'");
    viewLlayCancle = view;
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
    NameUpdateDialog target = this.target;
    // A second unbind throws here. After the first one, the dialog's tv_name is null and must not
    // be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;

    viewLlaySelect.setOnClickListener(null);
    viewLlaySelect = null;
    viewLlayCancle.setOnClickListener(null);
    viewLlayCancle = null;
  }
}
