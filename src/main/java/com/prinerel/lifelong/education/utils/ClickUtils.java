/*
 * Throttles clicks app-wide: isFastClick returns true within 3 s of the last accepted call.
 */
package com.prinerel.lifelong.education.utils;

public class ClickUtils {
    private static long lastClickTime;
    private static final long DEFAULT_INTERVAL = 3000L;


    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Only accepted calls move lastClickTime. With an accepted call at 0, a call at 2000
        // returns true, and one at 3500 returns false.
        if (currentTime - lastClickTime < DEFAULT_INTERVAL) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
