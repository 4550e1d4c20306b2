/*
 * Binds the notice-list screen: the refresh layout, the title bar, the title text and the notice
 * list, and sends taps on the back button to onClick. unbind clears the fields and the listener,
 * once.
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

/**
 * Implements Unbinder, so the holder of this object can call unbind to let go of the activity's
 * views. The reference to target is kept only until that call.
 */
public class OucNoticeListActivity_ViewBinding implements Unbinder {
  private OucNoticeListActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the activity has no field for this
   * view.
   */
  private View ivBackView;

  @UiThread
  public OucNoticeListActivity_ViewBinding(OucNoticeListActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucNoticeListActivity_ViewBinding(final OucNoticeListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field recyclerView_study is filled from the view with id recyclerView_course. The names
    // differ, so a layout change must keep that id.
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_study'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so a quick double
    // tap on back reaches onClick once.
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
    OucNoticeListActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llay_title = null;
    target.title = null;
    target.recyclerView_study = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
