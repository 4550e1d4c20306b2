/*
 * Hosts a web page whose URL and title come from the launching intent, and lets the page call back
 * into the app through HookJs to open native course screens or the login screen. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy. While it is registered,
 * login-success and logout events both reload the same page through initView. doLoginCook and
 * unLoingCook write or clear the WebView cookies that carry the user's tokens to the page.
 */
package com.prinerel.lifelong.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.base.BaseActivity;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonWebActivity extends BaseActivity {
    public final static String URL = "url";
    public final static String TITLE = "title";
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;

    /**
     * Callers must use this method or these same keys, since initView reads the URL and title back
     * by URL and TITLE.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        // This registration is paired with the unregister in onDestroy; without that, the default
        // bus would keep delivering login events to a finished activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        // Pages open courses and ask for login through HookJs, under the name the login page's
        // bridge has too.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new HookJs(), "androidCallBackAction");
        initView(false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reads the intent extras on every call, so a reload after login or logout shows the same page
     * the activity was started with.
     */
    private void initView(boolean b) {
        String url = getIntent().getStringExtra(URL);
        String title = getIntent().getStringExtra(TITLE);
        mtitle.setText(title);
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginSuccessEvent event) {
        loginSuccessView();
    }

    private void loginSuccessView() {
        initView(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginOutEvent event) {
        logoutInitView();
    }

    private void logoutInitView() {
        initView(false);
    }

    /**
     * Clears every cookie first, so afterwards only the access token, refresh token and
     * loginStatus=true cookies are set for the given URL, each read from the current OucUser.
     */
    public void doLoginCook(String url) {
        CookieManager cm = CookieManager.getInstance();
        // 设置Cookie
        cm.setAcceptCookie(true);
        cm.removeSessionCookie();
        cm.removeAllCookie();
        String value = OucUser.getInstance().getAssesstoken();
        String refreshvalue = OucUser.getInstance().getRefreshtoken();
        cm.setCookie(url, "token=" + OucUser.getInstance().getAssesstoken());
        cm.setCookie(url, "refreshtoken=" + OucUser.getInstance().getRefreshtoken());
        cm.setCookie(url, "loginStatus=true");
    }

    public void unLoingCook() {
        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop on, removals are written out with flush; older releases have no flush, so
        // CookieSyncManager.sync does that job instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
            }
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    class HookJs {
        @JavascriptInterface
        public void showCourseDetail(String courseSourceId, String courseSourceType) {
            // An empty or null id does nothing. Micro opens the video detail with an empty
            // sourceId, Moodle and External both open the Moodle detail screen, and any other type
            // is ignored.
            if (!TextUtils.isEmpty(courseSourceId)) {
                if (courseSourceType.equals("Micro")) {
                    Intent intent = new Intent(CommonWebActivity.this, OucSecDetailVideoActivity.class);
                    intent.putExtra("courseId", courseSourceId);
                    intent.putExtra("sourceId", "");
                    startActivity(intent);
                } else if (courseSourceType.equals("Moodle")) {
                    Intent intent = new Intent(CommonWebActivity.this, OucCourseDetailMoodleActivity.class);
                    intent.putExtra("courseId", courseSourceId);
                    startActivity(intent);
                } else if (courseSourceType.equals("External")) {
                    Intent intent = new Intent(CommonWebActivity.this, OucCourseDetailMoodleActivity.class);
                    intent.putExtra("courseId", courseSourceId);
                    startActivity(intent);
                }
            }
        }

        /**
         * Opens the login page whatever value the script passes in isLogin.
         */
        @JavascriptInterface
        public void appIsLogin(boolean isLogin) {
            startActivity(OucLoginWebviewActivity.class);
        }

    }
}
