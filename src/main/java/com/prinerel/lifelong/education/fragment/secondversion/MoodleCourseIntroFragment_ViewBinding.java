/*
 * Binds the course intro fragment's views to its fields and routes clicks on eight of those views
 * to the fragment's single onClick method. The constructor looks up each view in the inflated
 * source view by id, checks its type, and stores it in a field of the target. For each of the
 * eight click targets it keeps the View in a private field and attaches a debouncing listener.
 * unbind() reverses this by clearing the target's fields, detaching every listener and dropping
 * the stored views. The constructor must run on a fully inflated layout, and unbind() may be
 * called only once.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class MoodleCourseIntroFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); setting it back to null is how a second unbind() call is
   * detected and rejected.
   */
  private MoodleCourseIntroFragment target;

  /**
   * This and the following View fields exist only so that unbind() can remove the click listeners.
   * Only iv_expand is also exposed as a field on the fragment.
   */
  private View ivExpandView;

  private View rlayBzjgView;

  private View llayLikeView;

  private View llayStoreView;

  private View llayShareView;

  private View llayPayView;

  private View llayStudyView;

  private View llayQrCodeView;

  /**
   * Every lookup here is required: if an id is missing from source, the Utils call fails, and the
   * quoted description names the field or method that needed it.
   */
  public MoodleCourseIntroFragment_ViewBinding(final MoodleCourseIntroFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and casts it to the given class, so a layout
    // whose view has another widget type fails here rather than later in the fragment.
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
    // iv_expand is needed both as a field and as a click target, so it is found once and then
    // cast. The same instance receives the listener and is stored for unbind().
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onClick'");
    target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
    ivExpandView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks and calls doClick only for a
    // click it accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.onClick, so the fragment must tell the source
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.rlay_course_service = Utils.findRequiredViewAsType(source, R.id.rlay_course_service, "field 'rlay_course_service'", RelativeLayout.class);
    target.llay_price_content = Utils.findRequiredViewAsType(source, R.id.llay_price_content, "field 'llay_price_content'", LinearLayout.class);
    target.llay_study_content = Utils.findRequiredViewAsType(source, R.id.llay_study_content, "field 'llay_study_content'", LinearLayout.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.llay_page_content = Utils.findRequiredViewAsType(source, R.id.llay_page_content, "field 'llay_page_content'", LinearLayout.class);
    target.tv_course_num = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tv_course_num'", TextView.class);
    // From here on, the views only have click handlers and no fragment field; the local reference
    // is all that keeps them reachable for unbind().
    view = Utils.findRequiredView(source, R.id.rlay_bzjg, "method 'onClick'");
    rlayBzjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_like, "method 'onClick'");
    llayLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_store, "method 'onClick'");
    llayStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_share, "method 'onClick'");
    llayShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_pay, "method 'onClick'");
    llayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_study, "method 'onClick'");
    llayStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_qr_code, "method 'onClick'");
    llayQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call throws instead of clearing twice.
    MoodleCourseIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops the fragment from keeping views of a destroyed layout
    // alive.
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
    target.rlay_course_service = null;
    target.llay_price_content = null;
    target.llay_study_content = null;
    target.tv_discount_price = null;
    target.tv_original_price = null;
    target.llay_page_content = null;
    target.tv_course_num = null;

    // Each anonymous listener captures target, so the listeners are removed from the views before
    // the stored references are dropped.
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
    llayStudyView.setOnClickListener(null);
    llayStudyView = null;
    llayQrCodeView.setOnClickListener(null);
    llayQrCodeView = null;
  }
}
