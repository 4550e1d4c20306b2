/*
 * Shows a toast through the application context, so callers need no activity.
 */
package com.prinerel.lifelong.education.utils;

import android.widget.Toast;

import com.prinerel.lifelong.education.BaseApplication;

public class ToastTool {

    public static void showToast(String msg, int duration) {
        Toast.makeText(BaseApplication.getContext(), msg, duration).show();
    }
}
