/*
 * Connects MineNewHomeFragment's fields to views in the inflated layout, and sends clicks on seven
 * views to the fragment's onClick. The constructor looks up each required view by id, casts it
 * into its target field, and attaches a debouncing listener to the clickable ones. It keeps
 * references to those clickable views so that unbind can remove their listeners; unbind also nulls
 * every bound field and can succeed only once.
 */
package com.prinerel.lifelong.education.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class MineNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MineNewHomeFragment target;

  /**
   * Each view* field holds a clickable view only so that unbind can later clear its listener.
   */
  private View viewIvUserIcon;

  private View viewIvSetting;

  private View viewRlayInfo;

  private View viewLlayZsxxda;

  private View viewRrlayFk;

  private View viewRlayHelp;

  private View viewLlayFriends;

  public MineNewHomeFragment_ViewBinding(final MineNewHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // labels that error message.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'iv_avator' and method 'onClick'");
    target.iv_avator = Utils.castView(view, R.id.iv_user_icon, "field 'iv_avator'", ImageView.class);
    viewIvUserIcon = view;
    // The debouncing listener drops a second click posted before the first has been handled, then
    // forwards the click to the fragment's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views: they are found and cast into fields but get no listener.
    target.iv_header_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_header_right_icon, "field 'iv_header_right_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.gridview_button = Utils.findRequiredViewAsType(source, R.id.gridview_button, "field 'gridview_button'", GridView.class);
    view = Utils.findRequiredView(source, R.id.rlay_info, "field 'rlay_info' and method 'onClick'");
    target.rlay_info = Utils.castView(view, R.id.rlay_info, "field 'rlay_info'", RelativeLayout.class);
    viewRlayInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_friend_num = Utils.findRequiredViewAsType(source, R.id.tv_friend_num, "field 'tv_friend_num'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", AppCompatTextView.class);
    target.llay_points = Utils.findRequiredViewAsType(source, R.id.llay_points, "field 'llay_points'", RelativeLayout.class);
    // Ids bound only for clicks; no fragment field receives these views.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_zsxxda, "method 'onClick'");
    viewLlayZsxxda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrlay_fk, "method 'onClick'");
    viewRrlayFk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlay_help, "method 'onClick'");
    viewRlayHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_friends, "method 'onClick'");
    viewLlayFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineNewHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they stop holding the layout after unbinding.
    target.iv_avator = null;
    target.iv_header_right_icon = null;
    target.tv_name = null;
    target.gridview_button = null;
    target.rlay_info = null;
    target.tv_friend_num = null;
    target.tv_points = null;
    target.llay_points = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
    viewRlayInfo.setOnClickListener(null);
    viewRlayInfo = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLlayZsxxda.setOnClickListener(null);
    viewLlayZsxxda = null;
    viewRrlayFk.setOnClickListener(null);
    viewRrlayFk = null;
    viewRlayHelp.setOnClickListener(null);
    viewRlayHelp = null;
    viewLlayFriends.setOnClickListener(null);
    viewLlayFriends = null;
  }
}
