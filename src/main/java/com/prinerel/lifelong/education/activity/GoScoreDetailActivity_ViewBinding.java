/*
 * Binds GoScoreDetailActivity's title bar, five radio buttons with their radio group, a star
 * RecyclerView and two clickable areas, the back icon and llay_go_score, to its layout. Both
 * clicks go to the one onClick method, which tells them apart by the view passed in; unbind
 * reverses every field and listener.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class GoScoreDetailActivity_ViewBinding implements Unbinder {
  private GoScoreDetailActivity target;

  private View viewIvBack;

  private View viewLlayGoScore;

  public GoScoreDetailActivity_ViewBinding(GoScoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the one-argument constructor passes the window's
   * decor view.
   */
  public GoScoreDetailActivity_ViewBinding(final GoScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rb_henmanyi = Utils.findRequiredViewAsType(source, R.id.rb_henmanyi, "field 'rb_henmanyi'", RadioButton.class);
    target.rb_manyi = Utils.findRequiredViewAsType(source, R.id.rb_manyi, "field 'rb_manyi'", RadioButton.class);
    target.rb_yiban = Utils.findRequiredViewAsType(source, R.id.rb_yiban, "field 'rb_yiban'", RadioButton.class);
    target.rb_jiaocha = Utils.findRequiredViewAsType(source, R.id.rb_jiaocha, "field 'rb_jiaocha'", RadioButton.class);
    target.rb_bumanyi = Utils.findRequiredViewAsType(source, R.id.rb_bumanyi, "field 'rb_bumanyi'", RadioButton.class);
    // The field is radioGroup but the layout id is radiogroup; renaming either side needs the
    // other matched here.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.recycler_star = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recycler_star'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for each clickable view, so each is copied into its own field first
    // for unbind to reach later.
    view = Utils.findRequiredView(source, R.id.llay_go_score, "method 'onClick'");
    viewLlayGoScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be nulled
    // afterwards.
    GoScoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.rb_henmanyi = null;
    target.rb_manyi = null;
    target.rb_yiban = null;
    target.rb_jiaocha = null;
    target.rb_bumanyi = null;
    target.radioGroup = null;
    target.recycler_star = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    // Every listener set in the constructor is removed, so these views hold no reference back to
    // the activity.
    viewLlayGoScore.setOnClickListener(null);
    viewLlayGoScore = null;
  }
}
