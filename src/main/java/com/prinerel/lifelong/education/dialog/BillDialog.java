/*
 * Collects invoice details in a popup: a personal or unit type, an email address, a title and, for
 * the unit type only, the value in et_billNum. The BillBean passed in pre-fills the form and is
 * then edited in place. Tapping a type icon flips its personal flag at once, while typed text is
 * written back only when confirm passes validation. The same bean then goes to the CallBack.
 * Cancel dismisses the popup; confirm does not.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.BillBean;
import com.prinerel.lifelong.education.utils.ToastTool;

import razerdp.basepopup.BasePopupWindow;

public class BillDialog extends BasePopupWindow {
    @BindView(R.id.iv_personal)
    ImageView iv_personal;
    @BindView(R.id.iv_unit)
    ImageView iv_unit;
    @BindView(R.id.llay_biiNum)
    LinearLayout llay_biiNum;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_billtt)
    EditText et_billtt;
    @BindView(R.id.et_billNum)
    EditText et_billNum;
    /**
     * Shared with the caller and mutated in place, so a type change made here is kept in the bean
     * even if the popup is then cancelled.
     */
    BillBean billBean;
    private CallBack callBack;

    public BillDialog(Activity activity, BillBean bill) {
        super(activity);
        this.billBean = bill;
        setContentView(R.layout.dialog_bill);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//调整布局大小防止遮挡
        getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//关联键盘控件
        ButterKnife.bind(this, contentView);
        // With no bean, the form keeps its layout defaults. Otherwise the personal flag picks
        // which icon shows as selected and whether the number row is visible; the number is filled
        // in only for the unit type.
        if (billBean != null) {
            if (billBean.isPersonAl()) {
                iv_personal.setImageResource(R.mipmap.select_true_icon);
                iv_unit.setImageResource(R.mipmap.select_false_icon);
                llay_biiNum.setVisibility(View.GONE);
                et_email.setText(billBean.getEmailAddress());
                et_billtt.setText(billBean.getBillTt());
            } else {
                iv_unit.setImageResource(R.mipmap.select_true_icon);
                iv_personal.setImageResource(R.mipmap.select_false_icon);
                llay_biiNum.setVisibility(View.VISIBLE);
                et_email.setText(billBean.getEmailAddress());
                et_billtt.setText(billBean.getBillTt());
                et_billNum.setText(billBean.getBillNum());
            }
        }
    }

    @OnClick({R.id.iv_unit, R.id.iv_personal, R.id.iv_cancle, R.id.llay_select})
    public void onClick(View view) {
        // All three fields are read and trimmed before the switch on every click, so text made
        // only of spaces counts as empty during validation.
        String email = et_email.getText().toString().trim();
        String billtt = et_billtt.getText().toString().trim();
        String billNum = et_billNum.getText().toString().trim();
        switch (view.getId()) {
            // The toggle and confirm branches use billBean directly, so they rely on the popup
            // having been built with a non-null bean.
            case R.id.iv_personal:
                billBean.setPersonAl(true);
                iv_personal.setImageResource(R.mipmap.select_true_icon);
                iv_unit.setImageResource(R.mipmap.select_false_icon);
                // Hiding the number row keeps its text. While the personal type is chosen, that
                // text is neither validated nor saved.
                llay_biiNum.setVisibility(View.GONE);
                break;
            case R.id.iv_unit:
                billBean.setPersonAl(false);
                iv_unit.setImageResource(R.mipmap.select_true_icon);
                iv_personal.setImageResource(R.mipmap.select_false_icon);
                llay_biiNum.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_cancle:
                dismiss();
                break;
            case R.id.llay_select:
                // Without a CallBack, a confirm tap does nothing, not even validation.
                if (callBack != null) {
                    if (billBean.isPersonAl()) {
                        // Fields are checked in the order email, then title, and only the first
                        // empty one is reported. For example, a filled email with a blank title
                        // shows the title prompt and the callback is not called.
                        String str = "";
                        if (TextUtils.isEmpty(email)) {
                            str = "请填写邮箱地址";
                        } else if (TextUtils.isEmpty(billtt)) {
                            str = "请填写发票抬头";
                        }

                        // An empty message means every required field passed, so the values are
                        // written into the bean before it goes to the callback.
                        if (TextUtils.isEmpty(str)) {
                            billBean.setEmailAddress(email);
                            billBean.setBillTt(billtt);
                            callBack.doSure(billBean);
                        } else {
                            ToastTool.showToast(str, Toast.LENGTH_SHORT);
                        }
                    } else {
                        // The unit type adds the number as a third required field, checked after
                        // email and title.
                        String str = "";
                        if (TextUtils.isEmpty(email)) {
                            str = "请填写邮箱地址";
                        } else if (TextUtils.isEmpty(billtt)) {
                            str = "请填写发票抬头";
                        } else if (TextUtils.isEmpty(billNum)) {
                            str = "请填写纳税人识别号";
                        }

                        if (TextUtils.isEmpty(str)) {
                            billBean.setEmailAddress(email);
                            billBean.setBillTt(billtt);
                            // Only this branch stores the number. Confirming with the personal
                            // type leaves whatever number the bean already held.
                            billBean.setBillNum(billNum);
                            callBack.doSure(billBean);
                        } else {
                            ToastTool.showToast(str, Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the updated bean after a confirm that passes validation; dismissing is left to the
     * implementer.
     */
    public interface CallBack {
        void doSure(BillBean billBean);
    }
}
