/*
 * Binds OucCompletionCertifitionDetailActivity's title bar, title and certificate image by id. It
 * hooks the back and save controls to the activity's single onClick, which tells them apart by
 * view id. unbind clears the fields and removes both listeners.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucCompletionCertifitionDetailActivity_ViewBinding implements Unbinder {
  private OucCompletionCertifitionDetailActivity target;

  private View viewIvBack;

  /**
   * Held only so unbind can remove the save control's listener; the activity has no field for this
   * view.
   */
  private View viewLlaySaveXfyh;

  public OucCompletionCertifitionDetailActivity_ViewBinding(OucCompletionCertifitionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucCompletionCertifitionDetailActivity_ViewBinding(final OucCompletionCertifitionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_certifition = Utils.findRequiredViewAsType(source, R.id.iv_certifition, "field 'iv_certifition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each control gets its own debounced listener, so rapid repeated taps on save are filtered
    // before onClick can send another createAchievement.
    view = Utils.findRequiredView(source, R.id.llay_save_xfyh, "method 'onClick'");
    viewLlaySaveXfyh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucCompletionCertifitionDetailActivity target = this.target;
    // Throws if unbind already ran, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.iv_certifition = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlaySaveXfyh.setOnClickListener(null);
    viewLlaySaveXfyh = null;
  }
}
