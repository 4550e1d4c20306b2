/*
 * Starts a WeChat payment through the open SDK and relays the result. startWXPay stores the
 * listener, creates and registers a fresh API object, checks WeChat, then builds a PayReq from
 * fields prepared by the server and sends it. The outcome later reaches onResp, which maps codes
 * 0, -1 and -2 to success, error and cancel and then clears the listener. getInstance replaces the
 * stored Activity on every call, so the package check uses the latest one.
 */
package com.prinerel.lifelong.education.pay.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.prinerel.lifelong.education.pay.CommonPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WeiXinPay {



    public static final int PAY_PARAMETERS_ERROE = 2;
    /**
     * Passed to onPayError when WeChat reports code -1.
     */
    public static final int PAY_ERROR = 3;
    /**
     * Passed to onPayError when checkWx fails.
     */
    public static final int WEIXIN_VERSION_LOW = 1;
    private static WeiXinPay mWeiXinPay;
    private IWXAPI mIWXAPI;
    /**
     * Listener for the single payment in progress; a new startWXPay overwrites it, and onResp
     * clears it.
     */
    private CommonPay.PayListener mJPayListener;
    private Context mContext;

    private WeiXinPay( Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Every call replaces the stored Activity with its argument.
     */
    public static WeiXinPay getInstance(Activity context) {
        if (mWeiXinPay == null) {
            synchronized (WeiXinPay.class) {
                if (mWeiXinPay == null) {
                    mWeiXinPay = new WeiXinPay(context);
                }
            }
        }
        mWeiXinPay.mContext = context;
        return mWeiXinPay;
    }

    public void init() {
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, null);
        mIWXAPI.registerApp("YOUR_WEIXIN_APP_ID");
    }


    public IWXAPI getWXApi() {
        return mIWXAPI;
    }

    /**
     * 开始支付
     */
    public void startWXPay(final String orderInfo,String partnerId, String prepayId, String nonceStr,
                           String timeStamp, String sign, CommonPay.PayListener listener) {
        // listener must not be null, because the failure branch below calls it without a check.
        // orderInfo is not read.
        mJPayListener = listener;
        // As in login, init must run before checkWx because checkWx reads mIWXAPI.
        init();
        if (!checkWx()) {
            listener.onPayError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            return;
        }
        final PayReq req = new PayReq();
        req.appId = "YOUR_WEIXIN_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // WeChat app payment expects this fixed package value alongside the prepay id.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // The server-computed sign covers these field values, so none may be changed after
        // signing.
        req.sign = sign;
        mIWXAPI.sendReq(req);
    }

    /**
     * err is forwarded only for -1. For example, errcode -2 calls onPayCancel and clears the
     * listener, so a repeated response returns at the null check.
     */
    public void onResp(int errcode,String err) {
        if(mJPayListener == null){
            return ;
        }
        if (errcode == 0){
            mJPayListener.onPaySuccess();
        }
        else if(errcode==-1){
            mJPayListener.onPayError(PAY_ERROR,err);
        }else if(errcode== -2){
            mJPayListener.onPayCancel();
        }
        // Any other code also ends here, clearing the listener without a callback.
        mJPayListener = null;
    }

    private boolean checkWx(){
        boolean avilible_flag = isWeixinAvilible();
        boolean result_flag = mIWXAPI.isWXAppInstalled();
        int support_flag = mIWXAPI.getWXAppSupportAPI();
        // Fails unless the package is found, the SDK reports WeChat installed, and the supported
        // API level is at least the required minimum.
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
     * Returns true on the first exact package name match, and false for a null or unmatched list.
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
