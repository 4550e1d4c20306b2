/*
 * Turns a JSON payment order into an ICBC SDK request and sends it. startIcbcPay parses the string
 * into OucICBCBean, copies eight signed fields onto a UnionPayReq, and sends it using the Activity
 * stored by the most recent getInstance call. Callers must therefore call getInstance with the
 * current Activity before starting a payment.
 */
package com.prinerel.lifelong.education.pay.icbcpay;

import android.app.Activity;

import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.model.UnionPayReq;
import com.prinerel.lifelong.education.bean.OucICBCBean;
import com.prinerel.lifelong.education.pay.CommonPay;
import com.prinerel.lifelong.education.utils.JsonTool;

/**
 * Singleton wrapper around the ICBC payment SDK; the most recent Activity passed in is used for
 * payment calls.
 */
public class Icbcpay {

    /**
     * Shared instance, created on the first getInstance call and kept for the life of the process.
     */
    private static Icbcpay mAliPay;
    private Activity mContext;
    private CommonPay.PayListener mJPayListener;

    /**
     * Public result codes for callers; no code in this class returns them.
     */
    public static final int PAY_ERROR = 1;
    public static final int PAY_NETWORK_ERROR = 2;
    public static final int RESULT_ERROR = 3;
    public static final int PAY_DEALING = 4;
    public static final int PAY_OTHER_ERROR = 6;
    public static final int PAY_PARAMETERS_ERROE = 7;


    private Icbcpay( Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Double-checked creation: every call replaces the stored Activity with its context
     * argument.
     */
    public static Icbcpay getInstance(Activity context) {
        if (mAliPay == null) {
            synchronized (Icbcpay.class) {
                if (mAliPay == null) {
                    mAliPay = new Icbcpay(context);
                }
            }
        }
        mAliPay.mContext = context;
        return mAliPay;
    }


    /**
     * 开启工行支付
     */
    public void startIcbcPay(String info, CommonPay.PayListener listener) {
        // info must be JSON whose keys match OucICBCBean, since every later setter reads from the
        // parsed bean.
        OucICBCBean bean = JsonTool.fromJson(info,OucICBCBean.class);
        mJPayListener = listener;

        UnionPayReq unionPayReq = new UnionPayReq();
        unionPayReq.setAppId(bean.getApp_id());
        unionPayReq.setMsgId(bean.getMsg_id());
        unionPayReq.setFormat(bean.getFormat());
        unionPayReq.setCharset(bean.getCharset());
        unionPayReq.setSignType(bean.getSign_type());
        unionPayReq.setSign(bean.getSign());
        unionPayReq.setTimestamp(bean.getTimestamp());
        unionPayReq.setBizContent(bean.getBiz_content());

        // The fields are passed through unchanged because the sign value was computed over them;
        // altering any one would make it invalid.
        ICBCAPI.getInstance().sendReq(mContext, unionPayReq);
    }

}
