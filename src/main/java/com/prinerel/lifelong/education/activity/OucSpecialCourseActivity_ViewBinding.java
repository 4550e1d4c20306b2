/*
 * Binds OucSpecialCourseActivity's title text, course list, refresh layout and title bar into the
 * activity's fields by view id. It also routes back-icon clicks to the activity's onClick. unbind
 * reverses every assignment once and throws on a second call.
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

public class OucSpecialCourseActivity_ViewBinding implements Unbinder {
  private OucSpecialCourseActivity target;

  private View viewIvBack;

  public OucSpecialCourseActivity_ViewBinding(OucSpecialCourseActivity target) {
    // The window's decor view is the search root, so setContentView must already have run or each
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OucSpecialCourseActivity_ViewBinding(final OucSpecialCourseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException, and the message names
    // the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_study'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    // iv_back has no field; only its click listener is bound, kept in viewIvBack so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, which is why unbind must detach it.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OucSpecialCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.title = null;
    target.recyclerView_study = null;
    target.refreshLayout = null;
    target.llay_title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
