/*
 * Fills a SecondHomePageFragment's button row and its refresh layout, typed as the app's
 * VpSwipeRefreshLayout. No click listeners are attached, so unbind only nulls the two fields.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.widget.VpSwipeRefreshLayout;

public class SecondHomePageFragment_ViewBinding implements Unbinder {
  private SecondHomePageFragment target;

  public SecondHomePageFragment_ViewBinding(SecondHomePageFragment target, View source) {
    this.target = target;

    target.llay_button = Utils.findRequiredViewAsType(source, R.id.llay_button, "field 'llay_button'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecondHomePageFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_button = null;
    target.refreshLayout = null;
  }
}
