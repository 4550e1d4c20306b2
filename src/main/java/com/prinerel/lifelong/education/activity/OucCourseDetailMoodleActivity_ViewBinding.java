/*
 * Connects OucCourseDetailMoodleActivity's course detail layout to the activity. The constructor
 * finds every view by id in the root, stores the ones the activity reads as fields, and gives
 * eight tappable views a debounced listener that forwards to the activity's single onClick. Views
 * that are both a field and a click target are looked up once and cast, while back and share are
 * bound for clicks only. unbind then nulls the twenty-two fields and detaches all eight listeners,
 * and a second call throws.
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

public class OucCourseDetailMoodleActivity_ViewBinding implements Unbinder {
  private OucCourseDetailMoodleActivity target;

  /**
   * One reference per clickable view, kept only so unbind can clear its listener; each is set in
   * the constructor and nulled in unbind.
   */
  private View viewIvExpand;

  private View viewIvStore;

  private View viewIvLike;

  private View viewLlayStudy;

  private View viewTvNum;

  private View viewLlayNrfk;

  private View viewIvBack;

  private View viewLlayShare;

  public OucCourseDetailMoodleActivity_ViewBinding(OucCourseDetailMoodleActivity target) {
    // Searches the window's decor view, which contains these ids only once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public OucCourseDetailMoodleActivity_ViewBinding(final OucCourseDetailMoodleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view once under a message naming both the field and the method,
    // so a failed lookup reports both uses; castView then checks it is an ImageView before
    // assigning it.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onClick'");
    target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
    viewIvExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store, "field 'iv_store' and method 'onClick'");
    target.iv_store = Utils.castView(view, R.id.iv_store, "field 'iv_store'", ImageView.class);
    viewIvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    viewIvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views go through findRequiredViewAsType, which finds and type-checks in one
    // call and attaches no listener.
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_jg_name = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'tv_jg_name'", TextView.class);
    target.llay_teacher = Utils.findRequiredViewAsType(source, R.id.llay_teacher, "field 'llay_teacher'", LinearLayout.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.recyclerView_tag = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag, "field 'recyclerView_tag'", RecyclerView.class);
    target.recyclerView_like = Utils.findRequiredViewAsType(source, R.id.recyclerView_like, "field 'recyclerView_like'", RecyclerView.class);
    target.tv_goStudy = Utils.findRequiredViewAsType(source, R.id.tv_goStudy, "field 'tv_goStudy'", TextView.class);
    target.llay_note = Utils.findRequiredViewAsType(source, R.id.llay_note, "field 'llay_note'", LinearLayout.class);
    target.llay_introduce = Utils.findRequiredViewAsType(source, R.id.llay_introduce, "field 'llay_introduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llay_study, "field 'llay_study' and method 'onClick'");
    target.llay_study = Utils.castView(view, R.id.llay_study, "field 'llay_study'", LinearLayout.class);
    viewLlayStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView_user = Utils.findRequiredViewAsType(source, R.id.recyclerView_user, "field 'recyclerView_user'", RecyclerView.class);
    // tv_num is read by the activity and is also clickable, so it follows the same find, cast and
    // keep pattern as the icons above.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    viewTvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_nrfk, "field 'llay_nrfk' and method 'onClick'");
    target.llay_nrfk = Utils.castView(view, R.id.llay_nrfk, "field 'llay_nrfk'", LinearLayout.class);
    viewLlayNrfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // polyv_video_view is bound as a plain ImageView, so the layout view with this id must be an
    // ImageView or the cast fails.
    target.polyv_video_view = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'polyv_video_view'", ImageView.class);
    target.relay_user = Utils.findRequiredViewAsType(source, R.id.relay_user, "field 'relay_user'", RelativeLayout.class);
    target.relay_top = Utils.findRequiredViewAsType(source, R.id.relay_top, "field 'relay_top'", RelativeLayout.class);
    // The id is llay_price but the field is llay_pricel; only the id decides which view is found,
    // so renaming either side means updating this line.
    target.llay_pricel = Utils.findRequiredViewAsType(source, R.id.llay_price, "field 'llay_pricel'", LinearLayout.class);
    target.tv_price_show = Utils.findRequiredViewAsType(source, R.id.tv_price_show, "field 'tv_price_show'", TextView.class);
    // Back and share have no activity field, so their views live only in viewIvBack and
    // viewLlayShare.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_share, "method 'onClick'");
    viewLlayShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OucCourseDetailMoodleActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_expand = null;
    target.iv_store = null;
    target.iv_like = null;
    target.tv_course_name = null;
    target.tv_jg_name = null;
    target.llay_teacher = null;
    target.tv_teacher_name = null;
    target.tv_introduce = null;
    target.recyclerView_tag = null;
    target.recyclerView_like = null;
    target.tv_goStudy = null;
    target.llay_note = null;
    target.llay_introduce = null;
    target.llay_study = null;
    target.recyclerView_user = null;
    target.tv_num = null;
    target.llay_nrfk = null;
    target.polyv_video_view = null;
    target.relay_user = null;
    target.relay_top = null;
    target.llay_pricel = null;
    target.tv_price_show = null;

    // Listeners are removed through the held view references, not through target's fields, which
    // covers back and share as well as the views that have fields.
    viewIvExpand.setOnClickListener(null);
    viewIvExpand = null;
    viewIvStore.setOnClickListener(null);
    viewIvStore = null;
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewLlayStudy.setOnClickListener(null);
    viewLlayStudy = null;
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewLlayNrfk.setOnClickListener(null);
    viewLlayNrfk = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlayShare.setOnClickListener(null);
    viewLlayShare = null;
  }
}
