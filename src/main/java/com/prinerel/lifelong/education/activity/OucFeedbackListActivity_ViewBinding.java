/*
 * Binds OucFeedbackListActivity's title bar, title text, course list and pull-to-refresh layout to
 * its fields, and sends back-button taps to the activity's onClick. The constructor fills the
 * fields and the listener. unbind reverses both and refuses a second call.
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

public class OucFeedbackListActivity_ViewBinding implements Unbinder {
  private OucFeedbackListActivity target;

  private View viewIvBack;

  /**
   * Uses the decor view as the lookup root, so it only works after the activity has set its
   * content view.
   */
  public OucFeedbackListActivity_ViewBinding(OucFeedbackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucFeedbackListActivity_ViewBinding(final OucFeedbackListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.recyclerView_course = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_course'", RecyclerView.class);
    // The field is named refreshLayout while the id is refresh_layout; this line is the only place
    // that pairs them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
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
    OucFeedbackListActivity target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of clearing
    // the same views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llay_title = null;
    target.recyclerView_course = null;
    target.refreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
