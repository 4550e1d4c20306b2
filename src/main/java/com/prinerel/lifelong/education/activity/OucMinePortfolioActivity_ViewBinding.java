/*
 * Binds the learning-record screen: the card's avatar, names, id number and date, the title
 * bar and the achievement list, and sends taps on the back button to onClick. unbind clears the
 * fields and the listener, once.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucMinePortfolioActivity_ViewBinding implements Unbinder {
  private OucMinePortfolioActivity target;

  private View ivBackView;

  /**
   * Must run on the main thread. It uses the decor view as the root, so the content view has to be
   * set first.
   */
  @UiThread
  public OucMinePortfolioActivity_ViewBinding(OucMinePortfolioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucMinePortfolioActivity_ViewBinding(final OucMinePortfolioActivity target, View source) {
    this.target = target;

    View view;
    // The card's views come first in the lookups, but the order carries no meaning: every id is
    // required, and any missing one throws.
    target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // recycler_view is bound here but never given a listener, so filling and handling it is left
    // entirely to the activity.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The back view is looked up only to attach onClick. ivBackView keeps it so unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OucMinePortfolioActivity target = this.target;
    // A null target marks bindings that were already cleared, so a repeated call throws before
    // anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_icon = null;
    target.tv_name = null;
    target.tv_card_name = null;
    target.tv_idcard = null;
    target.tv_date = null;
    target.llay_title = null;
    target.title = null;
    target.recycler_view = null;

    // The listener captured target, and removing it drops the back view's reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
