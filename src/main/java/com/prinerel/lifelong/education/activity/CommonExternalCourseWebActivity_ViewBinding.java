/*
 * Connects CommonExternalCourseWebActivity's annotated fields and back-button handler to the views
 * of its layout, and undoes both in unbind so the views no longer point at the activity.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class CommonExternalCourseWebActivity_ViewBinding implements Unbinder {
  private CommonExternalCourseWebActivity target;

  private View viewIvBack;

  public CommonExternalCourseWebActivity_ViewBinding(CommonExternalCourseWebActivity target) {
    // Without a given root, views are looked up in the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CommonExternalCourseWebActivity_ViewBinding(final CommonExternalCourseWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // A debouncing listener drops a second click that comes before the first has been handled, so
    // a quick double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonExternalCourseWebActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mtitle = null;
    target.llay_title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
