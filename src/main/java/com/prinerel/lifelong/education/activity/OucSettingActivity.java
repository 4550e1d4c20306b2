/*
 * Settings screen that shows the app version, shows or hides a logout row based on login state,
 * and sends taps on to the privacy, personal-info, policy and splash-setting screens. onCreate
 * binds the views through ButterKnife, styles the status bar, registers for EventBus events and
 * then fills the views in initView. The logout row's visibility is set once from the current login
 * state and is later turned on by onEvent when a login-success event arrives. A logout tap clears
 * the token, posts a logout event and closes the screen.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.BaseActivity;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.utils.SharedPreferenceData;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.tencent.tauth.Tencent;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OucSettingActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.llay_logout)
    LinearLayout llay_logout;
    @BindView(R.id.tv_version)
    TextView tv_version;

    public static Tencent mTencent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_setting);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        // Registration happens before initView, so a login-success event posted while this screen
        // is alive reaches onEvent.
        EventBus.getDefault().register(this);

        initView();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        title.setText("设置");

        // Logout is offered only to a logged-in user; if the user logs in later, onEvent updates
        // the row.
        if (OucUser.getInstance().isLogin()) {
            llay_logout.setVisibility(View.VISIBLE);
        } else {
            llay_logout.setVisibility(View.GONE);
        }

        tv_version.setText(UpdateUtils.getVersionName(this));

    }

    @OnClick({R.id.iv_back, R.id.relay_person, R.id.relay_privacy, R.id.relay_aggree, R.id.llay_logout, R.id.relay_splash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.relay_privacy://隐私设置
                // The privacy and personal-info screens need a login; without one, the tap opens
                // the login web view instead.
                if (OucUser.getInstance().isLogin()) {
                    startActivity(OucPrivacySettingActivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.relay_person://个人信息
                if (OucUser.getInstance().isLogin()) {
                    startActivity(OucPersonInformationActivity.class);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.relay_aggree://隐私政策
                CommonWebActivity.startActivity(OucSettingActivity.this, "隐私政策", "https://app.example/privacy_policy0618.html");
                break;
            case R.id.llay_logout://退出登录
                // The token is removed before the logout event is posted, so subscribers handling
                // it run after the stored login is cleared; the showAdsFirst flag is also reset to
                // false.
                OucUser.getInstance().removeToken();
                SharedPreferenceData.writeBooleanSp(this, "showAdsFirst", false);
                EventBus.getDefault().post(new OucLoginOutEvent());
                finish();
                break;
            case R.id.relay_splash://启动页设置
                startActivity(OucSplashSettingActivity.class);
                break;


        }

    }


    /**
     * Runs on the main thread, so it can touch the view directly; it shows the logout row when a
     * login succeeds while this screen is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginSuccessEvent event) {
        llay_logout.setVisibility(View.VISIBLE);
    }

}
