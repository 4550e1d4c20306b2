/*
 * Shows a popup with a title and a QR code image taken from one ExpandItemsBean. The bean's name
 * becomes the title, and its value is handed to GlideUtil as the image source. The close icon
 * dismisses the popup.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.ExpandItemsBean;
import com.prinerel.lifelong.education.utils.GlideUtil;

import razerdp.basepopup.BasePopupWindow;

public class QrCodeDialog extends BasePopupWindow {
    Activity activity;
    ExpandItemsBean expandItemsBean;

    /**
     * The item and the activity are stored before setContentView because onViewCreated reads both,
     * and the bean must be non-null.
     */
    public QrCodeDialog(Activity context, ExpandItemsBean expandItemsBean) {
        super(context);
        this.activity = context;
        this.expandItemsBean = expandItemsBean;
        setContentView(R.layout.dialog_qr_code);
    }

    @BindView(R.id.tv_qr_title)
    TextView tv_qr_title;

    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Binding has to come before the two view fields are used, or they would still be null.
        ButterKnife.bind(this, contentView);
        tv_qr_title.setText(expandItemsBean.getName());
        GlideUtil.loadImage(activity, expandItemsBean.getValue(), iv_qr_code);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;

        }
    }
}
