/*
 * Shows a popup with a caller-supplied title and reports a tap on its llay_cancle view to the
 * CallBack. That tap does not dismiss the popup; the callback has to do so if needed.
 */
package com.prinerel.lifelong.education.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;

import razerdp.basepopup.BasePopupWindow;

public class CancleStoreDialog extends BasePopupWindow {
    Context activity;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Held until onViewCreated puts it into tv_title.
     */
    private String title;
    private CallBack callBack;

    public CancleStoreDialog(Context activity,String title) {
        super(activity);
        this.activity = activity;
        this.title = title;
        setContentView(R.layout.dialog_cancle_store);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
        tv_title.setText(title);
    }


    @OnClick({R.id.llay_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_cancle:
                // With no CallBack set, the tap has no effect and the popup stays open.
                if (callBack!=null){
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
