/*
 * Binds OucSecDetailVideoActivity's views by id: the tab strip, pager, price row, video area,
 * price and login text, a toggle icon and a content row. Clicks from four views go to the
 * activity's one onClick. Two of those clickable views are also fields, while the pay row and the
 * tv_u_damon text are clickable only. Each clickable view is kept in its own field so that unbind
 * can detach all four listeners after nulling the eight activity fields. A second unbind throws.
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

public class OucSecDetailVideoActivity_ViewBinding implements Unbinder {
  private OucSecDetailVideoActivity target;

  private View viewIvDanmuShow;

  private View viewLlayDamonContent;

  private View viewLlayCoursePay;

  private View viewTvUDamon;

  public OucSecDetailVideoActivity_ViewBinding(OucSecDetailVideoActivity target) {
    // Using the decor view as the root requires the layout to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OucSecDetailVideoActivity_ViewBinding(final OucSecDetailVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.rlay_mine_price = Utils.findRequiredViewAsType(source, R.id.rlay_mine_price, "field 'rlay_mine_price'", RelativeLayout.class);
    target.llay_mine_video = Utils.findRequiredViewAsType(source, R.id.llay_mine_video, "field 'llay_mine_video'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // One lookup serves both the field and the listener, and castView throws, naming the field, if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_danmu_show, "field 'iv_danmu_show' and method 'onClick'");
    target.iv_danmu_show = Utils.castView(view, R.id.iv_danmu_show, "field 'iv_danmu_show'", ImageView.class);
    viewIvDanmuShow = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_damon_content, "field 'llay_damon_content' and method 'onClick'");
    target.llay_damon_content = Utils.castView(view, R.id.llay_damon_content, "field 'llay_damon_content'", LinearLayout.class);
    viewLlayDamonContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last two views have no activity field, so only viewLlayCoursePay and viewTvUDamon hold
    // them, for unbind.
    view = Utils.findRequiredView(source, R.id.llay_course_pay, "method 'onClick'");
    viewLlayCoursePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_u_damon, "method 'onClick'");
    viewTvUDamon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so it must tell the views apart by id.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OucSecDetailVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rlay_mine_price = null;
    target.llay_mine_video = null;
    target.tv_price = null;
    target.iv_danmu_show = null;
    target.tv_login = null;
    target.llay_damon_content = null;

    // Removing each listener drops the reference to the activity that it captured.
    viewIvDanmuShow.setOnClickListener(null);
    viewIvDanmuShow = null;
    viewLlayDamonContent.setOnClickListener(null);
    viewLlayDamonContent = null;
    viewLlayCoursePay.setOnClickListener(null);
    viewLlayCoursePay = null;
    viewTvUDamon.setOnClickListener(null);
    viewTvUDamon = null;
  }
}
