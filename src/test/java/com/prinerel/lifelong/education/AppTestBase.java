package com.prinerel.lifelong.education;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinerel.lifelong.education.base.mvp.ApiClient;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.utils.JsonTool;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import stub.server.StubServer;

/**
 * Starts the server stand-in on a loopback port and points the app at it. Requests run on an io
 * scheduler whose tasks are counted, so that a test can wait until none is in flight.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    protected static StubServer server;

    private static final AtomicLong SENT = new AtomicLong();
    private static final AtomicLong DONE = new AtomicLong();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Scheduler COUNTED_IO = Schedulers.from(task -> {
        SENT.incrementAndGet();
        POOL.execute(() -> {
            try {
                task.run();
            } finally {
                DONE.incrementAndGet();
            }
        });
    });

    @Before
    public void startServer() throws Exception {
        RxJavaHooks.setOnIOScheduler(io -> COUNTED_IO);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        server = new StubServer().start(0);
        System.setProperty(ApiClient.SERVER_PROPERTY, server.address());
        OucUser.getInstance().setHomeSetting(null);
        OucUser.getInstance().setCallback(null);
    }

    @org.junit.After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until no request is in flight, every reply has been handled and the
     * condition holds (replies arrive on background threads).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            long sent = SENT.get();
            boolean quiet = DONE.get() == sent;
            shadowOf(Looper.getMainLooper()).idle();
            if (quiet && SENT.get() == sent && condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Signs the data file's account in as the login screen leaves it: a token kept by OucUser. */
    protected static void login() {
        OucTokenBean token = JsonTool.fromJson(server.issueToken(
                server.data.getAsJsonObject("account").get("UserId").getAsString()).toString(), OucTokenBean.class);
        OucUser.getInstance().saveAssessToken(token);
    }

    /** Every visible text under the view, one per line. */
    public static String textOf(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
