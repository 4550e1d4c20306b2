/*
 * Binds the personal-information screen's views to the activity's fields and sends clicks on the
 * avatar, the name, the back button and the hide row to the activity's one onClick. The
 * constructor looks up each id under a root view and stores the typed view on the target.
 * ButterKnife's Utils throws if an id is missing or the view has the wrong type, so the layout
 * must contain every id listed here. The four clickable views are also kept in this binding's own
 * fields so that unbind can detach their listeners. unbind may run only once per binding.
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

public class OucPersonInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as already cleared.
   */
  private OucPersonInformationActivity target;

  private View ivAvatorView;
  private View tvNameView;
  private View ivBackView;
  private View llayHideView;

  @UiThread
  public OucPersonInformationActivity_ViewBinding(OucPersonInformationActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucPersonInformationActivity_ViewBinding(final OucPersonInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView_interest = Utils.findRequiredViewAsType(source, R.id.recyclerView_interest, "field 'recyclerView_interest'", RecyclerView.class);
    // The avatar is both a field and a click source. It is found as a plain View, then cast for
    // the field, and the same instance gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'iv_avator' and method 'onClick'");
    target.iv_avator = Utils.castView(view, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    ivAvatorView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.iv_tel_hide = Utils.findRequiredViewAsType(source, R.id.iv_tel_hide, "field 'iv_tel_hide'", ImageView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    // The back button has no field on the target, so this binding's own field is the only
    // reference used to detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_hide, "method 'onClick'");
    llayHideView = view;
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
    OucPersonInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView_interest = null;
    target.iv_avator = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_email = null;
    target.iv_tel_hide = null;
    target.llay_title = null;

    // Each listener is an inner object that captures the target. Removing it from the view drops
    // the link from the view back to the activity.
    ivAvatorView.setOnClickListener(null);
    ivAvatorView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llayHideView.setOnClickListener(null);
    llayHideView = null;
  }
}
