/*
 * Binds OucFeedBackActivity's title bar, title and the form container llay_information by id. Taps
 * on back and submit are forwarded through debounced listeners to the activity's onClick. unbind
 * clears the three fields and both listeners.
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

public class OucFeedBackActivity_ViewBinding implements Unbinder {
  private OucFeedBackActivity target;

  private View viewIvBack;

  /**
   * Kept so unbind can detach the submit listener; the activity holds no field for this view.
   */
  private View viewLlaySubmit;

  public OucFeedBackActivity_ViewBinding(OucFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucFeedBackActivity_ViewBinding(final OucFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // llay_information must be a LinearLayout, since the activity builds its feedback form inside
    // it.
    target.llay_information = Utils.findRequiredViewAsType(source, R.id.llay_information, "field 'llay_information'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_submit, "method 'onClick'");
    viewLlaySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucFeedBackActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.llay_information = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlaySubmit.setOnClickListener(null);
    viewLlaySubmit = null;
  }
}
