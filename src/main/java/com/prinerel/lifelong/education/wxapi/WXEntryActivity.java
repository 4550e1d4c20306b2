/*
 * WeChat starts this activity, or hands it a new intent, carrying a response. The login helper's
 * API object decodes the intent and calls onResp here.
 */
package com.prinerel.lifelong.education.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prinerel.lifelong.education.pay.weixin.WeiXinLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Started by WeChat with the answer to a request sent by this app; a login answer is handed to
 * WeiXinLogin, then the page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiXinLogin.getInstance(this).getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer.
        setIntent(intent);
        WeiXinLogin.getInstance(this).getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only login answers are passed on, as error code, message and auth code. Any other answer
        // just closes the page.
        if (baseResp instanceof SendAuth.Resp) {
            WeiXinLogin.getInstance(this).onLoginResp(baseResp.errCode, baseResp.errStr, ((SendAuth.Resp) baseResp).code);
        }
        finish();
    }
}
