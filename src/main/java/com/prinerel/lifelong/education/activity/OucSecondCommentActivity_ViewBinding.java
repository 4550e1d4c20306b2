/*
 * Binds the second-level comment screen. It fills twelve activity fields: title bar, reply list, a
 * delete row, the input box, the parent comment's avatar, name, text, count and like icon, and the
 * collapsed and expanded comment panels. Five views send clicks to the activity's onClick: the
 * collapsed panel, back, like, the shrink icon and send. Only the collapsed panel is both a field
 * and a click source. The other four are held solely by this binding for unbind. unbind must be
 * called once, and it clears every field and listener this constructor set.
 */
package com.prinerel.lifelong.education.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class OucSecondCommentActivity_ViewBinding implements Unbinder {
  private OucSecondCommentActivity target;

  /**
   * Holds the same view as target.llay_comment_min, so unbind can remove its listener after that
   * field is nulled.
   */
  private View llayCommentMinView;
  private View ivBackView;
  private View llayLikeView;
  private View ivSuoxiaoView;
  private View llaySendView;

  @UiThread
  public OucSecondCommentActivity_ViewBinding(OucSecondCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OucSecondCommentActivity_ViewBinding(final OucSecondCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType checks both that the id exists and that the view has the stated
    // class, and throws otherwise.
    target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
    target.rlay_delete = Utils.findRequiredViewAsType(source, R.id.rlay_delete, "field 'rlay_delete'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    // Found as a plain View first because the same instance is needed twice: cast for the field,
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.llay_comment_min, "field 'llay_comment_min' and method 'onClick'");
    target.llay_comment_min = Utils.castView(view, R.id.llay_comment_min, "field 'llay_comment_min'", LinearLayout.class);
    llayCommentMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The expanded panel is bound as a field only. No listener is attached, so any clicks inside
    // it are not routed through this binding.
    target.rrlay_comment_max = Utils.findRequiredViewAsType(source, R.id.rrlay_comment_max, "field 'rrlay_comment_max'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The like row receives the clicks, while iv_like above is a separate field.
    view = Utils.findRequiredView(source, R.id.llay_like, "method 'onClick'");
    llayLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suoxiao, "method 'onClick'");
    ivSuoxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Send is a click target only. Reading et_content is left to the activity's onClick.
    view = Utils.findRequiredView(source, R.id.llay_send, "method 'onClick'");
    llaySendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OucSecondCommentActivity target = this.target;
    // Throws on a repeat call, so the activity must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llay_title = null;
    target.title = null;
    target.recyclerView_study = null;
    target.rlay_delete = null;
    target.et_content = null;
    target.iv_avator = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_num = null;
    target.iv_like = null;
    target.llay_comment_min = null;
    target.rrlay_comment_max = null;

    // Listeners are removed in the order they were attached. Each was stored during construction,
    // so none is null before the first unbind.
    llayCommentMinView.setOnClickListener(null);
    llayCommentMinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llayLikeView.setOnClickListener(null);
    llayLikeView = null;
    ivSuoxiaoView.setOnClickListener(null);
    ivSuoxiaoView = null;
    llaySendView.setOnClickListener(null);
    llaySendView = null;
  }
}
