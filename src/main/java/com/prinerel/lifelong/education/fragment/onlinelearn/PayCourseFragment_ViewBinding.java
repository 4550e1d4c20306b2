/*
 * Connects PayCourseFragment's list and refresh-layout fields to the views with those ids in its
 * inflated layout, and sets both fields back to null on unbind.
 */
package com.prinerel.lifelong.education.fragment.onlinelearn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class PayCourseFragment_ViewBinding implements Unbinder {
    private PayCourseFragment target;

    public PayCourseFragment_ViewBinding(PayCourseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.recyclerView_study = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_study'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCourseFragment target = this.target;
        // Unbinding may happen only once. target is cleared first, so a second call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_study = null;
        target.refreshLayout = null;
    }
}
