/*
 * Binds OucAddFriendActivity's message input, title bar and two image views to its layout, and
 * routes four clicks, on the course and store images, the back icon and llay_addfriend, to one
 * onClick method. unbind clears the five fields and takes off all four listeners.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucAddFriendActivity_ViewBinding implements Unbinder {
  private OucAddFriendActivity target;

  private View viewIvCourse;

  private View viewIvStore;

  private View viewIvBack;

  private View viewLlayAddfriend;

  public OucAddFriendActivity_ViewBinding(OucAddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucAddFriendActivity_ViewBinding(final OucAddFriendActivity target, View source) {
    this.target = target;

    View view;
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    // iv_course is both a field and a click target, so the view is found once, cast to ImageView
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_course, "field 'iv_course' and method 'onClick'");
    // castView throws if the view with this id is not an ImageView, naming the field in its
    // message.
    target.iv_course = Utils.castView(view, R.id.iv_course, "field 'iv_course'", ImageView.class);
    viewIvCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for iv_store: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_store, "field 'iv_store' and method 'onClick'");
    target.iv_store = Utils.castView(view, R.id.iv_store, "field 'iv_store'", ImageView.class);
    viewIvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    // The back icon and llay_addfriend have no field, only a listener, so they are kept only in
    // viewIvBack and viewLlayAddfriend for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_addfriend, "method 'onClick'");
    viewLlayAddfriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucAddFriendActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_message = null;
    target.iv_course = null;
    target.iv_store = null;
    target.title = null;
    target.llay_title = null;

    viewIvCourse.setOnClickListener(null);
    viewIvCourse = null;
    viewIvStore.setOnClickListener(null);
    viewIvStore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlayAddfriend.setOnClickListener(null);
    viewLlayAddfriend = null;
  }
}
