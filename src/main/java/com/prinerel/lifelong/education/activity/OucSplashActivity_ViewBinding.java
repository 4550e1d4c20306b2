/*
 * Finds the splash's root layout and image view by id and stores them in the activity's fields,
 * failing on a missing id. unbind clears both once and throws if called again.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucSplashActivity_ViewBinding implements Unbinder {
  private OucSplashActivity target;

  public OucSplashActivity_ViewBinding(OucSplashActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OucSplashActivity_ViewBinding(OucSplashActivity target, View source) {
    this.target = target;

    target.splash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", LinearLayout.class);
    target.iv_splash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'iv_splash'", ImageView.class);
  }

  @Override
  public void unbind() {
    OucSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash = null;
    target.iv_splash = null;
  }
}
