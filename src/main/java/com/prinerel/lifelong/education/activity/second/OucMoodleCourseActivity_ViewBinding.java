/*
 * Binds OucMoodleCourseActivity's views by id: the tab strip and pager, the top image and bar, the
 * user row and the user count text. Clicks on the user row and on the back icon both go to the
 * activity's onClick, through listeners that ignore rapid repeat taps. unbind reverses all of this
 * once and throws if called again.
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

public class OucMoodleCourseActivity_ViewBinding implements Unbinder {
  private OucMoodleCourseActivity target;

  private View viewLlayUser;

  private View viewIvBack;

  public OucMoodleCourseActivity_ViewBinding(OucMoodleCourseActivity target) {
    // The decor view serves as the search root, which requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  public OucMoodleCourseActivity_ViewBinding(final OucMoodleCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.polyv_video_view = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'polyv_video_view'", ImageView.class);
    target.relay_top = Utils.findRequiredViewAsType(source, R.id.relay_top, "field 'relay_top'", RelativeLayout.class);
    // The user row is fetched once with the plain lookup, so the same view can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.llay_user, "field 'llay_user' and method 'onClick'");
    target.llay_user = Utils.castView(view, R.id.llay_user, "field 'llay_user'", LinearLayout.class);
    viewLlayUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_user_num = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tv_user_num'", TextView.class);
    // The back icon gets no field; viewIvBack keeps it only so unbind can remove its listener.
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
    OucMoodleCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.polyv_video_view = null;
    target.relay_top = null;
    target.llay_user = null;
    target.tv_user_num = null;

    // Detaching the listeners drops their captured references to the activity.
    viewLlayUser.setOnClickListener(null);
    viewLlayUser = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
