/*
 * ButterKnife.bind in CommonUpdateDialog.onViewCreated creates this binding with the popup's
 * content view as source. It assigns tv_title and et_content and routes taps on llay_select and
 * llay_cancle to onClick. unbind nulls the two fields, removes both listeners and throws if
 * repeated.
 */
package com.prinerel.lifelong.education.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class CommonUpdateDialog_ViewBinding implements Unbinder {
  private CommonUpdateDialog target;

  private View viewLlaySelect;
  private View viewLlayCancle;

  @UiThread
  public CommonUpdateDialog_ViewBinding(final CommonUpdateDialog target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view fails here, at bind time, before onViewCreated writes to these
    // fields.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llay_select, "method 'onClick'");
    viewLlaySelect = view;
    // Debounced, so a quick double tap on confirm calls doSure once rather than twice.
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
    CommonUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_content = null;

    // Removing the listeners stops taps from reaching a dialog that has been unbound.
    viewLlaySelect.setOnClickListener(null);
    viewLlaySelect = null;
    viewLlayCancle.setOnClickListener(null);
    viewLlayCancle = null;
  }
}
