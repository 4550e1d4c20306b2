/*
 * Binds the notice-detail screen: the notice text, the title bar and the title text, and sends
 * taps on the back button to onClick. unbind clears the fields and the listener, once.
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

public class OucNoticeDetailActivity_ViewBinding implements Unbinder {
  private OucNoticeDetailActivity target;

  private View ivBackView;

  /**
   * Main-thread only. The decor view is used as the lookup root, so setContentView has to have run
   * already.
   */
  @UiThread
  public OucNoticeDetailActivity_ViewBinding(OucNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucNoticeDetailActivity_ViewBinding(final OucNoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_content, llay_title and title are required. If any id is missing or has a different view
    // type, binding fails at once.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button has no field in the activity. Its view is kept only so unbind can remove the
    // listener.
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
    OucNoticeDetailActivity target = this.target;
    // target serves as the bound flag. After the first call it is null, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.llay_title = null;
    target.title = null;

    // Clearing the listener removes the captured target from the back view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
