/*
 * Renders an HTML string into a TextView, and strips whitespace out of strings.
 */
package com.prinerel.lifelong.education.utils;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class HtmlFromUtils {

    public static void setTextFromHtml(Activity activity, TextView textView, String html) {
        if (html == null) {
            return;
        }
        // From Android N the call takes a mode. Legacy mode matches what the one-argument form,
        // used below N, does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    /**
     * Removes spaces, tabs and line breaks.
     */
    public static String replaceBlank(String str) {
        // Null gives an empty string. \s also covers carriage returns and form feeds, so "a
        // b\n\tc" becomes "abc".
        return str == null ? "" : str.replaceAll("\\s*", "");
    }
}
