/*
 * Connects OucFillingCertifitionActivity's view fields and click handling to a view tree, and
 * undoes this in unbind. Each required view is looked up by id, and the quoted field or method
 * text describes it if it is missing. Clicks on iv_back and llay_save pass through a
 * DebouncingOnClickListener to target.onClick. The two clickable views are kept in fields so
 * unbind can remove their listeners.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucFillingCertifitionActivity_ViewBinding implements Unbinder {
  private OucFillingCertifitionActivity target;

  private View viewIvBack;

  private View viewLlaySave;

  public OucFillingCertifitionActivity_ViewBinding(OucFillingCertifitionActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OucFillingCertifitionActivity_ViewBinding(final OucFillingCertifitionActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_save, "method 'onClick'");
    viewLlaySave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OucFillingCertifitionActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llay_title = null;
    target.tv_name = null;
    target.et_name = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlaySave.setOnClickListener(null);
    viewLlaySave = null;
  }
}
