/*
 * Asks the user for one line of text, either a name or an interest depending on the type given to
 * the constructor, and returns the trimmed text through CallBack.doSure. The name and type are
 * stored before setContentView because onViewCreated reads them to choose the title and the preset
 * text. Confirm does not dismiss the popup.
 */
package com.prinerel.lifelong.education.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.utils.ConstUtil;

import razerdp.basepopup.BasePopupWindow;

public class UploadStringDialog extends BasePopupWindow {
    Context activity;
    String uploadName;

    public UploadStringDialog(Context context, String name, String type) {
        super(context);
        this.activity = context;
        this.uploadName = name;
        this.tpye = type;
        setContentView(R.layout.dialog_upload_string);
    }
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    EditText tv_content;
    String tpye;

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
        // Input is capped at 12 characters, and the filter is set before the preset text, so a
        // longer stored name is also cut to 12.
        tv_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        // The type must be non-null. Only TYPE_UPDATE_NAME fills in the current name; every other
        // type starts empty with the interest prompt.
        if (tpye.equals(ConstUtil.TYPE_UPDATE_NAME)) {
            tv_content.setText(uploadName);
            tv_title.setText("请输入姓名");
        } else {
            tv_content.setText("");
            tv_title.setText("请输入兴趣");
        }

    }

    @OnClick({R.id.llay_cancle, R.id.llay_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_cancle:
                dismiss();
                break;
            case R.id.llay_select:
                if (callBack != null) {
                    String content = tv_content.getText().toString().trim();
                    callBack.doSure(content);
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
        void doSure(String content);
    }
}
