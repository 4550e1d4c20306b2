/*
 * Connects OnlineLearningFragment's title, settings button, tab bar and pager fields to views
 * found by id in the given layout, routes settings clicks to its onClick, and undoes all of this
 * on unbind.
 */
package com.prinerel.lifelong.education.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinerel.lifelong.education.R;

public class OnlineLearningFragment_ViewBinding implements Unbinder {
  private OnlineLearningFragment target;

  private View llaySettingView;

  public OnlineLearningFragment_ViewBinding(final OnlineLearningFragment target, View source) {
    this.target = target;

    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    View view;
    // The settings view is kept so unbind can remove its listener; the debouncing listener drops
    // repeated clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.llay_setting, "field 'llay_setting' and method 'onClick'");
    target.llay_setting = Utils.castView(view, R.id.llay_setting, "field 'llay_setting'", LinearLayout.class);
    llaySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mtabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mtabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnlineLearningFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.llay_setting = null;
    target.mtabLayout = null;
    target.viewPager = null;

    llaySettingView.setOnClickListener(null);
    llaySettingView = null;
  }
}
