package com.prinerel.lifelong.education.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinerel.lifelong.education.BaseApplication;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tells the user the login has expired: "login" opens the login screen, "cancel" closes it.
 */
public class LoginShowDialog extends BasePopupWindow {

    /**
     * Built from the application context, it is shown on the activity in front.
     */
    public LoginShowDialog(Context context) {
        super(BaseApplication.getTopActivity() != null ? BaseApplication.getTopActivity() : context);
        setContentView(R.layout.dialog_login_show);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        contentView.findViewById(R.id.llay_cancle).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.llay_login).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(getContext(), OucLoginWebviewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
    }
}
