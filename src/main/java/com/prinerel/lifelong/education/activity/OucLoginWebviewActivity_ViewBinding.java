/*
 * Sets the activity's container field from R.id.web_container, throwing if that view is missing,
 * and clears it on unbind; unbind may run only once.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucLoginWebviewActivity_ViewBinding implements Unbinder {
  private OucLoginWebviewActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole inflated layout.
   */
  public OucLoginWebviewActivity_ViewBinding(OucLoginWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OucLoginWebviewActivity_ViewBinding(OucLoginWebviewActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OucLoginWebviewActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
