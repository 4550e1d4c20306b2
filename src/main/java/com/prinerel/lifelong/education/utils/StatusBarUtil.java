/*
 * Sets up the status bar in one of two ways: dark icons for a light page, or a black-tinted bar
 * with the page drawn under it and a chosen view padded clear of the bar.
 */
package com.prinerel.lifelong.education.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Dark status bar icons on a light page.
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The OR keeps the flags already set on the decor view.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Lays the page out under a transparent status bar; offsetView, when given, is pushed down
     * by the status bar's height.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, offsetView);
    }

    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View offsetView) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar backgrounds are enabled, so the colour set next
        // is the one that shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // statusBarAlpha is the alpha of a black tint, from 0 to 255: 0 is fully clear and 255 is
        // solid black.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The tag, keyed by the view's id, marks a view that is already padded, so a second call
        // does not add the height again.
        if (offsetView != null && offsetView.getTag(offsetView.getId()) == null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // When the system height resource is not found, the padding grows by 0.
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + height,
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
            offsetView.setTag(offsetView.getId(), true);
        }
    }
}
