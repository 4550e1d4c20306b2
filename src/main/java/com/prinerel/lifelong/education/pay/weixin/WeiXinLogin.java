/*
 * Runs WeChat login through the open SDK in two steps. toLoginWeixin stores the listener, creates
 * and registers a fresh API object, checks that WeChat is present and recent enough, then sends an
 * auth request. The result comes back later through onLoginResp, which maps the SDK error code to
 * one listener call and clears the listener, so each request yields at most one callback. Unlike
 * WeiXinPay, getInstance keeps the Activity from its first call and never replaces it.
 */
package com.prinerel.lifelong.education.pay.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.prinerel.lifelong.education.pay.CommonPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WeiXinLogin {
    public static final int PAY_PARAMETERS_ERROE = 2;
    public static final int PAY_ERROR = 3;
    public static final int WEIXIN_VERSION_LOW = 1;
    private static WeiXinLogin mWeiXinPay;
    private IWXAPI mIWXAPI;
    private CommonPay.WeixinLoginListener mJPayListener;
    /**
     * Set once by the constructor; later getInstance calls do not update it.
     */
    private Context mContext;

    private WeiXinLogin(Activity mContext) {
        this.mContext = mContext;
    }

    public static WeiXinLogin getInstance(Activity context) {
        if (mWeiXinPay == null) {
            synchronized (WeiXinLogin.class) {
                if (mWeiXinPay == null) {
                    mWeiXinPay = new WeiXinLogin(context);
                }
            }
        }
        return mWeiXinPay;
    }

    /**
     * Builds a new API object on each call, so getWXApi returns null until the first login
     * attempt.
     */
    public void init() {
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, null);
        mIWXAPI.registerApp("YOUR_WEIXIN_APP_ID");
    }


    public IWXAPI getWXApi() {
        return mIWXAPI;
    }

    /**
     * 开始微信登录
     */
    public void toLoginWeixin(CommonPay.WeixinLoginListener listener) {
        mJPayListener = listener;
        // init must run before checkWx because checkWx reads mIWXAPI.
        init();
        if (!checkWx()) {
            if(listener != null){
                listener.onPayError("未安装微信或者微信版本过低");
            }
            return ;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks the user to authorise profile access; state is a fixed string that
        // onLoginResp neither receives nor compares.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mIWXAPI.sendReq(req);
    }

    public void onLoginResp(int errcode,String err,String code) {
        if(mJPayListener == null){
            return ;
        }
        // On success the listener gets the authorisation code. Codes other than these three still
        // clear the listener, but they produce no callback.
        if (errcode == BaseResp.ErrCode.ERR_OK){
            mJPayListener.onPaySuccess(code);
        }
        else if(errcode==BaseResp.ErrCode.ERR_COMM){
            mJPayListener.onPayError(err);
        }else if(errcode== BaseResp.ErrCode.ERR_USER_CANCEL){
            mJPayListener.onPayCancel();
        }
        // After this, a duplicate response returns early at the null check.
        mJPayListener = null;
    }

    private boolean checkWx(){
        boolean avilible_flag = isWeixinAvilible();
        boolean result_flag = mIWXAPI.isWXAppInstalled();
        int support_flag = mIWXAPI.getWXAppSupportAPI();
        // All three must pass: the package is found, the SDK reports WeChat installed, and the
        // supported API level is at least the required minimum.
        if(avilible_flag == false || result_flag == false || support_flag < 0x22000001){
            return false;
        }
        return true;
    }

    /**
     * 判断安装微信
     */
    private boolean isWeixinAvilible() {
        return appIsAvilible("com.tencent.mm");
    }

    /**
     * Scans the whole installed package list linearly and returns false when the list is null or
     * holds no exact name match.
     */
    private boolean appIsAvilible(String packageName) {
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);

        if (installedPackages != null) {
            for (int k = 0; k < installedPackages.size(); k++) {
                String pn = installedPackages.get(k).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;

    }
}
