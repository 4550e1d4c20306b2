/*
 * Shows a confirm/cancel popup from the dialog_common_cancle layout and reports confirmation to a
 * callback the caller supplies. The constructor sets the layout, onViewCreated sets up the window
 * and binds the click handler, and the owner registers a CallBack with setCallBack. Cancel
 * dismisses the popup, while confirm only calls doSure and leaves closing to the callback.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;

import razerdp.basepopup.BasePopupWindow;

public class PolicyDialog extends BasePopupWindow {

    public PolicyDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_common_cancle);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getPopupWindow().setInputMethodMode(android.widget.PopupWindow.INPUT_METHOD_NEEDED);
        ButterKnife.bind(this, contentView);
        // Focus and outside touch are both turned off, so a tap outside the popup does not close
        // it and only the two buttons act on it.
        getPopupWindow().setFocusable(false);
        getPopupWindow().setOutsideTouchable(false);
    }

    @OnClick({R.id.llay_select, R.id.llay_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_cancle:
                dismiss();
                break;
            case R.id.llay_select:
                if (callBack != null) {
                    callBack.doSure();
                }
                break;
            default:
                break;

        }
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void doSure();
    }
}
