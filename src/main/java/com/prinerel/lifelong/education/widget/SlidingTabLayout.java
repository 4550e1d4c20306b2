package com.prinerel.lifelong.education.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's tab strip: FlycoTabLayout's sliding tabs (titles bound to a ViewPager, message
 * dots placed with setMsgMargin), under the app's own name so its layouts can refer to it.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
