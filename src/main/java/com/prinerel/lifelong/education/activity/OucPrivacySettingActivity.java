/*
 * Lets the user pick how visible their space is and who may add them. initView asks the presenter
 * for the stored settings, and getSpaceSetting copies them into two int fields. Each row tap
 * builds a three-option dialog from one of those fields. The chosen option's id goes to the
 * presenter together with a type string that names the setting. The fields change only when
 * getSpaceSetting runs.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;
import com.prinerel.lifelong.education.bean.OucVisiableBean;
import com.prinerel.lifelong.education.dialog.CommonDialog;
import com.prinerel.lifelong.education.mvp.space.OucSpaceSettingPresenter;
import com.prinerel.lifelong.education.mvp.space.OucSpaceSettingView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description:隐私设置
 * Who may see the user's space (relay_person) and who may add the user as a friend
 * (relay_privacy); each row opens CommonDialog with the stored value ticked and saves the pick.
 */
public class OucPrivacySettingActivity extends MvpActivity<OucSpaceSettingPresenter> implements OucSpaceSettingView {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;

    /**
     * Both are 0 until getSpaceSetting arrives, so a tap before then ticks the first option.
     */
    private int visibility = 0;
    private int friendStrategy = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_privacy_setting);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        title.setText("隐私设置");
        // The presenter answers through getSpaceSetting; the other callbacks are empty here.
        mvpPresenter.getSpaceSetting();
    }

    @Override
    protected OucSpaceSettingPresenter createPresenter() {
        return new OucSpaceSettingPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.relay_person, R.id.relay_privacy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.relay_person:
                // The type string tells the presenter which setting the id belongs to:
                // "spacevisiable" here, "friend" below.
                showSettingDialog(new String[]{"所有人可见我的空间", "仅好友可见我的空间", "所有人不可见我的空间"},
                        visibility, "spacevisiable");
                break;
            case R.id.relay_privacy:
                showSettingDialog(new String[]{"允许所有人加我为好友", "加我为好友需要验证", "不允许任何人加我为好友"},
                        friendStrategy, "friend");
                break;
            default:
                break;
        }
    }

    /**
     * The option ids are 0, 1 and 2 in the order of the texts; the current value is ticked.
     */
    private void showSettingDialog(String[] texts, int current, final String type) {
        List<OucVisiableBean> visiableBeans = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            // Worked example: with current 1 the beans are (text0, unticked, 0), (text1, ticked,
            // 1) and (text2, unticked, 2). A current outside 0 to 2 ticks nothing.
            visiableBeans.add(new OucVisiableBean(texts[i], i == current, i));
        }
        final CommonDialog commonDialog = new CommonDialog(this, visiableBeans);
        // The dialog is anchored to the bottom of the screen before it is shown.
        commonDialog.setPopupGravity(Gravity.BOTTOM);
        commonDialog.showPopupWindow();
        commonDialog.setCallBack(new CommonDialog.CallBack() {
            @Override
            public void doSure(OucVisiableBean bean) {
                // A null pick sends nothing and leaves the dialog open.
                if (bean != null) {
                    // Sends the option's id, 0 to 2, under the setting type. The dialog closes
                    // right away, before any reply from the presenter.
                    mvpPresenter.doSetSpace(bean.getId(), type);
                    commonDialog.dismiss();
                }
            }
        });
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
    public void getSpaceSetting(OucSpaceSettingBean spaceSettingBean) {
        // The only place these fields are set, so they hold the values from the last fetch.
        visibility = spaceSettingBean.getVisibility();
        friendStrategy = spaceSettingBean.getFriendStrategy();
    }
}
