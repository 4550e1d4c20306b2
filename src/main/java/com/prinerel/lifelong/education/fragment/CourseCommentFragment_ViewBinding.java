package com.prinerel.lifelong.education.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

/**
 * Binds the comment list, its refresh layout and the input box, and sends taps on tv_send to
 * onClick; unbind() undoes this and throws if called twice.
 */
public class CourseCommentFragment_ViewBinding implements Unbinder {
  private CourseCommentFragment target;

  /**
   * Held only so unbind() can clear the listener, which captures the fragment.
   */
  private View tvSendView;

  public CourseCommentFragment_ViewBinding(final CourseCommentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_study = null;
    target.refreshLayout = null;
    target.et_content = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
