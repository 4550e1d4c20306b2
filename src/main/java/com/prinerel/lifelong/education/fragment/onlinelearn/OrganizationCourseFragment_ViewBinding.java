/*
 * Connects OrganizationCourseFragment's recycler and swipe-refresh fields to the views with
 * matching ids in the given layout, and nulls both fields on unbind. A lookup fails with an error
 * naming the field when its view is absent or of another type.
 */
package com.prinerel.lifelong.education.fragment.onlinelearn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OrganizationCourseFragment_ViewBinding implements Unbinder {
  private OrganizationCourseFragment target;

  public OrganizationCourseFragment_ViewBinding(OrganizationCourseFragment target,
      View source) {
    this.target = target;

    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationCourseFragment target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_study = null;
    target.refreshLayout = null;
  }
}
