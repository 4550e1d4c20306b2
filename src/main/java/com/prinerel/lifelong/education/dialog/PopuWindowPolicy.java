/*
 * Shows a policy popup with three actions: tapping the HTML text opens a web page, confirm calls a
 * registered DoSureCallBack, and close shuts down the app. The Activity kept in context is needed
 * by the close path to finish its task. Outside touches are turned off, so the user has to choose
 * one of the buttons.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonWebActivity;

import razerdp.basepopup.BasePopupWindow;

public class PopuWindowPolicy extends BasePopupWindow {


    Activity context;

    public PopuWindowPolicy(Activity context) {
        super(context);
        this.context = context;
        setContentView(R.layout.popupwindow_policy);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        AppCompatTextView tv_content = findViewById(R.id.tv_content);
        AppCompatTextView tv_sure = findViewById(R.id.tv_sure);
        AppCompatTextView tv_close = findViewById(R.id.tv_close);

        setOutSideTouchable(false);
        // The disclaimer string is parsed as HTML, so markup in the resource shows as styled text.
        tv_content.setText(Html.fromHtml(getContext().getString(R.string.common_disclaimer_content)));
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.startActivity(getContext(), "隐私协议", "https://policy.example/privacy_policy0618.html");
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doSureCallBack != null) {
                    doSureCallBack.doSure();
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses the popup, then finishes this activity and those below it in the
                // task with the same affinity, then ends the process with status 1, so declining
                // leaves none of the app running.
                dismiss();
                context.finishAffinity();
                System.exit(1);
            }
        });
    }

    public DoSureCallBack doSureCallBack;

    public void setDoSureCallBack(DoSureCallBack doSureCallBack) {
        this.doSureCallBack = doSureCallBack;
    }

    public interface DoSureCallBack {
        void doSure();
    }
}
