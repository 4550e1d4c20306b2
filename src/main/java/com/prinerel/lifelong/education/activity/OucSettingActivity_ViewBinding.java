/*
 * Connects OucSettingActivity's annotated fields and its onClick handler to views in a layout
 * tree, and undoes that wiring in unbind. The constructor looks up each required view and stores
 * it either in the activity's field or in a private field here. It then attaches a debouncing
 * listener that forwards clicks to target.onClick. unbind may run only once: it nulls the
 * activity's view fields, removes every listener and drops the views it holds.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private OucSettingActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View logoutView;

  private View backView;

  private View personView;

  private View privacyView;

  private View aggreeView;

  private View splashView;

  public OucSettingActivity_ViewBinding(OucSettingActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OucSettingActivity_ViewBinding(final OucSettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    // The logout row is both a field and a click source, so it is found once, cast to LinearLayout
    // for the field and then given a listener; findRequiredView throws when the id is missing and
    // names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.llay_logout, "field 'llay_logout' and method 'onClick'");
    target.llay_logout = Utils.castView(view, R.id.llay_logout, "field 'llay_logout'", LinearLayout.class);
    logoutView = view;
    // The debouncing listener ignores a click that arrives right after one it just handled, so a
    // fast double tap cannot run the logout path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The back, person, privacy, agreement and splash views have no field in the activity; they
    // exist only to route clicks to onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_person, "method 'onClick'");
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_aggree, "method 'onClick'");
    aggreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_splash, "method 'onClick'");
    splashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucSettingActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llay_title = null;
    target.llay_logout = null;
    target.tv_version = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    personView.setOnClickListener(null);
    personView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    aggreeView.setOnClickListener(null);
    aggreeView = null;
    splashView.setOnClickListener(null);
    splashView = null;
  }
}
