/*
 * Binds OucLibraryCourseActivity's course list, title bar, refresh layout and title text to its
 * fields, and sends back-button taps to the activity's onClick. unbind nulls those fields and
 * removes the listener. A repeated call throws.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucLibraryCourseActivity_ViewBinding implements Unbinder {
  private OucLibraryCourseActivity target;

  private View viewIvBack;

  public OucLibraryCourseActivity_ViewBinding(OucLibraryCourseActivity target) {
    // Looks views up under the decor view, so the activity has to set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public OucLibraryCourseActivity_ViewBinding(final OucLibraryCourseActivity target, View source) {
    this.target = target;

    View view;
    // The field recyclerView_study is filled from the id recyclerView_course. The names differ, so
    // a search for one will not find the other.
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerView_study'", RecyclerView.class);
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    OucLibraryCourseActivity target = this.target;
    // A second unbind finds target null and throws, which stops the cleared views from being
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_study = null;
    target.llay_title = null;
    target.refreshLayout = null;
    target.title = null;

    // The listener captured target, so removing it drops the back view's reference to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
