/*
 * Brings up the soft keyboard for an EditText in one of two ways: by asking the input method
 * directly, or by focusing the field and setting the window to show the keyboard.
 */
package com.prinerel.lifelong.education.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBordS {

    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The field must be focusable in touch mode, or requestFocus fails and the window has no
        // field to show the keyboard for.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
