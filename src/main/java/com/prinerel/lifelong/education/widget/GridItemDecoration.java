package com.prinerel.lifelong.education.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the drawable given to setDrawable as a divider between the items of a list laid out in
 * the given orientation (LinearLayoutManager.VERTICAL or HORIZONTAL).
 */
public class GridItemDecoration extends DividerItemDecoration {

    public GridItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
