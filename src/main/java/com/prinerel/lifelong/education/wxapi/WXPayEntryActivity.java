/*
 * WeChat starts this activity, or hands it a new intent, carrying a response. The payment helper's
 * API object decodes the intent and calls onResp here.
 */
package com.prinerel.lifelong.education.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prinerel.lifelong.education.pay.weixin.WeiXinPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Started by WeChat with the result of a payment; the result is handed to WeiXinPay, then the
 * page closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiXinPay.getInstance(this).getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest result.
        setIntent(intent);
        WeiXinPay.getInstance(this).getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment responses are passed on, as error code and message. Any other response just
        // closes the page.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WeiXinPay.getInstance(this).onResp(baseResp.errCode, baseResp.errStr);
        }
        finish();
    }
}
