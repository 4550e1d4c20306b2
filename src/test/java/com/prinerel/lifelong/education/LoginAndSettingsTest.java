/*
 * Robolectric tests cover sign-in (the account page's redirect code, WeChat and QQ through the
 * page's JS bridge, phone binding), the settings screens, profile editing, the splash choice, the
 * update offer and token refresh, all against the inherited stub server. Helpers build each next
 * activity from the intent the previous screen started, and open checks the target class first, so
 * a test follows the path a user would take. Popups, list items and the web view are reached
 * through Robolectric shadows. The server's JSON data and token maps are read to check what the
 * app sent. Every screen reads the OucUser singleton, so a login made by login() or by a sign-in
 * flow holds for all screens built after it.
 */
package com.prinerel.lifelong.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucPersonInformationActivity;
import com.prinerel.lifelong.education.activity.OucPrivacySettingActivity;
import com.prinerel.lifelong.education.activity.OucSendPhoneCodeActivity;
import com.prinerel.lifelong.education.activity.OucSettingActivity;
import com.prinerel.lifelong.education.activity.OucSplashActivity;
import com.prinerel.lifelong.education.activity.OucSplashSettingActivity;
import com.prinerel.lifelong.education.bean.CustomUpdateParser;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.utils.ACache;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

/** Login, account and settings. */
public class LoginAndSettingsTest extends AppTestBase {

    /**
     * Idling the main looper after the click runs what it posted, so the caller sees its results
     * at once.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the component first makes a wrong target fail as a class-name mismatch before
        // anything is built; a null intent throws NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent clickOpens(Activity activity, int id) {
        click(activity.findViewById(id));
        // Returns the intent the click started, or null if none; getNextStartedActivity removes
        // it, so the next call sees the following launch.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** MainActivity on the mine tab, once its header shows the user when logged in. */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
        // When logged out the header never shows the name, so the wait is skipped.
        if (OucUser.getInstance().isLogin()) {
            waitFor(() -> textOf(main.getWindow().getDecorView()).contains("学员一号"));
        }
        return main;
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails if the latest popup is not showing, and throws NullPointerException if no popup
        // was ever created.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** The list's item at position, laid out. */
    private static View item(View parent, int listId, int position) {
        RecyclerView list = parent.findViewById(listId);
        // Measuring and laying out at a fixed 1080 by 3000 binds the first rows whatever the
        // dialog's own size, so findViewHolderForAdapterPosition has a holder for the short lists
        // used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static WebView webView(OucLoginWebviewActivity login) {
        // The login screen places its WebView as the first child of web_container.
        return (WebView) ((ViewGroup) login.findViewById(R.id.web_container)).getChildAt(0);
    }

    /** What the sign-in page's JS calls on the bridge the login screen adds (qqLogin, weixinLogin). */
    private static void callBridge(OucLoginWebviewActivity login, String name) throws Exception {
        // Looks up the object registered under androidCallBackAction and invokes the named
        // no-argument method by reflection. setAccessible allows this when the bridge class is not
        // public, and idling then runs what the call posted.
        Object bridge = shadowOf(webView(login)).getJavascriptInterface("androidCallBackAction");
        Method method = bridge.getClass().getMethod(name);
        method.setAccessible(true);
        method.invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat's answer to the login request, sent the way the WeChat SDK sends it to WXEntryActivity. */
    private static void weixinAnswers(String code) {
        Application app = RuntimeEnvironment.getApplication();
        // The response goes into a Bundle and is sent to this app's package through
        // MMessageActV2.send. That starts WXEntryActivity, and the activity is then built from
        // that very intent, so it receives the code through its normal entry path.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        open(WXEntryActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private static WebResourceRequest request(String url) {
        // Only getUrl carries test data; the other answers describe a main-frame GET redirect with
        // no headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static String account(String field) {
        // Reads a string field of the stub account; a missing field throws NullPointerException.
        return server.data.getAsJsonObject("account").get(field).getAsString();
    }

    @Test
    public void accountLoginExchangesTheRedirectCodeAndTheMineTabReloads() {
        MainActivity main = mineTab();
        OucLoginWebviewActivity login = open(OucLoginWebviewActivity.class, clickOpens(main, R.id.rlay_info));
        WebView web = webView(login);
        assertEquals(OucLoginWebviewActivity.LOGIN_URL, shadowOf(web).getLastLoadedUrl());

        // A redirect carrying code=c-1 must be taken over (true). The screen exchanges the code
        // for a token the server knows and finishes, and the existing mine tab then shows the
        // name.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("http://localhost:8080/?code=c-1&state=x")));
        waitFor(login::isFinishing);
        assertTrue(server.accessTokens.containsKey(OucUser.getInstance().getAssesstoken()));
        waitFor(() -> textOf(main.getWindow().getDecorView()).contains("学员一号"));
    }

    @Test
    public void weixinLoginOfAnUnboundAccountBindsThePhoneThenSignsIn() throws Exception {
        OucLoginWebviewActivity login = Robolectric.buildActivity(OucLoginWebviewActivity.class).setup().get();
        // weixinLogin sends the auth request; weixinAnswers then delivers the code WeChat would
        // return.
        callBridge(login, "weixinLogin");
        weixinAnswers("wx-code-1");
        waitFor(login::isFinishing);
        // An account not yet bound leaves the user logged out and passes the code and a pending
        // unique_code on to the phone screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("wx-code-1", next.getStringExtra("weiXinToken"));
        assertTrue(server.data.getAsJsonObject("accountWeiXinPending").has(next.getStringExtra("unique_code")));
        assertFalse(OucUser.getInstance().isLogin());

        OucSendPhoneCodeActivity phone = open(OucSendPhoneCodeActivity.class, next);
        ((EditText) phone.findViewById(R.id.et_phoneNum)).setText("13900001111");
        click(phone.findViewById(R.id.llay_send));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send disables the send button.
        assertFalse(phone.findViewById(R.id.llay_send).isEnabled());
        ((EditText) phone.findViewById(R.id.et_code)).setText(server.data.getAsJsonObject("phoneCodes").get("13900001111").getAsString());
        click(phone.findViewById(R.id.llay_bind));
        waitFor(phone::isFinishing);
        assertTrue(server.accessTokens.containsKey(OucUser.getInstance().getAssesstoken()));
        // Binding records the code with a "wx:" prefix on the server and signs the user in.
        assertEquals("wx:wx-code-1", server.array("accountBindings").get(0).getAsString());
    }

    @Test
    public void qqLoginAsksForThePhoneUntilBoundThenSignsInAtOnce() throws Exception {
        OucLoginWebviewActivity login = Robolectric.buildActivity(OucLoginWebviewActivity.class).setup().get();
        // The first QQ attempt is unbound, so the phone screen opens carrying the QQ token.
        callBridge(login, "qqLogin");
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(OucSendPhoneCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qq-access-token", next.getStringExtra("QQTOKEN"));

        // Once the server holds the "qq:" binding, the second attempt signs in directly and starts
        // no further screen.
        server.array("accountBindings").add("qq:qq-access-token");
        OucLoginWebviewActivity again = Robolectric.buildActivity(OucLoginWebviewActivity.class).setup().get();
        callBridge(again, "qqLogin");
        waitFor(again::isFinishing);
        assertTrue(OucUser.getInstance().isLogin());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void phoneScreenRefusesAMissingOrMalformedNumberAndAWrongCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OucSendPhoneCodeActivity.class).putExtra("QQTOKEN", "qq-access-token");
        OucSendPhoneCodeActivity phone = Robolectric.buildActivity(OucSendPhoneCodeActivity.class, intent).setup().get();
        EditText number = phone.findViewById(R.id.et_phoneNum);
        // An empty number and a 7-digit number are each refused with their own toast before any
        // request, since phoneCodes is still absent on the server.
        click(phone.findViewById(R.id.llay_send));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        number.setText("1390000");
        click(phone.findViewById(R.id.llay_send));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.data.has("phoneCodes"));

        number.setText("13900001111");
        ((EditText) phone.findViewById(R.id.et_code)).setText("000000");
        click(phone.findViewById(R.id.llay_bind));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(OucUser.getInstance().isLogin());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void settingsShowTheVersionOpenTheirScreensAndLogOut() {
        login();
        MainActivity main = mineTab();
        OucSettingActivity settings = open(OucSettingActivity.class, clickOpens(main, R.id.iv_setting));
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(OucPrivacySettingActivity.class.getName(), clickOpens(settings, R.id.relay_privacy).getComponent().getClassName());
        assertEquals(OucPersonInformationActivity.class.getName(), clickOpens(settings, R.id.relay_person).getComponent().getClassName());
        Intent policy = clickOpens(settings, R.id.relay_aggree);
        assertEquals(CommonWebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra(CommonWebActivity.TITLE));
        assertEquals(OucSplashSettingActivity.class.getName(), clickOpens(settings, R.id.relay_splash).getComponent().getClassName());

        // Logging out finishes settings, and the MainActivity built earlier already shows the
        // login prompt on its mine tab.
        click(settings.findViewById(R.id.llay_logout));
        assertTrue(settings.isFinishing());
        assertFalse(OucUser.getInstance().isLogin());
        assertTrue(textOf(main.getWindow().getDecorView()).contains("请登录"));
    }

    @Test
    public void loggedOutSettingsHideLogoutAndSendPrivacyAndPersonToLogin() {
        // Built with no login(), so the logout row is hidden and both private screens redirect to
        // login.
        OucSettingActivity settings = Robolectric.buildActivity(OucSettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.llay_logout).getVisibility());
        assertEquals(OucLoginWebviewActivity.class.getName(), clickOpens(settings, R.id.relay_privacy).getComponent().getClassName());
        assertEquals(OucLoginWebviewActivity.class.getName(), clickOpens(settings, R.id.relay_person).getComponent().getClassName());
    }

    @Test
    public void privacySettingSavesWhoMaySeeTheSpace() {
        login();
        OucPrivacySettingActivity privacy = Robolectric.buildActivity(OucPrivacySettingActivity.class).setup().get();
        // Option 1 of the space-visibility popup stores Visibility 1 and keeps the title and
        // signature; the popup then closes.
        click(privacy.findViewById(R.id.relay_person));
        View dialog = popup();
        assertTrue(textOf(dialog).contains("仅好友可见我的空间"));
        click(item(dialog, R.id.recyclerView, 1));
        click(dialog.findViewById(R.id.llay_select));
        waitFor(() -> server.data.getAsJsonObject("space").get("Visibility").getAsInt() == 1);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("学员一号的空间\n终身学习", server.data.getAsJsonObject("space").get("Title").getAsString()
                + "\n" + server.data.getAsJsonObject("space").get("Signature").getAsString());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void personalInformationShowsAndEditsTheProfile() {
        login();
        // Interests are stored as one comma-separated string.
        server.data.getAsJsonObject("account").addProperty("Interest", "摄影,书法");
        OucPersonInformationActivity person = Robolectric.buildActivity(OucPersonInformationActivity.class).setup().get();
        View screen = person.getWindow().getDecorView();
        waitFor(() -> textOf(screen).contains("书法"));
        assertTrue(textOf(screen).contains("学员一号"));
        assertTrue(textOf(screen).contains("student@example.com"));
        // The phone number is shown with its middle four digits masked until the hide toggle is
        // clicked.
        assertEquals("138****5678", ((TextView) person.findViewById(R.id.tv_tel)).getText().toString());
        click(person.findViewById(R.id.llay_hide));
        assertEquals("13812345678", ((TextView) person.findViewById(R.id.tv_tel)).getText().toString());

        click(person.findViewById(R.id.tv_name));
        ((EditText) popup().findViewById(R.id.tv_content)).setText("新名字");
        click(popup().findViewById(R.id.llay_select));
        waitFor(() -> account("Nickname").equals("新名字") && textOf(screen).contains("新名字"));

        // Position 2, after the two interests, is the add entry: adding 茶艺 stores "摄影,书法,茶艺".
        // Clicking position 0 then removes 摄影, leaving "书法,茶艺".
        click(item(screen, R.id.recyclerView_interest, 2));
        ((EditText) popup().findViewById(R.id.tv_content)).setText("茶艺");
        click(popup().findViewById(R.id.llay_select));
        waitFor(() -> account("Interest").equals("摄影,书法,茶艺") && textOf(screen).contains("茶艺"));
        click(item(screen, R.id.recyclerView_interest, 0));
        waitFor(() -> account("Interest").equals("书法,茶艺") && !textOf(screen).contains("摄影"));
    }

    @Test
    public void addingAnInterestWithNoNicknameKeepsTheNicknameUnset() {
        login();
        // With no nickname the profile shows 未填写, and with no interests the add entry sits at
        // position 0; saving an interest must not write a Nickname field.
        server.data.getAsJsonObject("account").remove("Nickname");
        OucPersonInformationActivity person = Robolectric.buildActivity(OucPersonInformationActivity.class).setup().get();
        View screen = person.getWindow().getDecorView();
        waitFor(() -> textOf(screen).contains("未填写"));
        click(item(screen, R.id.recyclerView_interest, 0));
        ((EditText) popup().findViewById(R.id.tv_content)).setText("茶艺");
        click(popup().findViewById(R.id.llay_select));
        waitFor(() -> account("Interest").equals("茶艺") && textOf(screen).contains("茶艺"));
        assertFalse(server.data.getAsJsonObject("account").has("Nickname"));
        assertTrue(textOf(screen).contains("未填写"));
    }

    @Test
    public void personalInformationUploadsThePickedAvatarAndShowsIt() {
        login();
        OucPersonInformationActivity person = Robolectric.buildActivity(OucPersonInformationActivity.class).setup().get();
        ImageView avatar = person.findViewById(R.id.iv_avator);
        // The default icon shows until the account has an avatar.
        waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() == R.mipmap.user_default_icon);
        click(avatar);
        // The avatar click starts the image picker for a result. The picker is built from that
        // intent and its result is fed back, so the chosen image is uploaded as a base64 JPEG data
        // URL and then shown.
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = open(ImageGridActivity.class, pick);
        shadowOf(person).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> account("Avatar").startsWith("data:image/jpg;base64,"));
        waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.user_default_icon);
    }

    @Test
    public void splashSettingRefusesNoPickAndTheNextStartShowsOnlyThePicked() {
        // An empty stored index means no splash choice is saved.
        ACache.get(RuntimeEnvironment.getApplication()).put(ConstUtil.LOADING_SPLASH_INDEX, "");
        OucSplashSettingActivity setting = Robolectric.buildActivity(OucSplashSettingActivity.class).setup().get();
        click(setting.findViewById(R.id.relay_select_style));
        click(setting.findViewById(R.id.llay_save));
        assertEquals("请先选择开机画面", ShadowToast.getTextOfLatestToast());

        // Choosing item 2 and saving makes the next splash screen show loading_a2.
        click(item(setting.getWindow().getDecorView(), R.id.recyclerView_splash, 2));
        click(setting.findViewById(R.id.llay_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        OucSplashActivity splash = Robolectric.buildActivity(OucSplashActivity.class).setup().get();
        ImageView shown = splash.findViewById(R.id.iv_splash);
        assertEquals(R.mipmap.loading_a2, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAtStart() {
        // A server version of 1.0.1, newer than the shown 1.0.0, makes startup show the update
        // dialog with the version at the start of its message.
        server.data.getAsJsonObject("appVersion").addProperty("Version", "1.0.1");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("1.0.1"));
    }

    @Test
    public void anEqualOrOlderVersionIsNotOffered() throws Exception {
        CustomUpdateParser parser = new CustomUpdateParser();
        // parseJson returns null for an equal or lower version, which means no update is offered.
        assertNull(parser.parseJson("{\"state\":true,\"data\":{\"Version\":\"1.0.0\"}}"));
        assertNull(parser.parseJson("{\"state\":true,\"data\":{\"Version\":\"0.9.9\"}}"));
    }

    @Test
    public void refreshKeepsQuickTabSwitchesSignedInAndARefusedOnePromptsTheLoginScreen() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        synchronized (server) { // both tabs refresh with the same token before either reply
            click(main.findViewById(R.id.tab_notes));
            click(main.findViewById(R.id.tab_mine));
        }
        // Three recorded refresh tokens together with the shown name confirm that both overlapping
        // refreshes finished without signing the user out.
        waitFor(() -> server.refreshTokens.size() == 3 && textOf(main.getWindow().getDecorView()).contains("学员一号"));
        // Saving a refresh token the server does not know makes the next refresh fail: the
        // callback receives false, the session is cleared and a login popup appears.
        OucUser.getInstance().saveAssessToken(JsonTool.fromJson(
                "{\"access_token\":\"at-old\",\"refresh_token\":\"rt-unknown\"}", OucTokenBean.class));
        Boolean[] result = new Boolean[1];
        OucUser.getInstance().doRefreshToken();
        OucUser.getInstance().setCallback(isLogin -> result[0] = isLogin);
        waitFor(() -> result[0] != null);
        assertFalse(result[0]);
        assertFalse(OucUser.getInstance().isLogin());
        click(popup().findViewById(R.id.llay_login));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(OucLoginWebviewActivity.class.getName(), login.getComponent().getClassName());
        // resolveActivity confirms that the login screen is declared in the manifest, so the
        // intent could start outside the test.
        assertNotNull("not in the manifest", main.getPackageManager().resolveActivity(login, 0));
    }
}
