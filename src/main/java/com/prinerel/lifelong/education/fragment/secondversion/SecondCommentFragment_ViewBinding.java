/*
 * Binds five of the comment fragment's view fields and sends clicks on three views to its onClick
 * method. The constructor looks up each view by id in the inflated source, and it keeps each click
 * target so the listener can be detached later. unbind() clears the fields and listeners, and it
 * throws if called a second time.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class SecondCommentFragment_ViewBinding implements Unbinder {
  private SecondCommentFragment target;

  /**
   * These View fields exist only so unbind() can remove the click listeners. Of the three, only
   * llay_comment_min is also a fragment field.
   */
  private View llayCommentMinView;

  private View ivSuoxiaoView;

  private View llaySendView;

  public SecondCommentFragment_ViewBinding(final SecondCommentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // llay_comment_min is both a field and a click target, so it is found once, cast to
    // LinearLayout, and given the listener.
    view = Utils.findRequiredView(source, R.id.llay_comment_min, "field 'llay_comment_min' and method 'onClick'");
    target.llay_comment_min = Utils.castView(view, R.id.llay_comment_min, "field 'llay_comment_min'", LinearLayout.class);
    llayCommentMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which switches on the clicked view's id.
        target.onClick(p0);
      }
    });
    target.rrlay_comment_max = Utils.findRequiredViewAsType(source, R.id.rrlay_comment_max, "field 'rrlay_comment_max'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_suoxiao, "method 'onClick'");
    ivSuoxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_send, "method 'onClick'");
    llaySendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecondCommentFragment target = this.target;
    // Clearing target first makes a repeated unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_study = null;
    target.refreshLayout = null;
    target.et_content = null;
    target.llay_comment_min = null;
    target.rrlay_comment_max = null;

    // The listeners capture the fragment, so they are removed before the view references are
    // dropped.
    llayCommentMinView.setOnClickListener(null);
    llayCommentMinView = null;
    ivSuoxiaoView.setOnClickListener(null);
    ivSuoxiaoView = null;
    llaySendView.setOnClickListener(null);
    llaySendView = null;
  }
}
