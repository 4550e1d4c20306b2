/*
 * Takes a phone number, asks the login presenter to text a code to it, and locks the send row
 * while a 60-second countdown runs. The bind row then repeats the social sign-in with the code and
 * the number. Which sign-in runs depends only on whether a WeChat token came in the intent. The
 * presenter answers through the OucLoginView callbacks, and only getToken acts on its answer: it
 * stores the token, closes the screen and announces the login. The timer is the state that the
 * click handler and onDestroy share.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.mvp.login.OucLoginPresenter;
import com.prinerel.lifelong.education.mvp.login.OucLoginView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;

import org.greenrobot.eventbus.EventBus;

/**
 * description:绑定手机号
 * Opened by the login screen when a QQ or WeChat sign-in answers 104: sends a verification code to
 * the typed phone number and logs in again with the number and the code. A WeChat sign-in passes
 * "weiXinToken" and "unique_code", a QQ sign-in "QQTOKEN".
 */
public class OucSendPhoneCodeActivity extends MvpActivity<OucLoginPresenter> implements OucLoginView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.llay_send)
    LinearLayout llay_send;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.et_phoneNum)
    EditText et_phoneNum;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.llay_bind)
    LinearLayout llay_bind;

    /**
     * Read from the intent in initView. A non-null value selects the WeChat call in onClick, and
     * uniqueCode is sent beside it.
     */
    private String weiXinToken;
    private String uniqueCode;
    /**
     * Sent with the QQ call, which runs whenever weiXinToken is null.
     */
    private String qqToken;
    /**
     * Kept so onDestroy can cancel it. It stays null until a code is first requested.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_phone_code);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    /**
     * getStringExtra returns null for an extra the launcher did not pass, so any of the three
     * fields can end up null.
     */
    private void initView() {
        title.setText("绑定手机号");
        weiXinToken = getIntent().getStringExtra("weiXinToken");
        uniqueCode = getIntent().getStringExtra("unique_code");
        qqToken = getIntent().getStringExtra("QQTOKEN");
    }

    @Override
    protected OucLoginPresenter createPresenter() {
        return new OucLoginPresenter(this);
    }

    @OnClick({R.id.llay_send, R.id.llay_bind, R.id.iv_back})
    public void onClick(View view) {
        // Read and trimmed on every tap, back included, so stray spaces around the number do not
        // fail the pattern check.
        String phoneNum = et_phoneNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_send:
                // The countdown starts as soon as the request is sent, without waiting for the
                // presenter's answer.
                if (checkPhone(phoneNum)) {
                    mvpPresenter.getPhoneCodeToken(phoneNum);
                    startCountDown();
                }
                break;
            case R.id.llay_bind:
                String code = et_code.getText().toString().trim();
                if (!checkPhone(phoneNum)) {
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastTool.showToast("请输入验证码", Toast.LENGTH_SHORT);
                    return;
                }
                // The same sign-in calls as the login screen, now with the code and the number.
                if (weiXinToken != null) {
                    // The choice rests on weiXinToken alone. When it is non-null, the WeChat call
                    // sends uniqueCode as its last argument; otherwise the QQ call sends qqToken
                    // there.
                    mvpPresenter.getWeixinToken(
                            "YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET",
                            "QQLogin",
                            "profile IdentityServerApi leportalapi PortalAPI leuser openid offline_access",
                            code,
                            phoneNum,
                            uniqueCode);
                } else {
                    mvpPresenter.getQQToken(
                            "YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET",
                            "QQLogin",
                            "profile IdentityServerApi leportalapi PortalAPI leuser openid offline_access",
                            code,
                            phoneNum,
                            qqToken);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a toast and returns false at the first rule that fails, so callers only have to stop.
     * The pattern needs a leading 1 and exactly ten more digits: 13812345678 passes, while
     * 1381234567 (ten digits) and +8613812345678 fail.
     */
    private boolean checkPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastTool.showToast("请输入手机号", Toast.LENGTH_SHORT);
            return false;
        }
        if (!phoneNum.matches("^1\\d{10}$")) {
            ToastTool.showToast("请输入正确的手机号", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * The send row stays disabled for 60 s and shows the seconds left.
     */
    private void startCountDown() {
        llay_send.setEnabled(false);
        // Ticks every second across 60000 ms. The integer division turns the remaining
        // milliseconds into whole seconds, so 59400 ms shows as "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_message.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the row, so a new code can be requested.
                tv_message.setText("获取验证码");
                llay_send.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing into the views of a destroyed screen. The null check
        // covers a visit where no code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void getToken(OucTokenBean tokenBean) {
        // The token is stored through OucUser before the success event goes out, so subscribers to
        // OucLoginSuccessEvent can already read it there.
        OucUser.getInstance().saveAssessToken(tokenBean);
        finish();
        EventBus.getDefault().post(new OucLoginSuccessEvent());
    }

    @Override
    public void phoneCode(String flag, String unique_code) {

    }
}
