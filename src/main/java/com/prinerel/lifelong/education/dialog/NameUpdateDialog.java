/*
 * Shows a name in a popup and reports the confirm tap through an optional callback. The name is
 * held from the constructor until onViewCreated binds the views and writes it into tv_name. The
 * callback is read at tap time, so setCallBack only has to run before the user confirms.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks the user to confirm the name printed on a certificate; cancel closes it, confirm only calls
 * the callback and leaves closing to the caller.
 */
public class NameUpdateDialog extends BasePopupWindow {
    @BindView(R.id.tv_name)
    TextView tv_name;
    private String name;
    private CallBack callBack;

    public NameUpdateDialog(Activity activity, String name) {
        super(activity);
        this.name = name;
        setContentView(R.layout.dialog_name_update);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Binding has to come before tv_name is used, because it is what fills tv_name and
        // attaches the click listeners for both buttons.
        ButterKnife.bind(this, contentView);
        tv_name.setText(name);
    }

    @OnClick({R.id.llay_select, R.id.llay_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_cancle:
                dismiss();
                break;
            case R.id.llay_select:
                // With no callback set, confirm does nothing: the popup stays open and nothing is
                // reported.
                if (callBack != null) {
                    callBack.doSure();
                }
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void doSure();
    }
}
