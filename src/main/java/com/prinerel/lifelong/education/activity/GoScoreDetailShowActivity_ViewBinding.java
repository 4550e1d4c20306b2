/*
 * Finds the score-detail screen's views under a root view and stores each one in the activity's
 * matching field. It also routes taps on the back view and the comment area to the activity's
 * single onClick method. The one-argument constructor searches the window's decor view, so it
 * works only after the activity's content view has been set. unbind undoes all of this: it drops
 * the activity reference, nulls every field and removes both listeners, and it may run only once
 * per binding.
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
import com.prinerel.lifelong.education.progressbar.ProgressButton;
import com.prinerel.lifelong.education.widget.ratingstar.RatingStarView;

public class GoScoreDetailShowActivity_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run; unbind uses that null to reject a second call.
     */
    private GoScoreDetailShowActivity target;

    /**
     * Kept only so unbind can remove the listener set on the iv_back view.
     */
    private View viewIvBack;
    /**
     * Same role for the llay_comment view.
     */
    private View viewLlayComment;

    /**
     * Searching from the decor view means ids are looked up across the whole window, not just one
     * subtree.
     */
    public GoScoreDetailShowActivity_ViewBinding(GoScoreDetailShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException quoting the given description if the id
     * is absent or the view has another type. A layout that drops or retypes one of these views
     * therefore fails here, at bind time, rather than with a null later.
     */
    public GoScoreDetailShowActivity_ViewBinding(final GoScoreDetailShowActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.llay_title = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llay_title'", RelativeLayout.class);
        target.recycler_score = Utils.findRequiredViewAsType(source, R.id.recycler_score, "field 'recycler_score'", RecyclerView.class);
        target.tv_applause_rate = Utils.findRequiredViewAsType(source, R.id.tv_applause_rate, "field 'tv_applause_rate'", TextView.class);
        target.tv_applause_num = Utils.findRequiredViewAsType(source, R.id.tv_applause_num, "field 'tv_applause_num'", TextView.class);
        target.tv_mid_num = Utils.findRequiredViewAsType(source, R.id.tv_mid_num, "field 'tv_mid_num'", TextView.class);
        target.tv_low_num = Utils.findRequiredViewAsType(source, R.id.tv_low_num, "field 'tv_low_num'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.starView = Utils.findRequiredViewAsType(source, R.id.starview, "field 'starView'", RatingStarView.class);
        target.progress_five = Utils.findRequiredViewAsType(source, R.id.progress_five, "field 'progress_five'", ProgressButton.class);
        target.progress_four = Utils.findRequiredViewAsType(source, R.id.progress_four, "field 'progress_four'", ProgressButton.class);
        target.progress_three = Utils.findRequiredViewAsType(source, R.id.progress_three, "field 'progress_three'", ProgressButton.class);
        target.progress_two = Utils.findRequiredViewAsType(source, R.id.progress_two, "field 'progress_two'", ProgressButton.class);
        target.progress_one = Utils.findRequiredViewAsType(source, R.id.progress_one, "field 'progress_one'", ProgressButton.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
        target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
        target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The description names the handler rather than a field, so a missing view reports which
        // click binding needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // The debouncing listener ignores a tap that arrives right after another, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        // Both views share one onClick, so the activity must tell them apart by the clicked view's
        // id.
        view = Utils.findRequiredView(source, R.id.llay_comment, "method 'onClick'");
        viewLlayComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the fields can still be cleared after the shared reference is
        // set to null.
        GoScoreDetailShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.llay_title = null;
        target.recycler_score = null;
        target.tv_applause_rate = null;
        target.tv_applause_num = null;
        target.tv_mid_num = null;
        target.tv_low_num = null;
        target.tv_score = null;
        target.starView = null;
        target.progress_five = null;
        target.progress_four = null;
        target.progress_three = null;
        target.progress_two = null;
        target.progress_one = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_three = null;
        target.tv_four = null;
        target.tv_five = null;
        target.refreshLayout = null;

        // Removing the listeners breaks the link from the views to the anonymous listeners, which
        // hold the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlayComment.setOnClickListener(null);
        viewLlayComment = null;
    }
}
