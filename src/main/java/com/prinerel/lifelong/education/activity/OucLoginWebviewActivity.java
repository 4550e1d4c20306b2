package com.prinerel.lifelong.education.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.BaseIndicatorView;
import com.just.agentweb.ChromeClientCallbackManager;
import com.prinerel.lifelong.education.BaseApplication;
import com.prinerel.lifelong.education.OucApplication;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.mvp.login.OucLoginPresenter;
import com.prinerel.lifelong.education.mvp.login.OucLoginView;
import com.prinerel.lifelong.education.pay.CommonPay;
import com.prinerel.lifelong.education.pay.weixin.WeiXinLogin;
import com.prinerel.lifelong.education.utils.ACache;
import com.prinerel.lifelong.education.utils.MiddlewareWebViewClient;
import com.prinerel.lifelong.education.utils.NetConnectUtils;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class OucLoginWebviewActivity
        extends MvpActivity<OucLoginPresenter>
        implements OucLoginView {
    /**
     * Key under which startLoginActivity stores the start URL; initViews loads LOGIN_URL directly
     * and never reads this extra.
     */
    public final static String EXTRA_URL = "url";
    /**
     * Its redirect_uri must match the prefix tested in shouldOverrideUrlLoading and the redirect
     * passed to getToken, otherwise the code is never captured or exchanged.
     */
    public final static String LOGIN_URL = "https://passport.learning-portal.example/connect/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=http://localhost:8080&response_type=code&scope=leportalapi profile leuser openid PortalAPI offline_access IdentityServerApi";
    @BindView(R.id.web_container)
    LinearLayout container;
    private AgentWeb mAgentWeb;
    private WebView mWebView;
    /**
     * Static, so all instances share it, and each run of initLogin replaces it.
     */
    public static Tencent mTencent;                                //与QQ相关
    /**
     * Code from the last successful WeiXinLogin; phoneCode reads it when building the bundle for
     * the phone-code screen.
     */
    private String weiXinToken;
    /**
     * Set in initOpenidAndToken even if the other fields later prove empty; phoneCode forwards it
     * under QQTOKEN.
     */
    private String qqToken;

    /**
     * Used by both doQQLogin and onActivityResult, so every QQ result reaches initOpenidAndToken;
     * BaseUiListener drops null and empty responses first.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);
        }
    };


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application
     * context.
     */
    public static void startLoginActivity(Context mContext) {
        Intent toLogin = new Intent(mContext, OucLoginWebviewActivity.class);
        toLogin.putExtra(EXTRA_URL, LOGIN_URL);
        toLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(toLogin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_login_webview);
        // Binding must come before initViews because the bound container is the AgentWeb parent;
        // until now it is null.
        ButterKnife.bind(this);
        // Runs first so mTencent is set before the page can call qqLogin through the bridge.
        initLogin();
        initViews();
    }

    private void initLogin() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", OucLoginWebviewActivity.this, "com.tencent.sample.fileprovider");
        Tencent.setIsPermissionGranted(true);
        WeiXinLogin.getInstance(OucLoginWebviewActivity.this).init();
    }



    @Override
    protected OucLoginPresenter createPresenter() {
        return new OucLoginPresenter(this);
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

    /**
     * Saves the token before finishing, then posts OucLoginSuccessEvent so subscribers react once
     * the login is stored.
     */
    @Override
    public void getToken(OucTokenBean data) {
        OucUser.getInstance().saveAssessToken(data);
        finish();
        EventBus.getDefault().post(new OucLoginSuccessEvent());
    }

    /**
     * Only the flag "WEIXINLOGIN" sends the WeiXin code and unique_code; any other flag sends only
     * the QQ token. The login screen closes after the phone-code screen starts.
     */
    @Override
    public void phoneCode(String flag, String uniqueCode) {
        Bundle bundle = new Bundle();
        if (flag.equals("WEIXINLOGIN")) {
            bundle.putString("weiXinToken", weiXinToken);
            bundle.putString("unique_code", uniqueCode);
        } else {
            bundle.putString("QQTOKEN", qqToken);
        }
        startActivity(OucSendPhoneCodeActivity.class, bundle);
        finish();
    }

    /**
     * Passes the WeiXin code with fixed client credentials and scopes; the result comes back
     * through the OucLoginView callbacks.
     */
    private void doWeixinLogin(String weiXinToken) {
        mvpPresenter.getWeixinToken(
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                "QQLogin",
                "profile IdentityServerApi leportalapi PortalAPI leuser openid offline_access",
                "",
                "",
                weiXinToken
        );
    }

    /**
     * 调用SDK登录
     */
    private void doQQLogin() {
        // "all" asks for every scope; the result reaches loginListener directly or through
        // onActivityResult.
        mTencent.login(this, "all", loginListener);
    }


    /**
     * 处理QQ返回的数据
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        // getString throws if any of the three keys is missing; the catch then logs and shows a
        // toast instead of calling the presenter.
        try {
            qqToken = jsonObject.getString(com.tencent.connect.common.Constants.PARAM_ACCESS_TOKEN);
            String expires = jsonObject.getString(Constants.PARAM_EXPIRES_IN);
            String openId = jsonObject.getString(Constants.PARAM_OPEN_ID);
            // Token, expiry and openid must all be non-empty before the Tencent session is set and
            // the exchange starts; otherwise the method silently does nothing.
            if (!TextUtils.isEmpty(qqToken) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(qqToken, expires);
                mTencent.setOpenId(openId);
                String token = qqToken;
                mvpPresenter.getQQToken(
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        "QQLogin",
                        "profile IdentityServerApi leportalapi PortalAPI leuser openid offline_access",
                        "",
                        "",
                        token);
            }
        } catch (Exception e) {
            Log.e("OucLoginWebview", "QQ login response parse failed", e);
            Toast.makeText(this, "QQ登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理QQ返回的数据
     */
    private class BaseUiListener extends DefaultUiListener {
        /**
         * Ignores null and empty JSON results, so doComplete only sees a response with at least
         * one key.
         */
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            doComplete((JSONObject) response);
        }

        /**
         * Does nothing here; loginListener overrides it to handle the token.
         */
        protected void doComplete(JSONObject values) {

        }

        /**
         * Errors and cancellations do nothing, so a failed QQ login leaves the page unchanged with
         * no message.
         */
        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // Back first steps through WebView history and closes the screen only when none is left;
        // returning true stops the default back handling for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAgentWeb != null) {
                if (mAgentWeb.getWebCreator().get().canGoBack()) {
                    mAgentWeb.getWebCreator().get().goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }


    /**
     * Passes the pause to AgentWeb; mAgentWeb is null only if initViews did not finish.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }


    /**
     * The AgentWeb WebView is torn down before the activity's own onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();

    }


    private void initViews() {
        // All cookies are removed before the login page loads, so each visit starts without an
        // earlier passport session; on API 21+ flush writes the removal to storage.
        CookieSyncManager.createInstance(BaseApplication.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeSessionCookies(null);
            }
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        // Puts the WebView into container at full size (-1 is MATCH_PARENT), picks the progress
        // indicator, installs the custom client and then loads LOGIN_URL.
        AgentWeb.ConfigIndicatorBuilder configIndicatorBuilder = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1));
        // getCustomProgress returns null here, so the default indicator in #3399f2 is used unless
        // a subclass overrides it.
        BaseIndicatorView progressView = getCustomProgress();
        mAgentWeb = (progressView != null
                ? configIndicatorBuilder.customProgress(progressView)
                : configIndicatorBuilder.useDefaultIndicator()
                        .setIndicatorColor(Color.parseColor("#3399f2")))
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {

                    }
                })
                .setWebViewClient(getCustomWebViewClient())
                .createAgentWeb()
                .ready()
                .go(LOGIN_URL)
        ;
        // Kept for the loadUrl calls in the client and for registering the JavaScript bridge.
        mWebView = mAgentWeb.getWebCreator().get();
        // With no network, cached pages are preferred even if stale; with a network, the normal
        // cache rules apply.
        if (!NetConnectUtils.isNetConnected(this)) {
            mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);//打开本地DOM存储
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDefaultTextEncodingName("UTF-8");
        // Replaces the whole default user agent, so the server sees this fixed string and not the
        // browser's.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("app_Android/ouc_lifelong/version2.0");
        // Pages loaded from file URLs may not read other files or other origins through script.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
            mAgentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        // Lets an HTTPS page load some HTTP resources instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page script calls androidCallBackAction.weixinLogin() or qqLogin(); only methods marked
        // @JavascriptInterface are reachable.
        mWebView.addJavascriptInterface(new LoginHookJs(), "androidCallBackAction");

    }




    /**
     * Protected so a subclass can supply its own client.
     */
    protected WebViewClient getCustomWebViewClient() {
        return new MiddlewareWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl().toString().startsWith("http://localhost:8080")) {
                    String code = getCodeFromUrl(request.getUrl().toString());
                    mvpPresenter.getToken(
                            "YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET",
                            "authorization_code",
                            "leportalapi profile leuser openid PortalAPI offline_access IdentityServerApi",
                            code,
                            "http://localhost:8080"
                    );
                    return true;
                }
                mWebView.loadUrl(request.getUrl().toString());
                return true;
            }

            // The WebView calls this String overload on versions before the WebResourceRequest one
            // exists. An ouconlineapp redirect has its fragment code cached under access_token,
            // and then the screen closes.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("ouconlineapp://redirect")) {
                    String code = getValueByName(url, "code");
                    ACache.get(OucApplication.getContext()).put("access_token", code);
                    finish();
                    return true;
                }
                // With no hit-test result or an UNKNOWN_TYPE one, such as a redirect or a load
                // started by script, returning false lets the WebView handle it. Other loads go
                // through the cache interceptor.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                if (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, url);
                return true;
            }

            // Both overloads let WebViewCacheInterceptorInst answer from its cache; a null result
            // makes the WebView fetch the resource itself.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
            }
        };
    }

    private String getValueByName(String url, String name) {
        url = url.substring(url.indexOf("#") + 1);
        String[] split = url.split("&");
        for (String s : split) {
            if (s.contains(name)) {
                return s.replace(name + "=", "");

            }
        }
        return "";
    }

    private String getCodeFromUrl(String url) {
        String[] parts = url.split("code=");
        if (parts.length < 2) {
            return "";
        }
        url = parts[1].split("&")[0];
        return url;
    }

    /**
     * A subclass may return its own indicator; null selects the default one in initViews.
     */
    protected BaseIndicatorView getCustomProgress() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only QQ login and app-bar request codes are handed to the Tencent SDK, which delivers
        // them to loginListener.
        if (requestCode == Constants.REQUEST_LOGIN ||
                requestCode == Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * js中调用的登录方法（微信登录、QQ登录）
     */
    class LoginHookJs {
        /**
         * Runs on the WebView's JavaScript thread, not the main thread, when page script calls it.
         */
        @JavascriptInterface
        public void weixinLogin() {
            WeiXinLogin.getInstance(OucLoginWebviewActivity.this).toLoginWeixin(new CommonPay.WeixinLoginListener() {
                @Override
                public void onPaySuccess(String code) {
                    // An empty code is ignored; a non-empty one is kept for phoneCode and
                    // exchanged. Cancel and error do nothing.
                    if (!TextUtils.isEmpty(code)) {
                        weiXinToken = code;
                        doWeixinLogin(code);
                    }
                }

                @Override
                public void onPayCancel() {

                }

                @Override
                public void onPayError(String s) {

                }
            });
        }

        /**
         * Depends on mTencent having been created by initLogin in onCreate.
         */
        @JavascriptInterface
        public void qqLogin() {
            doQQLogin();
        }
    }


}
