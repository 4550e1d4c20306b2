/*
 * Connects SearchBookFragment's grid and refresh-layout fields to the views with those ids in its
 * inflated layout, and sets both fields back to null on unbind.
 */
package com.prinerel.lifelong.education.fragment.searchcourse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class SearchBookFragment_ViewBinding implements Unbinder {
    private SearchBookFragment target;

    public SearchBookFragment_ViewBinding(SearchBookFragment target, View source) {
        this.target = target;

        // The grid field is bound to the view id named for the study list, because this screen
        // reuses that layout.
        target.recyclerView_library = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerView_library'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout_study, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchBookFragment target = this.target;
        // Unbinding may happen only once. target is cleared first, so a second call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_library = null;
        target.refreshLayout = null;
    }
}
