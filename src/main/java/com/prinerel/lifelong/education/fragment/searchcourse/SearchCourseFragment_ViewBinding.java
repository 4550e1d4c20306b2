/*
 * Butter Knife binding for the search fragment: it fills the course list and swipe-refresh fields
 * from the inflated view, and unbind nulls both so the fragment stops holding the views.
 */
package com.prinerel.lifelong.education.fragment.searchcourse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class SearchCourseFragment_ViewBinding implements Unbinder {
  private SearchCourseFragment target;

  public SearchCourseFragment_ViewBinding(SearchCourseFragment target, View source) {
    this.target = target;

    // The layout ids differ from the field names. findRequiredViewAsType throws when an id is
    // missing or the view has another type.
    target.recyclerView_course = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_course'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_course = null;
    target.refreshLayout = null;
  }
}
