/*
 * Binds OucAttentionTagsActivity's title bar, tag list, refresh layout and title text from the
 * given root view, and routes taps on the back button to the activity's onClick; unbind clears
 * those fields and detaches the listener.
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

public class OucAttentionTagsActivity_ViewBinding implements Unbinder {
  private OucAttentionTagsActivity target;

  private View viewIvBack;

  public OucAttentionTagsActivity_ViewBinding(OucAttentionTagsActivity target) {
    // Uses the window's decor view as the root, which holds these views only after the activity
    // has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public OucAttentionTagsActivity_ViewBinding(final OucAttentionTagsActivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.recyclerView_tags = Utils.findRequiredViewAsType(source, R.id.recyclerView_tags, "field 'recyclerView_tags'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Back is bound for clicks only, so no activity field is set; the view is kept here just to
    // unhook its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucAttentionTagsActivity target = this.target;
    // Throws on a repeated unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.recyclerView_tags = null;
    target.refreshLayout = null;
    target.title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
