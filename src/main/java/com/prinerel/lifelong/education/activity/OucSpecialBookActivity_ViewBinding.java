/*
 * Binds the special-book list screen. It fills the activity's title, list, pull-to-refresh
 * container and title bar, and sends back-button clicks to the activity's onClick. The back button
 * is held only by this binding, which unbind uses to detach its listener. unbind nulls the four
 * fields and may be called only once.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucSpecialBookActivity_ViewBinding implements Unbinder {
  private OucSpecialBookActivity target;

  private View ivBackView;

  @UiThread
  public OucSpecialBookActivity_ViewBinding(OucSpecialBookActivity target) {
    // Looks up the views from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucSpecialBookActivity_ViewBinding(final OucSpecialBookActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field recyclerView_library is filled from the id recyclerView_course. Failure messages
    // name the field, not the id.
    target.recyclerView_library = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_library'", RecyclerView.class);
    // Stores the pull-to-refresh container. Any refresh listener is left to the activity.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OucSpecialBookActivity target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView_library = null;
    target.refreshLayout = null;
    target.llay_title = null;

    // Removing the listener drops its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
