/*
 * Binds OucCompletionCertificateActivity's title bar, title, tab strip and pager by id onto its
 * fields and sends back-button taps to its onClick, which finishes the activity; unbind clears the
 * fields and the listener.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinerel.lifelong.education.R;

public class OucCompletionCertificateActivity_ViewBinding implements Unbinder {
  private OucCompletionCertificateActivity target;

  private View viewIvBack;

  public OucCompletionCertificateActivity_ViewBinding(OucCompletionCertificateActivity target) {
    // The decor view is searched, so construction must follow setContentView for the required
    // views to exist.
    this(target, target.getWindow().getDecorView());
  }

  public OucCompletionCertificateActivity_ViewBinding(final OucCompletionCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field is mtabLayout while the id is tablayout; the names need not match, only the id and
    // the SlidingTabLayout type.
    target.mtabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mtabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucCompletionCertificateActivity target = this.target;
    // Guards against double unbinding: target is null after the first call, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.mtabLayout = null;
    target.viewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
