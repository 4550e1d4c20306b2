/*
 * Connects OucAttentionCourseActivity's layout to its fields and click handling. The constructor
 * looks up each view by id in the given root and stores it on the activity. For the add, cancel
 * and back controls it also installs a listener that forwards the tap to the activity's onClick.
 * unbind undoes this by clearing the activity's view fields and detaching the three listeners, and
 * it may run only once per binding.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucAttentionCourseActivity_ViewBinding implements Unbinder {
  private OucAttentionCourseActivity target;

  private View viewLlayAddAttention;

  private View viewLlayCancleAttention;

  private View viewIvBack;

  /**
   * Searches the window's decor view, so the activity must already have set its content view;
   * otherwise the required lookups below fail.
   */
  public OucAttentionCourseActivity_ViewBinding(OucAttentionCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucAttentionCourseActivity_ViewBinding(final OucAttentionCourseActivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.recyclerView_course = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_course'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and kept in viewLlayAddAttention so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.llay_AddAttention, "field 'llay_AddAttention' and method 'onClick'");
    target.llay_AddAttention = Utils.castView(view, R.id.llay_AddAttention, "field 'llay_AddAttention'", LinearLayout.class);
    viewLlayAddAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_cancleAttention, "field 'llay_cancleAttention' and method 'onClick'");
    target.llay_cancleAttention = Utils.castView(view, R.id.llay_cancleAttention, "field 'llay_cancleAttention'", LinearLayout.class);
    viewLlayCancleAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity; viewIvBack is the only reference kept to it,
    // used solely to detach the listener in unbind.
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
    OucAttentionCourseActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.recyclerView_course = null;
    target.refreshLayout = null;
    target.tv_title = null;
    target.llay_AddAttention = null;
    target.llay_cancleAttention = null;

    // Listeners are removed as well as fields cleared, since each listener still holds the
    // activity captured by the constructor.
    viewLlayAddAttention.setOnClickListener(null);
    viewLlayAddAttention = null;
    viewLlayCancleAttention.setOnClickListener(null);
    viewLlayCancleAttention = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
