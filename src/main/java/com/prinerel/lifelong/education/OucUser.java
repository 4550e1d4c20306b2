/*
 * Holds login state for the whole app as one lazily created instance. The access token, refresh
 * token and user info live in SharedPreferences through the application context, so they survive
 * restarts, while the home settings and the refresh callback stay only in memory. Login is judged
 * solely by a non-empty stored access token. A token refresh runs through a presenter, and its
 * result goes to whichever single callback is registered when it arrives.
 */
package com.prinerel.lifelong.education;

import android.text.TextUtils;

import com.prinerel.lifelong.education.bean.OucHomeSettingBean;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.mvp.refresh.OucRefreshTokenPresenter;
import com.prinerel.lifelong.education.mvp.refresh.OucRefreshTokenView;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.SharedPreferenceData;

/**
 * The signed-in user: tokens kept in SharedPreferences, the user's info and the home settings
 * fetched at start-up.
 */
public class OucUser {

    private static final String ASSESS_TOKEN = "LOGINAssessToken";
    private static final String REFRESH_TOKEN = "LOGINRefreshToken";
    private static final String USER_INFO = "LOGINUserInfo";

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * creating one.
     */
    private static OucUser instance;

    private OucHomeSettingBean homeSetting;
    /**
     * Only one listener at a time; setCallback replaces any earlier one.
     */
    private RefreshCallback callback;

    public interface RefreshCallback {
        void reshTokenStatus(boolean isLogin);
    }

    public static synchronized OucUser getInstance() {
        if (instance == null) {
            instance = new OucUser();
        }
        return instance;
    }

    public boolean isLogin() {
        // TextUtils.isEmpty treats null and empty alike, so both a never-written key and the blank
        // values removeToken writes read as logged out.
        return !TextUtils.isEmpty(getAssesstoken());
    }

    public String getAssesstoken() {
        return SharedPreferenceData.getStraightStringSp(BaseApplication.getContext(), ASSESS_TOKEN);
    }

    public String getRefreshtoken() {
        return SharedPreferenceData.getStraightStringSp(BaseApplication.getContext(), REFRESH_TOKEN);
    }

    public void saveAssessToken(OucTokenBean token) {
        SharedPreferenceData.writeStringSp(BaseApplication.getContext(), ASSESS_TOKEN, token.getAccess_token());
        // Both tokens are written from the same response, so the stored pair comes from one grant.
        SharedPreferenceData.writeStringSp(BaseApplication.getContext(), REFRESH_TOKEN, token.getRefresh_token());
    }

    public void removeToken() {
        SharedPreferenceData.writeStringSp(BaseApplication.getContext(), ASSESS_TOKEN, "");
        SharedPreferenceData.writeStringSp(BaseApplication.getContext(), REFRESH_TOKEN, "");
        SharedPreferenceData.writeStringSp(BaseApplication.getContext(), USER_INFO, "");
    }

    public OucUserInfoBean getUserInfo() {
        // The stored JSON string is parsed again on every call; changes to a returned object are
        // kept only after saveUserInfo.
        return JsonTool.fromJson(SharedPreferenceData.getStraightStringSp(BaseApplication.getContext(), USER_INFO), OucUserInfoBean.class);
    }

    public void saveUserInfo(OucUserInfoBean userInfo) {
        SharedPreferenceData.writeStringSp(BaseApplication.getContext(), USER_INFO, JsonTool.toJson(userInfo));
    }

    public OucHomeSettingBean getHomeSetting() {
        // Null until MainActivity's start-up request delivers a result, and not persisted, so it
        // is null again after the process restarts.
        return homeSetting;
    }

    public void setHomeSetting(OucHomeSettingBean homeSetting) {
        this.homeSetting = homeSetting;
    }

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    /** Clears the callback only if it is still the given one, so a newer screen keeps its own. */
    public void removeCallback(RefreshCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    /**
     * Exchanges the stored refresh token for a new token; the result reaches the callback set
     * after this call.
     */
    public void doRefreshToken() {
        new OucRefreshTokenPresenter(new OucRefreshTokenView() {
            @Override
            public void getStatus(boolean status) {
                // The field is read when the answer arrives, not when the refresh starts, so a
                // callback removed in between gets nothing.
                if (callback != null) {
                    callback.reshTokenStatus(status);
                }
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void getDataFail(String str) {
            }
        }).refreshToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "refresh_token", getRefreshtoken());
    }
}
