/*
 * Tells the user they are not logged in, either as a full-width floating panel or as a centered
 * popup dialog, both built on the application context rather than an activity. showUnLogin
 * inflates the panel, wires its two buttons, and posts the EasyFloat show call to the main looper;
 * showUnLoginDialog only opens LoginShowDialog.
 */
package com.prinerel.lifelong.education.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lzf.easyfloat.EasyFloat;
import com.prinerel.lifelong.education.BaseApplication;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.dialog.LoginShowDialog;

public class LoginShowUtil {

    public static void showUnLogin() {
        final Handler handler = new Handler(Looper.getMainLooper());
        View myview = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.view_show_unlogin_inform, null);
        LinearLayout llay_know = myview.findViewById(R.id.llay_know);
        llay_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button clears the stored token before closing the panel, while the login
                // button closes it without touching the token.
                OucUser.getInstance().removeToken();
                EasyFloat.dismiss();
            }
        });
        LinearLayout llay_login = myview.findViewById(R.id.llay_login);
        llay_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyFloat.dismiss();
                Intent intent = new Intent(BaseApplication.getContext(), OucLoginWebviewActivity.class);
                // The start comes from the application context, not an activity, so Android
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getContext().startActivity(intent);
            }
        });
        // Posting queues the show after the main thread's current work, even when this method
        // already runs on it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Not draggable, centered, full width with content height, and no show or hide
                // animation.
                EasyFloat.with(BaseApplication.getContext())
                        .setLayout(myview)
                        .setDragEnable(false)
                        .setBorder()
                        .setGravity(Gravity.CENTER)
                        .setMatchParent(true, false)
                        .setAnimator(null)
                        .show();

            }
        });

    }


    public static void showUnLoginDialog() {
        LoginShowDialog dialog = new LoginShowDialog(BaseApplication.getContext());
        dialog.setPopupGravity(Gravity.CENTER);
        dialog.showPopupWindow();
    }
}
