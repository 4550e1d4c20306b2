/*
 * Binds a LiveClassIntroFragment to its inflated layout. The constructor looks up each required
 * view in the source tree and stores it in the fragment's fields. It also attaches debounced click
 * listeners to six views, and each listener forwards to the fragment's single onClick. Those six
 * views are kept in this class so unbind can detach their listeners later. After unbind runs, the
 * fragment's view fields are null, and a second unbind call throws.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

/**
 * Holds the fragment and the clickable views between construction and unbind. The fragment
 * reference is cleared on unbind and doubles as the "still bound" flag.
 */
public class LiveClassIntroFragment_ViewBinding implements Unbinder {
  private LiveClassIntroFragment target;

  /**
   * Each view that received a click listener is held so unbind can remove that listener. Only
   * iv_expand is also exposed as a fragment field; the other five are bound for their clicks
   * alone.
   */
  private View ivExpandView;

  private View rlayBzjgView;

  private View llayLikeView;

  private View llayStoreView;

  private View llayShareView;

  private View llayPayView;

  public LiveClassIntroFragment_ViewBinding(final LiveClassIntroFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // class. The quoted text names the field in that error.
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_jg_name = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'tv_jg_name'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_introduce_max = Utils.findRequiredViewAsType(source, R.id.tv_introduce_max, "field 'tv_introduce_max'", TextView.class);
    target.llay_introduce = Utils.findRequiredViewAsType(source, R.id.llay_introduce, "field 'llay_introduce'", LinearLayout.class);
    target.recyclerView_tag = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag, "field 'recyclerView_tag'", RecyclerView.class);
    target.recyclerView_like = Utils.findRequiredViewAsType(source, R.id.recyclerView_like, "field 'recyclerView_like'", RecyclerView.class);
    target.iv_store = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'iv_store'", ImageView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    // iv_expand both fills a field and takes a click. So lookup and cast are split: the untyped
    // view is kept for the listener and the unbind cleanup.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onClick'");
    target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
    ivExpandView = view;
    // DebouncingOnClickListener ignores further clicks arriving in quick succession after one it
    // has handled. Every listener passes v through, so onClick must tell the sources apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llay_price_content = Utils.findRequiredViewAsType(source, R.id.llay_price_content, "field 'llay_price_content'", LinearLayout.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.llay_page_content = Utils.findRequiredViewAsType(source, R.id.llay_page_content, "field 'llay_page_content'", LinearLayout.class);
    target.tv_course_num = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tv_course_num'", TextView.class);
    // rlay_bzjg is not stored on the fragment. Only its click is wired, so the error description
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.rlay_bzjg, "method 'onClick'");
    rlayBzjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_like, "method 'onClick'");
    llayLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_store, "method 'onClick'");
    llayStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_share, "method 'onClick'");
    llayShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_pay, "method 'onClick'");
    llayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a repeated
    // unbind fail fast with IllegalStateException.
    LiveClassIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so the views can be
    // freed while the fragment object remains.
    target.tv_course_name = null;
    target.tv_jg_name = null;
    target.tv_teacher_name = null;
    target.tv_introduce = null;
    target.tv_introduce_max = null;
    target.llay_introduce = null;
    target.recyclerView_tag = null;
    target.recyclerView_like = null;
    target.iv_store = null;
    target.iv_like = null;
    target.iv_expand = null;
    target.llay_price_content = null;
    target.tv_discount_price = null;
    target.tv_original_price = null;
    target.llay_page_content = null;
    target.tv_course_num = null;

    // Each listener captures target, so clearing them removes the path from these views back to
    // the fragment.
    ivExpandView.setOnClickListener(null);
    ivExpandView = null;
    rlayBzjgView.setOnClickListener(null);
    rlayBzjgView = null;
    llayLikeView.setOnClickListener(null);
    llayLikeView = null;
    llayStoreView.setOnClickListener(null);
    llayStoreView = null;
    llayShareView.setOnClickListener(null);
    llayShareView = null;
    llayPayView.setOnClickListener(null);
    llayPayView = null;
  }
}
