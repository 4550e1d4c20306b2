/*
 * Connects OucFeedbackDetailActivity's view fields to the views in its layout and sends taps on
 * the back button to the activity's onClick. The constructor looks up each view by id. If a view
 * is missing or has the wrong type, it fails at once. It also keeps the back view so that unbind
 * can detach its listener later. unbind has to come after the constructor, and only one call is
 * allowed: it nulls the activity's fields and the listener, and a second call throws.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucFeedbackDetailActivity_ViewBinding implements Unbinder {
  private OucFeedbackDetailActivity target;

  private View viewIvBack;

  /**
   * This form binds against the window's decor view, so setContentView must already have run, or
   * every required lookup below fails.
   */
  public OucFeedbackDetailActivity_ViewBinding(OucFeedbackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucFeedbackDetailActivity_ViewBinding(final OucFeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.recyclerView_content = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerView_content'", RecyclerView.class);
    target.llay_reply = Utils.findRequiredViewAsType(source, R.id.llay_reply, "field 'llay_reply'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The back button only needs a click handler and has no field in the activity, so viewIvBack
    // is the only thing that holds it for unbind.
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
    OucFeedbackDetailActivity target = this.target;
    // target doubles as the bound flag. It becomes null on the first unbind, so a second call
    // throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llay_title = null;
    target.recyclerView_content = null;
    target.llay_reply = null;
    target.tv_name = null;
    target.tv_reply = null;
    target.tv_time = null;

    // The anonymous listener captures target, so removing it breaks the view's path back to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
