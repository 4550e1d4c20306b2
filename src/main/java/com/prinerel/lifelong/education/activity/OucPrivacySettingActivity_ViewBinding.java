/*
 * Binds the privacy-settings screen. It fills the activity's title bar and title text fields, and
 * routes clicks on the back button and the two setting rows to the activity's onClick. None of the
 * three clickable views is a field on the activity. The binding keeps them itself, and unbind uses
 * those references to remove the listeners. unbind clears the target's two fields, may be called
 * once, and throws on a second call.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucPrivacySettingActivity_ViewBinding implements Unbinder {
  private OucPrivacySettingActivity target;

  private View ivBackView;
  private View relayPersonView;
  private View relayPrivacyView;

  @UiThread
  public OucPrivacySettingActivity_ViewBinding(OucPrivacySettingActivity target) {
    // Searches from the decor view, so the lookups cover the whole window the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucPrivacySettingActivity_ViewBinding(final OucPrivacySettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The row is looked up only to attach a click listener. The activity tells it apart from the
    // other rows by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.relay_person, "method 'onClick'");
    relayPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_privacy, "method 'onClick'");
    relayPrivacyView = view;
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
    OucPrivacySettingActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;

    // The listener views are unhooked after the target's fields are nulled. A missing view would
    // have failed in the constructor, so these fields are non-null here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relayPersonView.setOnClickListener(null);
    relayPersonView = null;
    relayPrivacyView.setOnClickListener(null);
    relayPrivacyView = null;
  }
}
