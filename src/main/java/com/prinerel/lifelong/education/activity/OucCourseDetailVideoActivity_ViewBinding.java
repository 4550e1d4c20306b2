/*
 * Connects an OucCourseDetailVideoActivity to the views of its layout. The constructor looks up
 * each view by resource id and stores it in the matching field of the activity. It also attaches
 * click listeners to six of the views, and each listener forwards to the activity's single
 * onClick(View) method. The binding keeps the target and every clicked view, so that unbind() can
 * later null the activity's view fields and detach all the listeners. Construction needs the
 * layout to be present already, and unbind() may run only once.
 */
package com.prinerel.lifelong.education.activity;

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

public class OucCourseDetailVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind is
   * detected.
   */
  private OucCourseDetailVideoActivity target;

  /**
   * Each view that has a click listener is also kept here, only so unbind() can remove that
   * listener afterwards.
   */
  private View ivExpandView;

  private View ivStoreView;

  private View llayNrfkView;

  private View tvNumView;

  private View ivCloseView;

  private View tvAllView;

  public OucCourseDetailVideoActivity_ViewBinding(OucCourseDetailVideoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public OucCourseDetailVideoActivity_ViewBinding(final OucCourseDetailVideoActivity target,
      View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is not found or the view has the
    // wrong type. The string argument is the text used in that message.
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_jg_name = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'tv_jg_name'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.llay_introduce = Utils.findRequiredViewAsType(source, R.id.llay_introduce, "field 'llay_introduce'", LinearLayout.class);
    // Clickable views are first found as a plain View, so the same object can be cast into the
    // activity field and also kept here for listener removal.
    View view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onClick'");
    target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
    ivExpandView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending. It
    // passes the clicked view to onClick, so that method can tell the sources apart by the view.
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
    ivStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_nrfk, "field 'llay_nrfk' and method 'onClick'");
    target.llay_nrfk = Utils.castView(view, R.id.llay_nrfk, "field 'llay_nrfk'", LinearLayout.class);
    llayNrfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relay_user = Utils.findRequiredViewAsType(source, R.id.relay_user, "field 'relay_user'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_layout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'view_layout'", RelativeLayout.class);
    // iv_close and tv_all have no activity field. Only their listener is attached, so this binding
    // holds the only stored reference to each view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucCourseDetailVideoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else, so the binding counts as unbound even if a
    // step below fails.
    this.target = null;

    // Nulling the fields keeps the activity from reaching these views after unbinding.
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
    target.llay_nrfk = null;
    target.relay_user = null;
    target.tv_num = null;
    target.view_layout = null;

    // The anonymous listeners capture target, so removing them drops each view's reference to the
    // activity.
    ivExpandView.setOnClickListener(null);
    ivExpandView = null;
    ivStoreView.setOnClickListener(null);
    ivStoreView = null;
    llayNrfkView.setOnClickListener(null);
    llayNrfkView = null;
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
