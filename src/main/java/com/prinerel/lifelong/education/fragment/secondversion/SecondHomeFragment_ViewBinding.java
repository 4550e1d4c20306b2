/*
 * Connects SecondHomeFragment to its layout. The constructor fills five view fields and routes
 * clicks on llay_scan through a debounced listener to the fragment's onClick. unbind may be called
 * only once; it clears those fields and removes the listener.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.widget.SlidingTabLayout;

public class SecondHomeFragment_ViewBinding implements Unbinder {
    private SecondHomeFragment target;

    /**
     * Holds the llay_scan view. It is kept only so unbind can detach its listener, since the
     * fragment has no field for it.
     */
    private View viewLlayScan;

    public SecondHomeFragment_ViewBinding(final SecondHomeFragment target, View source) {
        this.target = target;

        View view;
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_home, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage_home, "field 'viewPager'", ViewPager.class);
        // view_line is looked up without a type cast, because the field is declared as a plain
        // View.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.llay_searchBar = Utils.findRequiredViewAsType(source, R.id.llay_searchBar, "field 'llay_searchBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.llay_scan, "method 'onClick'");
        viewLlayScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecondHomeFragment target = this.target;
        // A second call finds target already null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.view_line = null;
        target.llay_searchBar = null;

        viewLlayScan.setOnClickListener(null);
        viewLlayScan = null;
    }
}
