/*
 * Connects AllCourseFragment's recycler and swipe-refresh fields to the views with matching ids in
 * the given layout, and clears them again on unbind. A lookup fails with an error naming the field
 * if its view is missing or of another type.
 */
package com.prinerel.lifelong.education.fragment.onlinelearn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class AllCourseFragment_ViewBinding implements Unbinder {
  private AllCourseFragment target;

  public AllCourseFragment_ViewBinding(AllCourseFragment target, View source) {
    this.target = target;

    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllCourseFragment target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_study = null;
    target.refreshLayout = null;
  }
}
