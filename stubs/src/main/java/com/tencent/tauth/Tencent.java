// Stand-in for Tencent's QQ SDK sign-in and share service: only the members this app calls. A plain
// stand-in: login() signs in the stand-in's one QQ user at once, handing the listener's onComplete
// the SDK's login result ({access_token, expires_in, openid}) without starting any activity, so
// onActivityResultData has nothing to handle and returns false. No QQ app is installed on the
// host, so shareToQQ() reports at once the error a missing QQ gives (onError with
// ERROR_QQ_NOT_INSTALLED) and starts no activity.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static boolean permissionGranted;
    private final String appId;
    private String accessToken;
    private String expiresIn;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put(Constants.PARAM_ACCESS_TOKEN, "qq-access-token");
            result.put(Constants.PARAM_EXPIRES_IN, "7776000");
            result.put(Constants.PARAM_OPEN_ID, "qq-open-id");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(result);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "app " + appId + ", share " + params.getString(QQShare.SHARE_TO_QQ_TARGET_URL)));
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
