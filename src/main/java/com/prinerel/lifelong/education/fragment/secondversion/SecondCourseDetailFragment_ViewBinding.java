/*
 * Connects a SecondCourseDetailFragment to the views inside its inflated layout, and later undoes
 * that link. The constructor looks up every required view in source, checks its type and stores it
 * in the fragment's fields. For the twelve clickable views it also keeps its own reference and
 * installs a debounced listener that forwards the click to the fragment's single onClick(View).
 * The constructor must run first and unbind exactly once after it. unbind nulls the fragment's
 * fields and detaches every listener, so the fragment no longer holds views from a layout that is
 * gone.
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

public class SecondCourseDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it and unbind clears it, so a null value
     * means the bindings have already been released.
     */
    private SecondCourseDetailFragment target;

    /**
     * These twelve fields hold only the views that get click listeners, so unbind can detach them
     * later. Views that are only assigned to fragment fields are not kept here, because the
     * fragment's own fields are nulled instead.
     */
    private View viewIvExpand;
    private View viewIvClose;
    private View viewIvCertifitionStatus;
    private View viewRlayBzjg;
    private View viewLlayUser;
    private View viewLlayStore;
    private View viewLlayLike;
    private View viewLlayShare;
    private View viewTvAll;
    private View viewLlayQrCode;
    private View viewLlayScoreMore;
    private View viewLlayScore;

    /**
     * source must contain every id listed below with the expected view type. A missing id or a
     * wrong type makes the Utils lookup throw, and the message carries the quoted field or method
     * description. So removing or retyping one of these views in the layout fails here at bind
     * time, not later as a null pointer inside the fragment.
     */
    public SecondCourseDetailFragment_ViewBinding(final SecondCourseDetailFragment target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that gets a click listener, whether or not it
        // also fills a fragment field.
        View view;
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_jg_name = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'tv_jg_name'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.tv_introduce_max = Utils.findRequiredViewAsType(source, R.id.tv_introduce_max, "field 'tv_introduce_max'", TextView.class);
        target.llay_introduce = Utils.findRequiredViewAsType(source, R.id.llay_introduce, "field 'llay_introduce'", LinearLayout.class);
        // iv_expand is both a fragment field and a click source. It is looked up once as a plain
        // View, stored in the field after a type-checked cast, and kept in viewIvExpand so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_expand, "field 'iv_expand' and method 'onClick'");
        target.iv_expand = Utils.castView(view, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
        viewIvExpand = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's reset
        // has run, so a quick double tap reaches onClick only once. Every listener here passes the
        // clicked view through, and the fragment tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The next run of views is field-only: they are typed lookups with no listener, and are
        // released in unbind just by nulling the field.
        target.recyclerView_xuanji = Utils.findRequiredViewAsType(source, R.id.recyclerView_xuanji, "field 'recyclerView_xuanji'", RecyclerView.class);
        target.recyclerView_xuanji_two = Utils.findRequiredViewAsType(source, R.id.recyclerView_xuanji_two, "field 'recyclerView_xuanji_two'", RecyclerView.class);
        target.recyclerView_tag = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag, "field 'recyclerView_tag'", RecyclerView.class);
        target.recyclerView_like = Utils.findRequiredViewAsType(source, R.id.recyclerView_like, "field 'recyclerView_like'", RecyclerView.class);
        target.recycler_score = Utils.findRequiredViewAsType(source, R.id.recycler_score, "field 'recycler_score'", RecyclerView.class);
        target.llay_first = Utils.findRequiredViewAsType(source, R.id.llay_first, "field 'llay_first'", LinearLayout.class);
        target.llay_two = Utils.findRequiredViewAsType(source, R.id.llay_two, "field 'llay_two'", LinearLayout.class);
        target.iv_store = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'iv_store'", ImageView.class);
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_select_num = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
        target.tv_select_num_two = Utils.findRequiredViewAsType(source, R.id.tv_select_num_two, "field 'tv_select_num_two'", TextView.class);
        target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
        target.tv_all_num_two = Utils.findRequiredViewAsType(source, R.id.tv_all_num_two, "field 'tv_all_num_two'", TextView.class);
        target.rlay_course_service = Utils.findRequiredViewAsType(source, R.id.rlay_course_service, "field 'rlay_course_service'", RelativeLayout.class);
        target.llay_page_content = Utils.findRequiredViewAsType(source, R.id.llay_page_content, "field 'llay_page_content'", LinearLayout.class);
        target.llay_like_course = Utils.findRequiredViewAsType(source, R.id.llay_like_course, "field 'llay_like_course'", LinearLayout.class);
        target.tv_course_num = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tv_course_num'", TextView.class);
        // iv_certifition_status follows the same pattern as iv_expand: it fills a field, takes a
        // click listener and is remembered in viewIvCertifitionStatus.
        view = Utils.findRequiredView(source, R.id.iv_certifition_status, "field 'iv_certifition_status' and method 'onClick'");
        target.iv_certifition_status = Utils.castView(view, R.id.iv_certifition_status, "field 'iv_certifition_status'", ImageView.class);
        viewIvCertifitionStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_score_num and tv_applause_rate are the last field-only lookups. Everything after them
        // is a click-only binding.
        target.tv_score_num = Utils.findRequiredViewAsType(source, R.id.tv_score_num, "field 'tv_score_num'", TextView.class);
        target.tv_applause_rate = Utils.findRequiredViewAsType(source, R.id.tv_applause_rate, "field 'tv_applause_rate'", TextView.class);
        // From here on the views only take clicks. No fragment field is set, so the local
        // reference is the only handle unbind has for removing the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llay_store, "method 'onClick'");
        viewLlayStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llay_like, "method 'onClick'");
        viewLlayLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llay_user, "method 'onClick'");
        viewLlayUser = view;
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
        view = Utils.findRequiredView(source, R.id.rlay_bzjg, "method 'onClick'");
        viewRlayBzjg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llay_qr_code, llay_score and llay_score_more also route to the same onClick, so adding a
        // new click source means adding a matching case in the fragment's onClick as well as a
        // field and an unbind step here.
        view = Utils.findRequiredView(source, R.id.llay_qr_code, "method 'onClick'");
        viewLlayQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llay_score, "method 'onClick'");
        viewLlayScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llay_score_more, "method 'onClick'");
        viewLlayScoreMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reads target into a local before clearing it, so a second call finds null and throws
     * IllegalStateException instead of silently doing nothing. The fragment's fields are cleared
     * only after that check passes.
     */
    @Override
    public void unbind() {
        SecondCourseDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the field assignments in the constructor. A field added there but
        // not cleared here would leave the fragment holding a view from a destroyed layout.
        target.tv_course_name = null;
        target.tv_jg_name = null;
        target.tv_teacher_name = null;
        target.tv_introduce = null;
        target.tv_introduce_max = null;
        target.llay_introduce = null;
        target.iv_expand = null;
        target.recyclerView_xuanji = null;
        target.recyclerView_xuanji_two = null;
        target.recyclerView_tag = null;
        target.recyclerView_like = null;
        target.recycler_score = null;
        target.llay_first = null;
        target.llay_two = null;
        target.iv_store = null;
        target.iv_like = null;
        target.tv_num = null;
        target.tv_select_num = null;
        target.tv_select_num_two = null;
        target.tv_all_num = null;
        target.tv_all_num_two = null;
        target.rlay_course_service = null;
        target.llay_page_content = null;
        target.llay_like_course = null;
        target.tv_course_num = null;
        target.iv_certifition_status = null;
        target.tv_score_num = null;
        target.tv_applause_rate = null;

        // Each listener is removed before its reference is dropped. The anonymous listener
        // captures target, so leaving it set would keep the fragment reachable from the view.
        viewIvExpand.setOnClickListener(null);
        viewIvExpand = null;
        viewIvCertifitionStatus.setOnClickListener(null);
        viewIvCertifitionStatus = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewLlayStore.setOnClickListener(null);
        viewLlayStore = null;
        viewLlayLike.setOnClickListener(null);
        viewLlayLike = null;
        viewLlayUser.setOnClickListener(null);
        viewLlayUser = null;
        viewLlayShare.setOnClickListener(null);
        viewLlayShare = null;
        viewRlayBzjg.setOnClickListener(null);
        viewRlayBzjg = null;
        viewLlayQrCode.setOnClickListener(null);
        viewLlayQrCode = null;
        viewLlayScore.setOnClickListener(null);
        viewLlayScore = null;
        viewLlayScoreMore.setOnClickListener(null);
        viewLlayScoreMore = null;
    }
}
