/*
 * Binds the course-search screen: a search box, the title bar, and a sliding tab strip with its
 * ViewPager. Clicks on the back icon and the search area go to the activity's onClick. The tab
 * layout and pager are only stored here, and any link between them is left to the activity. unbind
 * clears the four fields and the two listeners, and a second call throws.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinerel.lifelong.education.R;

public class OucSearchCourseActivity_ViewBinding implements Unbinder {
  private OucSearchCourseActivity target;

  private View ivBackView;
  private View llaySearchView;

  @UiThread
  public OucSearchCourseActivity_ViewBinding(OucSearchCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucSearchCourseActivity_ViewBinding(final OucSearchCourseActivity target, View source) {
    this.target = target;

    View view;
    // This field is typed as TextView, unlike the EditText of the same id on the plain search
    // screen.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    // The resource id tablayout fills the field tabLayout. The message text names the field, so a
    // lookup failure reports the field name rather than the id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    // The id viewpage is bound to the field viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The search row is a click target only, so the binding, not the activity, holds it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.llay_search, "method 'onClick'");
    llaySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OucSearchCourseActivity target = this.target;
    // The target doubles as the bound flag. Null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.llay_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llaySearchView.setOnClickListener(null);
    llaySearchView = null;
  }
}
