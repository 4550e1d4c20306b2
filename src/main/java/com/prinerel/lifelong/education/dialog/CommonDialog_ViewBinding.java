/*
 * Binds the dialog's recycler view and routes taps on llay_select to its onClick. unbind nulls the
 * recycler view, detaches the listener and rejects a second call.
 */
package com.prinerel.lifelong.education.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View viewLlaySelect;

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The "method 'onClick'" text is only used in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.llay_select, "method 'onClick'");
    viewLlaySelect = view;
    // Debounced, so a rapid double tap calls onClick once.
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
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewLlaySelect.setOnClickListener(null);
    viewLlaySelect = null;
  }
}
