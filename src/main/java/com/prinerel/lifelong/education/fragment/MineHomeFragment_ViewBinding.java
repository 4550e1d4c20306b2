/*
 * Connects MineHomeFragment's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each id in source, assigns the widget fields, and gives six
 * clickable views a listener that forwards to target.onClick; iv_avator is both a field and a
 * click source. References to those six views are kept only so that unbind can detach their
 * listeners. unbind clears the fields and listeners and may run once, because a second call
 * throws.
 */
package com.prinerel.lifelong.education.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class MineHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private MineHomeFragment target;

  /**
   * Held only so that unbind can remove this view's listener.
   */
  private View viewIvAvator;

  private View viewLlayFriends;

  private View viewLlayLike;

  private View viewLlayStore;

  private View viewIvSetting;

  private View viewLlayFeedback;

  public MineHomeFragment_ViewBinding(final MineHomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'iv_avator' and method 'onClick'");
    target.iv_avator = Utils.castView(view, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    viewIvAvator = view;
    // Forwards the click to target.onClick after the library's debounce has filtered out rapid
    // repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also casts the view to the field's type, throwing if the view has another type.
    target.llay_login = Utils.findRequiredViewAsType(source, R.id.llay_login, "field 'llay_login'", TextView.class);
    target.tv_interste = Utils.findRequiredViewAsType(source, R.id.tv_interste, "field 'tv_interste'", TextView.class);
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_mine, "field 'recyclerView_study'", RecyclerView.class);
    target.llay_content = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llay_content'", LinearLayout.class);
    target.gridview_button = Utils.findRequiredViewAsType(source, R.id.gridview_button, "field 'gridview_button'", GridView.class);
    // Views used only for clicks get no fragment field, just a listener.
    view = Utils.findRequiredView(source, R.id.llay_store, "method 'onClick'");
    viewLlayStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_like, "method 'onClick'");
    viewLlayLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_friends, "method 'onClick'");
    viewLlayFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_feedback, "method 'onClick'");
    viewLlayFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineHomeFragment target = this.target;
    // A second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avator = null;
    target.llay_login = null;
    target.tv_interste = null;
    target.recyclerView_study = null;
    target.llay_content = null;
    target.gridview_button = null;

    // Removing the listeners drops the views' references to listeners that call into the fragment.
    viewIvAvator.setOnClickListener(null);
    viewIvAvator = null;
    viewLlayStore.setOnClickListener(null);
    viewLlayStore = null;
    viewLlayLike.setOnClickListener(null);
    viewLlayLike = null;
    viewLlayFriends.setOnClickListener(null);
    viewLlayFriends = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLlayFeedback.setOnClickListener(null);
    viewLlayFeedback = null;
  }
}
