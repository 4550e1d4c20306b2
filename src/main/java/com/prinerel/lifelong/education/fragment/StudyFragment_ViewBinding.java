/*
 * Connects StudyFragment to its layout for ButterKnife. The constructor looks up each required
 * view by id, stores it in the fragment's fields and routes taps on the three tab and setting
 * areas to the fragment's onClick. References to the clickable views are kept so unbind can remove
 * their listeners. unbind then clears the fields and may be called only once per binding.
 */
package com.prinerel.lifelong.education.fragment;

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

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  private View llaySettingView;
  private View llayPayCourseView;
  private View llayAllCourseView;

  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    // llay_setting is both a field and a click target, so one lookup serves both, and the view is
    // then cast to its field type.
    view = Utils.findRequiredView(source, R.id.llay_setting, "field 'llay_setting' and method 'onClick'");
    target.llay_setting = Utils.castView(view, R.id.llay_setting, "field 'llay_setting'", LinearLayout.class);
    llaySettingView = view;
    // The debouncing listener lets one click through and ignores others until it re-arms, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_allCourse = Utils.findRequiredViewAsType(source, R.id.tv_allCourse, "field 'tv_allCourse'", TextView.class);
    target.tv_payCourse = Utils.findRequiredViewAsType(source, R.id.tv_payCourse, "field 'tv_payCourse'", TextView.class);
    // The two tab areas are click targets only and have no fragment field.
    view = Utils.findRequiredView(source, R.id.llay_payCourse, "method 'onClick'");
    llayPayCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_allCourse, "method 'onClick'");
    llayAllCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_study = null;
    target.refreshLayout = null;
    target.llay_title = null;
    target.llay_setting = null;
    target.tv_allCourse = null;
    target.tv_payCourse = null;

    // Clearing the listeners removes the views' references to the fragment through the click
    // handlers.
    llaySettingView.setOnClickListener(null);
    llaySettingView = null;
    llayPayCourseView.setOnClickListener(null);
    llayPayCourseView = null;
    llayAllCourseView.setOnClickListener(null);
    llayAllCourseView = null;
  }
}
