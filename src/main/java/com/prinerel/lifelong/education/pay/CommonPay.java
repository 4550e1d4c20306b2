package com.prinerel.lifelong.education.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.prinerel.lifelong.education.pay.icbcpay.Icbcpay;
import com.prinerel.lifelong.education.pay.weixin.WeiXinPay;

import java.util.Map;

/**
 * One entry for the three payment channels. Each call is bound to the Activity passed to
 * getIntance, and every result reaches the listener on the main thread.
 */
public class CommonPay {

    private Activity mActivity;

    private CommonPay(Activity activity) {
        this.mActivity = activity;
    }

    public static CommonPay getIntance(Activity activity) {
        return new CommonPay(activity);
    }

    /**
     * 支付宝支付. payV2 blocks until the cashier closes, so it runs on its own thread; the result
     * status is "9000" for paid and "6001" for a payer who left the cashier.
     */
    public void toAliPay(final String payInfo, final PayListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(mActivity).payV2(payInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result.get("resultStatus");
                        if (TextUtils.equals(status, "9000")) {
                            listener.onPaySuccess();
                        } else if (TextUtils.equals(status, "6001")) {
                            listener.onPayCancel();
                        } else {
                            listener.onPayError(Integer.parseInt(status), result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 微信支付; the result comes back through WXPayEntryActivity.
     */
    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String sign, PayListener listener) {
        WeiXinPay.getInstance(mActivity).startWXPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener);
    }

    /**
     * 工行支付
     */
    public void toIcbCPay(String info, PayListener listener) {
        Icbcpay.getInstance(mActivity).startIcbcPay(info, listener);
    }

    public interface PayListener {
        void onPaySuccess();

        void onPayError(int errCode, String errMsg);

        void onPayCancel();
    }

    /**
     * Result of a WeChat login; onPaySuccess carries the auth code.
     */
    public interface WeixinLoginListener {
        void onPaySuccess(String code);

        void onPayError(String msg);

        void onPayCancel();
    }
}
