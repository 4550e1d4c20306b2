/*
 * Confirmation popup laid out from dialog_common_order: llay_cancle dismisses it, while
 * llay_select calls the CallBack and leaves the popup open for the caller to close.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;

import razerdp.basepopup.BasePopupWindow;

public class CommonOrderDialog extends BasePopupWindow {
    private CallBack callBack;

    public CommonOrderDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_common_order);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//调整布局大小防止遮挡
        getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//关联键盘控件
        ButterKnife.bind(this, contentView);
    }


    @OnClick({R.id.llay_select, R.id.llay_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_cancle:
                dismiss();
                break;
            case R.id.llay_select:
                // A confirm tap is ignored when no CallBack is set, and the popup stays open.
                if (callBack != null) {
                    callBack.doSure();
                }
                break;
        }
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by the caller to run the confirmed action. No data is passed, and dismissing is
     * up to the implementer.
     */
    public interface CallBack {
        void doSure();
    }
}
