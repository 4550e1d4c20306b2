/*
 * Shows a confirm/cancel popup from the dialog_update_invoice layout. Cancel dismisses it, and
 * confirm calls the registered CallBack, which is skipped when none is set. The popup stays open
 * after confirm, so the callback decides when to close it.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;

import razerdp.basepopup.BasePopupWindow;

public class UpdateInvoiceDialog extends BasePopupWindow {

    public UpdateInvoiceDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_update_invoice);

    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // The soft keyboard is requested and the window is set to resize, so the layout shrinks
        // above the keyboard instead of being covered by it.
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getPopupWindow().setInputMethodMode(android.widget.PopupWindow.INPUT_METHOD_NEEDED);
        ButterKnife.bind(this, contentView);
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
