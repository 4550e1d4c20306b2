/*
 * Wires a CourseNotesDialog to its content view. The constructor stores the required recyclerView
 * in the dialog and sends taps on iv_close to the dialog's onClick, and unbind undoes both,
 * leaving the dialog's field null.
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

public class CourseNotesDialog_ViewBinding implements Unbinder {
  private CourseNotesDialog target;

  private View viewIvClose;

  @UiThread
  public CourseNotesDialog_ViewBinding(final CourseNotesDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    CourseNotesDialog target = this.target;
    // Clearing target first means unbind runs once. A second call finds null and throws instead of
    // touching the close view it already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
