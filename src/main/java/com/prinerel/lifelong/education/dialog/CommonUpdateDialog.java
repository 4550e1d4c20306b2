/*
 * Shows an editable note inside a popup. onViewCreated binds the views and fills them from the
 * note. The cancel view closes the popup, and the confirm view passes the edited text out through
 * CallBack.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucNotesDetailBean;

import razerdp.basepopup.BasePopupWindow;

/**
 * Edits a note: the field starts with the note's text under its module name; confirm hands the
 * trimmed text to the callback, which saves it and closes the dialog.
 */
public class CommonUpdateDialog extends BasePopupWindow {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;
    private OucNotesDetailBean detailBean;
    private CallBack callBack;

    public CommonUpdateDialog(Activity activity, OucNotesDetailBean detailBean) {
        super(activity);
        // Assigned before setContentView, so detailBean is already set when onViewCreated reads
        // it.
        this.detailBean = detailBean;
        setContentView(R.layout.dialog_common_update);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//调整布局大小防止遮挡
        getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//关联键盘控件
        // Binding must come before the setText calls below, because tv_title and et_content stay
        // null until ButterKnife.bind assigns them.
        ButterKnife.bind(this, contentView);
        tv_title.setText(detailBean.getModuleName());
        et_content.setText(detailBean.getContent());
    }

    @OnClick({R.id.llay_select, R.id.llay_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_cancle:
                dismiss();
                break;
            case R.id.llay_select:
                if (callBack != null) {
                    // Confirm does not dismiss; with no callback set, the tap does nothing. Blank
                    // input reaches doSure as an empty string.
                    callBack.doSure(et_content.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * May be set after construction, since it is read only when confirm is tapped.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void doSure(String content);
    }
}
