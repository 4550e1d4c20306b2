/*
 * Binds OucLiveClassActivity's tab strip, pager, top image, top bar, user row and user count text
 * by id. Clicks on the user row and on the back icon are routed to the activity's single onClick.
 * The user row is both a field and a click target, so it is looked up once and then cast. unbind
 * nulls every field, detaches both listeners and throws on a second call.
 */
package com.prinerel.lifelong.education.activity.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinerel.lifelong.education.R;

public class OucLiveClassActivity_ViewBinding implements Unbinder {
  private OucLiveClassActivity target;

  private View viewLlayUser;

  private View viewIvBack;

  public OucLiveClassActivity_ViewBinding(OucLiveClassActivity target) {
    // With the decor view as the root, the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OucLiveClassActivity_ViewBinding(final OucLiveClassActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.polyv_video_view = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'polyv_video_view'", ImageView.class);
    target.relay_top = Utils.findRequiredViewAsType(source, R.id.relay_top, "field 'relay_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llay_user, "field 'llay_user' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws, naming the field, if it is
    // not.
    target.llay_user = Utils.castView(view, R.id.llay_user, "field 'llay_user'", LinearLayout.class);
    viewLlayUser = view;
    // Each listener captures target, so onClick receives the clicked view and must branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_user_num = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tv_user_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OucLiveClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail with the exception above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.polyv_video_view = null;
    target.relay_top = null;
    target.llay_user = null;
    target.tv_user_num = null;

    viewLlayUser.setOnClickListener(null);
    viewLlayUser = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
