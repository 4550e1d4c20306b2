/*
 * Robolectric tests of the app's start and of the token refresh against StubServer. The first
 * follows the manifest's launcher through the splash to MainActivity and checks the home settings
 * it loads. The second checks that a recreated main screen does not stack its home fragment twice.
 * The third refreshes a stored token and checks the callback and the newly issued token.
 */
package com.prinerel.lifelong.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.prinerel.lifelong.education.activity.OucSplashActivity;
import com.prinerel.lifelong.education.utils.ACache;
import com.prinerel.lifelong.education.utils.ConstUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app's start and the token refresh. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsAnAllowedSplashThenMainWithHomeSettings() {
        // Stores "1,3" as the allowed splash indexes, which limits the picture to loading_a1 or
        // loading_a3.
        ACache.get(RuntimeEnvironment.getApplication()).put(ConstUtil.LOADING_SPLASH_INDEX, "1,3");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(OucSplashActivity.class.getName(), launcher.getComponent().getClassName());
        OucSplashActivity splash = Robolectric.buildActivity(OucSplashActivity.class, launcher).setup().get();
        int shown = shadowOf(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable()).getCreatedFromResId();
        assertTrue(shown == R.mipmap.loading_a1 || shown == R.mipmap.loading_a3);

        // 3100 ms on the main looper lets the splash finish before its next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor(() -> OucUser.getInstance().getHomeSetting() != null);
        assertEquals("职业技能", OucUser.getInstance().getHomeSetting().getChannels().get(0).getName());
        // Starting the app issues one access token on the server, not more.
        assertEquals(1, server.accessTokens.size());
    }

    @Test
    public void recreatedMainHoldsOneHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        waitFor(() -> true);
        // Counts only the fragments placed in main_container, so recreation must reuse the home
        // tab instead of adding a second one.
        long tabs = main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.main_container).count();
        assertEquals(1, tabs);
    }

    @Test
    public void refreshWithStoredTokenReportsTrueAndKeepsTheNewToken() {
        login();
        String old = OucUser.getInstance().getAssesstoken();
        Boolean[] result = new Boolean[1];
        OucUser.getInstance().doRefreshToken();
        // The callback is set after doRefreshToken, and the wait still catches its answer.
        OucUser.getInstance().setCallback(isLogin -> result[0] = isLogin);
        waitFor(() -> result[0] != null);
        assertTrue(result[0]);
        assertNotEquals(old, OucUser.getInstance().getAssesstoken());
        // The server knows the new token, so the app keeps the one the refresh actually issued.
        assertTrue(server.accessTokens.containsKey(OucUser.getInstance().getAssesstoken()));
    }
}
