package com.prinerel.lifelong.education.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.widget.VpSwipeRefreshLayout;
import com.youth.banner.Banner;

/**
 * Fills the home screen's fixed views (scroll area, section container, banner, search bar, app
 * bar and refresh layout) from the inflated layout and clears them on unbind. It has no clicks.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.llay_button = Utils.findRequiredViewAsType(source, R.id.llay_button, "field 'llay_button'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.relay_banner = Utils.findRequiredViewAsType(source, R.id.relay_banner, "field 'relay_banner'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.llay_searchBar = Utils.findRequiredViewAsType(source, R.id.llay_searchBar, "field 'llay_searchBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.llay_button = null;
    target.banner = null;
    target.relay_banner = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.view_line = null;
    target.llay_searchBar = null;
  }
}
