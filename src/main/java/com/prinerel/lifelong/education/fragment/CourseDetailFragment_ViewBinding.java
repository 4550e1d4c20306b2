/*
 * Wires a CourseDetailFragment to the views of its inflated layout and later undoes that wiring.
 * The constructor looks up each view by resource id and stores the typed view in the fragment's
 * fields. For nine clickable views it attaches a debouncing listener that forwards the click to
 * the fragment's single onClick method. Those nine views are also kept in this object's own fields
 * so that unbind can detach their listeners. unbind is meant to run once after construction; a
 * second call throws because the target reference has already been cleared.
 */
package com.prinerel.lifelong.education.fragment;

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

public class CourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private CourseDetailFragment target;

  /**
   * Click targets are kept here, apart from the fragment's fields, because four of them (close,
   * all, note, share) have no fragment field and unbind still needs them to remove their
   * listeners.
   */
  private View iv_expandView;

  private View iv_storeView;

  private View iv_likeView;

  private View llay_nrfkView;

  private View tv_numView;

  private View iv_closeView;

  private View tv_allView;

  private View llay_noteView;

  private View llay_shareView;

  /**
   * Every lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw using
   * the quoted description when the id is absent from source or the view has another type. A
   * layout lacking any of these ids therefore fails here, at bind time, after the fields before it
   * have already been assigned.
   */
  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_jg_name = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'tv_jg_name'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.llay_introduce = Utils.findRequiredViewAsType(source, R.id.llay_introduce, "field 'llay_introduce'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast into the fragment field,
    // and then remembered in this object for unbind.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onClick'");
    target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
    iv_expandView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. Every click
    // target in this constructor forwards to the same target.onClick, which has to tell them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView_xuanji = Utils.findRequiredViewAsType(source, R.id.recyclerView_xuanji, "field 'recyclerView_xuanji'", RecyclerView.class);
    target.recyclerView_xuanji_two = Utils.findRequiredViewAsType(source, R.id.recyclerView_xuanji_two, "field 'recyclerView_xuanji_two'", RecyclerView.class);
    target.recyclerView_tag = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag, "field 'recyclerView_tag'", RecyclerView.class);
    target.recyclerView_like = Utils.findRequiredViewAsType(source, R.id.recyclerView_like, "field 'recyclerView_like'", RecyclerView.class);
    target.recyclerView_user = Utils.findRequiredViewAsType(source, R.id.recyclerView_user, "field 'recyclerView_user'", RecyclerView.class);
    target.llay_first = Utils.findRequiredViewAsType(source, R.id.llay_first, "field 'llay_first'", LinearLayout.class);
    target.llay_two = Utils.findRequiredViewAsType(source, R.id.llay_two, "field 'llay_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_store, "field 'iv_store' and method 'onClick'");
    target.iv_store = Utils.castView(view, R.id.iv_store, "field 'iv_store'", ImageView.class);
    iv_storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    iv_likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_nrfk, "field 'llay_nrfk' and method 'onClick'");
    target.llay_nrfk = Utils.castView(view, R.id.llay_nrfk, "field 'llay_nrfk'", LinearLayout.class);
    llay_nrfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relay_user = Utils.findRequiredViewAsType(source, R.id.relay_user, "field 'relay_user'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    tv_numView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click: the fragment has no field for this view, so nothing on target is
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    iv_closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tv_allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_note, "method 'onClick'");
    llay_noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_share, "method 'onClick'");
    llay_shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled, so a second call finds null and throws
    // instead of clearing twice.
    CourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views from this layout, so it cannot touch them after
    // unbinding and does not keep them reachable.
    target.tv_course_name = null;
    target.tv_jg_name = null;
    target.tv_teacher_name = null;
    target.tv_introduce = null;
    target.llay_introduce = null;
    target.iv_expand = null;
    target.recyclerView_xuanji = null;
    target.recyclerView_xuanji_two = null;
    target.recyclerView_tag = null;
    target.recyclerView_like = null;
    target.recyclerView_user = null;
    target.llay_first = null;
    target.llay_two = null;
    target.iv_store = null;
    target.iv_like = null;
    target.llay_nrfk = null;
    target.relay_user = null;
    target.tv_num = null;

    // Each listener is removed because it captures target, so a view that outlives the binding
    // would otherwise keep the fragment reachable.
    iv_expandView.setOnClickListener(null);
    iv_expandView = null;
    iv_storeView.setOnClickListener(null);
    iv_storeView = null;
    iv_likeView.setOnClickListener(null);
    iv_likeView = null;
    llay_nrfkView.setOnClickListener(null);
    llay_nrfkView = null;
    tv_numView.setOnClickListener(null);
    tv_numView = null;
    iv_closeView.setOnClickListener(null);
    iv_closeView = null;
    tv_allView.setOnClickListener(null);
    tv_allView = null;
    llay_noteView.setOnClickListener(null);
    llay_noteView = null;
    llay_shareView.setOnClickListener(null);
    llay_shareView = null;
  }
}
