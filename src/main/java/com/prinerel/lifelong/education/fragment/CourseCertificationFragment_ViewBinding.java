/*
 * Assigns the fragment's two view fields from views found by id under a root, using ButterKnife's
 * required-view lookup, which throws when a view is missing or of another type. unbind nulls the
 * fields again.
 */
package com.prinerel.lifelong.education.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class CourseCertificationFragment_ViewBinding implements Unbinder {
  private CourseCertificationFragment target;

  public CourseCertificationFragment_ViewBinding(CourseCertificationFragment target, View source) {
    this.target = target;

    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseCertificationFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_study = null;
    target.refreshLayout = null;
  }
}
