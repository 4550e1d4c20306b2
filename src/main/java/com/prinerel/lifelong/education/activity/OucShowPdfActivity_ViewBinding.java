/*
 * Binds OucShowPdfActivity's title, title-bar and content-container fields to views found in a
 * layout tree, and routes clicks on the back view to its onClick through a debouncing listener.
 * unbind may run only once: it clears those fields, removes the back listener and releases the
 * view.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucShowPdfActivity_ViewBinding implements Unbinder {
  private OucShowPdfActivity target;

  private View backView;

  public OucShowPdfActivity_ViewBinding(OucShowPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucShowPdfActivity_ViewBinding(final OucShowPdfActivity target, View source) {
    this.target = target;

    View view;
    // The view with id title goes into the field named mtitle.
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The back view has no field in the activity and is kept only so unbind can remove its
    // listener; findRequiredView throws if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucShowPdfActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtitle = null;
    target.llay_title = null;
    target.ll_content = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
