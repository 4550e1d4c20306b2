/*
 * Binds OucStoreActivity's course list, refresh layout, title bar and title text. Clicks on the
 * back icon and on the settings row both go to the same onClick, which must tell them apart by
 * view id. The two click views are kept only so unbind can detach their listeners. unbind runs
 * once and throws on a repeat.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucStoreActivity_ViewBinding implements Unbinder {
  private OucStoreActivity target;

  private View viewIvBack;

  private View viewLlaySetting;

  public OucStoreActivity_ViewBinding(OucStoreActivity target) {
    // Searching from the decor view means setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public OucStoreActivity_ViewBinding(final OucStoreActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_study'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The shared view variable is reused for both click targets; each is saved to its own field
    // before view is reassigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_setting, "method 'onClick'");
    viewLlaySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OucStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above.
    this.target = null;

    target.recyclerView_study = null;
    target.refreshLayout = null;
    target.llay_title = null;
    target.title = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlaySetting.setOnClickListener(null);
    viewLlaySetting = null;
  }
}
