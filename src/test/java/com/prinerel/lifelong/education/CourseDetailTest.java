/*
 * Robolectric tests for the course detail screens (video, Moodle, live and the older Moodle
 * detail) and the screens they lead to. Every screen is opened through open or start, which run
 * setup while holding the server's monitor and record the controller so that closeScreens can tear
 * it down after each test. The test instance registers on EventBus and records the URL of each
 * OucPlayVideoEvent, so playing() gives the latest video handed to the player. Server arrays are
 * read under the same monitor through has and last, and last returns a deep copy. Steps that
 * depend on the player's timer wait on real time through run.
 */
package com.prinerel.lifelong.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinerel.lifelong.education.activity.CommonExternalCourseWebActivity;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OrderDetailActivity;
import com.prinerel.lifelong.education.activity.OucAddFriendActivity;
import com.prinerel.lifelong.education.activity.OucAttentionCourseActivity;
import com.prinerel.lifelong.education.activity.OucConfirmOrderActivity;
import com.prinerel.lifelong.education.activity.OucCourseDetailMoodleActivity;
import com.prinerel.lifelong.education.activity.OucLibraryCourseActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucPersonalHomepageActivity;
import com.prinerel.lifelong.education.activity.second.OucLiveClassActivity;
import com.prinerel.lifelong.education.activity.second.OucMoodleCourseActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.event.OucPlayVideoEvent;
import com.prinerel.lifelong.education.fragment.secondversion.LiveClassDirectoryFragment;
import com.prinerel.lifelong.education.fragment.secondversion.LiveClassIntroFragment;
import com.prinerel.lifelong.education.fragment.secondversion.MoodleCourseIntroFragment;
import com.prinerel.lifelong.education.utils.ConstUtil;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The course detail screens. */
public class CourseDetailTest extends AppTestBase {

    /**
     * Static and shared by all tests; closeScreens empties it after each one.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Starts the screen with the caller's extras. The server (whose handler is synchronized on it)
     * answers only once the screen is laid out: the live and Moodle screens ask before their tabs
     * exist and relay the replies to them over EventBus, and a loopback reply can beat the first
     * layout, which a real network does not.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls, String... extras) {
        // Extras come as alternating key/value pairs, so their count must be even; an odd count
        // makes extras[i + 1] throw.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(cls, intent);
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // Setup and the recording in opened both happen under the server's monitor, so the server
        // cannot reply while the screen is still being set up.
        synchronized (server) {
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            opened.add(controller);
            return controller;
        }
    }

    /** The videos that the screen hands to its player (each OucPlayVideoEvent goes to setVid). */
    private final List<String> played = new ArrayList<>();

    @Before
    public void watchThePlayer() {
        // Registers this test instance, so onEvent receives each play event posted while the test
        // runs.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(OucPlayVideoEvent event) {
        // URLs are appended in arrival order, so the last element is the video most recently
        // handed to the player.
        played.add(event.getUrl());
    }

    private String playing() {
        // null until the first play event has arrived.
        return played.isEmpty() ? null : played.get(played.size() - 1);
    }

    /** Closes the screens, so that they leave EventBus before the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Steps each screen through pause, stop and destroy in lifecycle order.
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        // The list fills after a server reply, so the click waits until the holder for the
        // position is bound.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static View in(FragmentActivity activity, Class<? extends Fragment> cls, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                // Returns the view with this id from the first fragment of the given type; the
                // AssertionError names the type when no such fragment exists.
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static View popup(int id) {
        // Both conditions are needed: the latest popup must exist and must also be showing.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Checking for null first makes a missing start fail as an assertion rather than as a
        // NullPointerException on getComponent.
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int icon(View view) {
        // The resource id the drawable was created from, which is compared with R.mipmap constants
        // to read an on/off icon.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static boolean has(String key, String field, String value) {
        synchronized (server) {
            // Matches the exact "field":"value" text in the array's JSON, so only string values
            // can match; a number would be written without quotes.
            return server.array(key).toString().contains("\"" + field + "\":\"" + value + "\"");
        }
    }

    /** Runs the main looper for this long (the player's progress timer runs in real time). */
    private static void run(long millis) {
        // The deadline is wall-clock time, because the player's progress timer does not follow the
        // looper's scheduled time.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    private static JsonObject last(String key) {
        synchronized (server) {
            // The copy is taken under the lock, so the caller reads a snapshot that later server
            // writes cannot change.
            return server.array(key).get(server.array(key).size() - 1).getAsJsonObject().deepCopy();
        }
    }

    @Test
    public void startUpHandsThePolyvSettingsToThePlayerSdk() {
        // Changing the vod user before MainActivity starts shows that the SDK's user id comes from
        // the server's reply.
        server.data.getAsJsonObject("vod").addProperty("Userid", "vod-user-2");
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> "vod-user-2".equals(PolyvSDKClient.getInstance().getUserId()));
    }

    @Test
    public void videoCoursePlaysPickedModuleAndRecordsALearningSession() {
        login();
        ActivityController<OucSecDetailVideoActivity> c = open(OucSecDetailVideoActivity.class, "courseId", "c1", "sourceId", "s1");
        OucSecDetailVideoActivity a = c.get();
        PolyvVideoView player = a.findViewById(R.id.polyv_video_view);
        // The first module's video goes to the player without any click.
        waitFor(() -> "vid-c1-1".equals(playing()));
        waitFor(() -> textOf(a.findViewById(R.id.viewpage)).contains("2人正在观看"));
        String text = textOf(a.findViewById(R.id.viewpage));
        assertTrue(text, text.contains("摄影入门") && text.contains("2节课") && text.contains("手机也能拍大片"));
        waitFor(() -> textOf(a.findViewById(R.id.tv_score_num)).contains("评价"));
        // The label counts the two seeded reviews of c1.
        assertEquals("评价（2)", ((TextView) a.findViewById(R.id.tv_score_num)).getText().toString());
        assertTrue(player.isPlaying());
        // Starting playback records one learning session, for module c1-m1.
        waitFor(() -> server.array("learningSessions").size() == 1);
        assertEquals("c1-m1", last("learningSessions").get("ModuleId").getAsString());
        // Without this pause, picking the next module could start a second session before the
        // first session's reply has arrived.
        run(1000); // lets the first session's reply reach the screen before the next one starts

        // Picking item 1 plays the second module's video and opens a second learning session.
        clickItem(a, R.id.recyclerView_xuanji, 1);
        assertEquals("vid-c1-2", playing());
        waitFor(() -> server.array("learningSessions").size() == 2);
        // Nine real seconds let the progress timer write a non-empty InterruptData into the
        // current session.
        run(9000);
        waitFor(() -> !last("learningSessions").get("InterruptData").getAsString().isEmpty());
        // Pausing the screen marks the current session as ended on the server.
        c.pause();
        waitFor(() -> last("learningSessions").get("Ended").getAsBoolean());
        assertEquals("c1-m2", last("learningSessions").get("ModuleId").getAsString());

        // Resuming opens a third session for the same module, which is not ended.
        c.resume();
        waitFor(() -> server.array("learningSessions").size() == 3);
        assertEquals("c1-m2", last("learningSessions").get("ModuleId").getAsString());
        assertFalse(last("learningSessions").get("Ended").getAsBoolean());
    }

    @Test
    public void pricedVideoPlaysTrialCoversOtherModulesAndBuyOpensOrderConfirmation() {
        // Setting org2 on c5 lets the test check that the course's organisation is copied into the
        // order.
        server.course("c5").addProperty("OrganizationCode", "org2");
        login();
        OucSecDetailVideoActivity a = open(OucSecDetailVideoActivity.class, "courseId", "c5", "sourceId", "s1").get();
        PolyvVideoView player = a.findViewById(R.id.polyv_video_view);
        waitFor(() -> "vid-c5-1".equals(playing()) && player.isPlaying());
        // The price panel stays hidden while the first module, the trial, plays.
        assertEquals(View.GONE, a.findViewById(R.id.rlay_mine_price).getVisibility());

        // Any other module of the unpaid course is covered by the price panel with ¥59, and the
        // player stops.
        clickItem(a, R.id.recyclerView_xuanji, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlay_mine_price).getVisibility());
        assertTrue(textOf(a.findViewById(R.id.rlay_mine_price)).contains("¥59"));
        assertFalse(player.isPlaying());

        // The order count is taken before buying, because clicking buy creates one server order
        // before the confirmation screen starts.
        int orders = server.array("orders").size();
        click(a.findViewById(R.id.llay_course_pay));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = next(a, OucConfirmOrderActivity.class);
        OucOrderDetailBean order = (OucOrderDetailBean) intent.getSerializableExtra("OucOrderDetailBean");
        assertEquals("c5", order.getCourseId());
        assertEquals("org2", order.getOrganizationCode());
        // LocalDate.toString gives yyyy-MM-dd, so the order's CreateTime must begin with today's
        // date in that form.
        assertTrue(order.getCreateTime(), order.getCreateTime().startsWith(LocalDate.now().toString()));
        assertEquals(orders + 1, server.array("orders").size());
    }

    @Test
    public void boughtVideoCoursePlaysEveryModule() {
        // A licence for batch b5 makes c5 bought, so every module plays and no price panel
        // appears.
        server.array("licences").add("b5");
        login();
        OucSecDetailVideoActivity a = open(OucSecDetailVideoActivity.class, "courseId", "c5", "sourceId", "s1").get();
        PolyvVideoView player = a.findViewById(R.id.polyv_video_view);
        waitFor(() -> "vid-c5-1".equals(playing()));
        clickItem(a, R.id.recyclerView_xuanji, 1);
        assertEquals("vid-c5-2", playing());
        assertEquals(View.GONE, a.findViewById(R.id.rlay_mine_price).getVisibility());

        clickItem(a, R.id.recyclerView_xuanji, 0);
        assertEquals("vid-c5-1", playing());
        // 600 seconds of looper time plays the module to its end; the next module then follows,
        // and the sessions count 4: start on m1, pick m2, back to m1, and the automatic move to
        // m2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600)); // played to its length: the next module follows
        waitFor(() -> "vid-c5-2".equals(playing()) && player.isPlaying() && server.array("learningSessions").size() == 4);
    }

    @Test
    public void noteAndDanmakuAreSavedAndDanmakuLoaded() {
        // A seeded danmaku on c1-m1 at five seconds, which the screen has to load and show.
        server.array("danmaku").add(new JsonParser().parse("{\"CourseId\":\"c1\",\"ModuleId\":\"c1-m1\",\"Content\":\"前排\","
                + "\"InterruptData\":\"00:00:05\",\"FontSize\":24,\"FontMode\":\"roll\",\"FontColor\":\"-1\"}"));
        login();
        OucSecDetailVideoActivity a = open(OucSecDetailVideoActivity.class, "courseId", "c1", "sourceId", "s1").get();
        View danmaku = a.findViewById(R.id.fl_danmu);
        waitFor(() -> textOf(danmaku).contains("前排"));
        // The logged-in hint; the logged-out test expects a different one.
        assertEquals("发个弹幕吧~", ((TextView) a.findViewById(R.id.tv_login)).getText().toString());

        click(a.findViewById(R.id.rlay_write));
        ((EditText) popup(R.id.et_content)).setText("构图要点");
        click(popup(R.id.llay_select));
        waitFor(() -> has("notes", "Content", "构图要点"));
        assertEquals("c1-m1", last("notes").get("ModuleId").getAsString());
        waitFor(() -> "笔记保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first note's server id is kept so the second save can be compared against it.
        String first = last("notes").get("Id").getAsString();
        synchronized (server) {
            // With the first note removed, the second save must still get an id different from the
            // first.
            server.array("notes").remove(0); // a note is deleted before the next one is saved
        }
        click(a.findViewById(R.id.rlay_write));
        ((EditText) popup(R.id.et_content)).setText("用光要点");
        click(popup(R.id.llay_select));
        waitFor(() -> has("notes", "Content", "用光要点"));
        assertNotEquals(first, last("notes").get("Id").getAsString());

        click(a.findViewById(R.id.llay_damon_content));
        ((EditText) popup(R.id.popup_comment_edt)).setText("讲得好");
        click(popup(R.id.popup_comment_send_tv));
        // The danmaku appears on screen right after sending, before the server has stored it; the
        // server is checked afterwards.
        assertTrue(textOf(danmaku).contains("讲得好"));
        waitFor(() -> has("danmaku", "Content", "讲得好"));
        assertEquals("c1-m1", last("danmaku").get("ModuleId").getAsString());
    }

    @Test
    public void externalCourseStudyOpensItsPageByCourseId() {
        login();
        // c3 is an external course the user has not bought, so study opens it by course id with
        // IS_BATCH false.
        OucMoodleCourseActivity a = open(OucMoodleCourseActivity.class, "courseId", "c3").get();
        waitFor(() -> textOf(a.findViewById(R.id.viewpage)).contains("茶艺鉴赏"));
        View study = in(a, MoodleCourseIntroFragment.class, R.id.llay_study);
        assertEquals(View.VISIBLE, in(a, MoodleCourseIntroFragment.class, R.id.llay_study_content).getVisibility());
        click(study);
        Intent intent = next(a, CommonExternalCourseWebActivity.class);
        assertEquals("c3", intent.getStringExtra(CommonExternalCourseWebActivity.ID));
        assertFalse(intent.getBooleanExtra(CommonExternalCourseWebActivity.IS_BATCH, true));

        WebView web = start(CommonExternalCourseWebActivity.class, intent).get().findViewById(R.id.webView);
        // Course ids open the course view path.
        waitFor(() -> "https://moodle.example/course/view/c3".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void boughtMoodleCourseStudiesByItsBatchAndShowsItsIntroPage() {
        login();
        // c2 has been bought through batch b2, so study opens the batch id instead.
        OucMoodleCourseActivity a = open(OucMoodleCourseActivity.class, "courseId", "c2").get();
        View content = in(a, MoodleCourseIntroFragment.class, R.id.llay_study_content);
        waitFor(() -> content.getVisibility() == View.VISIBLE && textOf(a.findViewById(R.id.viewpage)).contains("每周练字三次"));
        assertTrue(textOf(a.findViewById(R.id.llay_user)).contains("2人正在观看"));
        click(in(a, MoodleCourseIntroFragment.class, R.id.llay_study));
        Intent intent = next(a, CommonExternalCourseWebActivity.class);
        assertEquals("b2", intent.getStringExtra(CommonExternalCourseWebActivity.ID));
        WebView web = start(CommonExternalCourseWebActivity.class, intent).get().findViewById(R.id.webView);
        // Batch ids open the batch view path, unlike the course path above.
        waitFor(() -> "https://moodle.example/batch/view/b2".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void liveCourseOpensTrialSectionRefusesPaidOneAndBadgesComments() {
        // A comment on c4 makes the badge on tab 2 of the live screen show 1.
        server.array("comments").add(new JsonParser().parse("{\"Id\":\"cm9\",\"UserId\":\"10002\",\"TargetUserNickName\":\"学员二号\","
                + "\"Content\":\"几点开播\",\"CreateTime\":\"2024-05-01 10:00\",\"DependentType\":\"Course\",\"DependentId\":\"c4\",\"DingUsers\":[]}"));
        login();
        OucLiveClassActivity a = open(OucLiveClassActivity.class, "courseId", "c4").get();
        MsgView badge = ((SlidingTabLayout) a.findViewById(R.id.tablayout)).getMsgView(2);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        RecyclerView sections = (RecyclerView) in(a, LiveClassDirectoryFragment.class, R.id.recyclerView_directory);
        waitFor(() -> textOf(sections).contains("开课直播") && textOf(sections).contains("四季养生"));
        // The first section's rows sit in their own nested list: row 1 is a paid item refused with
        // a toast, and row 0 is the trial item.
        RecyclerView inner = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView_second_level);

        click(inner.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("该课程需要付费报名", ShadowToast.getTextOfLatestToast());
        click(inner.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = next(a, CommonWebActivity.class);
        // The trial item opens its live room URL in the plain web screen.
        assertEquals("https://live.example/room/l1", intent.getStringExtra(CommonWebActivity.URL));
    }

    @Test
    public void olderMoodleDetailAsHomeRowsOpenIt() {
        login();
        OucCourseDetailMoodleActivity a = open(OucCourseDetailMoodleActivity.class, "courseId", "c2").get();
        // The older screen shows the same course c2, and its study button reads as enabled once
        // the server has answered.
        waitFor(() -> textOf(a.findViewById(R.id.tv_course_name)).contains("书法基础") && textOf(a.findViewById(R.id.tv_num)).contains("2人"));
        waitFor(() -> textOf(a.findViewById(R.id.tv_goStudy)).contains("立即学习"));
        assertTrue(textOf(a.findViewById(R.id.tv_teacher_name)).contains("李老师"));
        click(a.findViewById(R.id.llay_study));
        Intent intent = next(a, CommonExternalCourseWebActivity.class);
        assertEquals("b2", intent.getStringExtra(CommonExternalCourseWebActivity.ID));
        // This screen opens the batch with IS_BATCH true.
        assertTrue(intent.getBooleanExtra(CommonExternalCourseWebActivity.IS_BATCH, false));
    }

    @Test
    public void favouriteAndLikeAreReadFromAndToggledOnTheServer() {
        login();
        OucSecDetailVideoActivity a = open(OucSecDetailVideoActivity.class, "courseId", "c1", "sourceId", "s1").get();
        // c1 is seeded as a favourite, so the store icon starts on; toggling it removes the
        // server's entry.
        waitFor(() -> icon(a.findViewById(R.id.iv_store)) == R.mipmap.sec_store_true);
        click(a.findViewById(R.id.llay_store));
        waitFor(() -> icon(a.findViewById(R.id.iv_store)) == R.mipmap.sec_store_icon);
        assertFalse(has("favorites", "DependentId", "c1"));

        // Like toggles both ways: the first click adds a server like and the second removes it.
        click(a.findViewById(R.id.llay_like));
        waitFor(() -> icon(a.findViewById(R.id.iv_like)) == R.mipmap.sec_dianzan_true);
        assertTrue(has("likes", "DependentId", "c1"));
        click(a.findViewById(R.id.llay_like));
        waitFor(() -> icon(a.findViewById(R.id.iv_like)) == R.mipmap.sec_dianzan_icon);
        assertFalse(has("likes", "DependentId", "c1"));
    }

    @Test
    public void tagOpensItsCoursesWhichCanBeUnfollowedAndFollowed() {
        login();
        OucSecDetailVideoActivity a = open(OucSecDetailVideoActivity.class, "courseId", "c1", "sourceId", "s1").get();
        // Tag 0 is 摄影, and it opens the tag's course list with that tag as Searchkey.
        clickItem(a, R.id.recyclerView_tag, 0);
        Intent intent = next(a, OucAttentionCourseActivity.class);
        assertEquals("摄影", intent.getStringExtra("Searchkey"));

        OucAttentionCourseActivity tag = start(OucAttentionCourseActivity.class, intent).get();
        RecyclerView courses = tag.findViewById(R.id.recyclerView_course);
        // The tag starts as followed, so the unfollow button shows; unfollowing and then following
        // changes the server's follows both ways.
        waitFor(() -> courses.getAdapter().getItemCount() == 2 && tag.findViewById(R.id.llay_cancleAttention).getVisibility() == View.VISIBLE);
        click(tag.findViewById(R.id.llay_cancleAttention));
        waitFor(() -> tag.findViewById(R.id.llay_AddAttention).getVisibility() == View.VISIBLE);
        assertFalse(has("follows", "DependentId", "摄影"));
        click(tag.findViewById(R.id.llay_AddAttention));
        waitFor(() -> tag.findViewById(R.id.llay_cancleAttention).getVisibility() == View.VISIBLE);
        assertTrue(has("follows", "DependentId", "摄影"));
    }

    @Test
    public void learnerGetsAFriendRequest() {
        login();
        OucSecDetailVideoActivity a = open(OucSecDetailVideoActivity.class, "courseId", "c1", "sourceId", "s1").get();
        waitFor(() -> textOf(a.findViewById(R.id.tv_num)).contains("2人正在观看"));
        click(a.findViewById(R.id.llay_user));
        // The learners popup lists users; row 1 opens that user's homepage, which shows three
        // courses.
        RecyclerView users = (RecyclerView) popup(R.id.recyclerView);
        waitFor(() -> users.findViewHolderForAdapterPosition(1) != null);
        click(users.findViewHolderForAdapterPosition(1).itemView);
        OucPersonalHomepageActivity home = start(OucPersonalHomepageActivity.class, next(a, OucPersonalHomepageActivity.class)).get();
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.recyclerView_course)).getAdapter().getItemCount() == 3);
        // The add button on the same row opens the friend request for user 10004.
        click(users.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llay_add));
        Intent intent = next(a, OucAddFriendActivity.class);
        assertEquals("10004", ((OucFriendBean) intent.getSerializableExtra(ConstUtil.ADD_FRIEND_MEMBER)).getUserId());

        OucAddFriendActivity add = start(OucAddFriendActivity.class, intent).get();
        ((EditText) add.findViewById(R.id.et_message)).setText("一起学摄影");
        click(add.findViewById(R.id.llay_addfriend));
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The last sent request carries the typed message and the target's id.
        assertEquals("一起学摄影", last("sentFriendRequests").get("Message").getAsString());
        assertEquals("10004", last("sentFriendRequests").get("TargetUserId").getAsString());
    }

    @Test
    public void friendRequestToAFriendIsRefusedWithTheServersMessage() {
        login();
        OucFriendBean friend = new OucFriendBean();
        // 10002 is already a friend, so the server refuses with its own message, the screen stays
        // open and nothing is stored.
        friend.setUserId("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OucAddFriendActivity.class).putExtra(ConstUtil.ADD_FRIEND_MEMBER, friend);
        OucAddFriendActivity add = start(OucAddFriendActivity.class, intent).get();
        click(add.findViewById(R.id.llay_addfriend));
        waitFor(() -> "对方已经是您的好友".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(0, server.array("sentFriendRequests").size());
    }

    @Test
    public void shareOffersWeixinAndQqAndProviderOpensItsLibrary() {
        OucSecDetailVideoActivity a = open(OucSecDetailVideoActivity.class, "courseId", "c1", "sourceId", "s1").get();
        waitFor(() -> textOf(a.findViewById(R.id.tv_course_name)).contains("摄影入门"));
        click(a.findViewById(R.id.llay_share));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The share dialog lists three items; picking item 2 fails under test and shows the
        // failure toast.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.rlay_bzjg));
        // The provider row opens its library with the sourceId extra given at start.
        assertEquals("s1", next(a, OucLibraryCourseActivity.class).getStringExtra("libraryId"));
    }

    @Test
    public void buyingACourseWithAnOpenOrderOffersThatOrdersDetail() {
        login();
        OucLiveClassActivity a = open(OucLiveClassActivity.class, "courseId", "c4").get();
        View pay = in(a, LiveClassIntroFragment.class, R.id.llay_pay);
        // The price text appears only after the server reply, so pay is clicked once it is shown.
        waitFor(() -> textOf(in(a, LiveClassIntroFragment.class, R.id.llay_price_content)).contains("售价: ¥39"));
        click(pay);
        // Confirming the popup opens the existing order o1 instead of creating one, and the live
        // screen finishes.
        click(popup(R.id.llay_select));
        Intent intent = next(a, OrderDetailActivity.class);
        assertEquals("o1", ((OucOrderDetailBean) intent.getSerializableExtra("OucOrderDetailBean")).getId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutActionsOpenTheLoginScreen() {
        // Not logged in: the paid module's price panel still shows, and the danmaku hint asks for
        // login.
        OucSecDetailVideoActivity a = open(OucSecDetailVideoActivity.class, "courseId", "c5", "sourceId", "s1").get();
        waitFor(() -> "vid-c5-1".equals(playing()));
        clickItem(a, R.id.recyclerView_xuanji, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlay_mine_price).getVisibility());
        assertEquals("登录后可发弹幕", ((TextView) a.findViewById(R.id.tv_login)).getText().toString());
        // Each of the five buttons starts the login screen; next consumes one intent per click, so
        // each click is checked on its own.
        for (int id : new int[]{R.id.llay_store, R.id.llay_like, R.id.rlay_write, R.id.llay_damon_content, R.id.llay_course_pay}) {
            click(a.findViewById(id));
            next(a, OucLoginWebviewActivity.class);
        }
        clickItem(a, R.id.recyclerView_tag, 0);
        next(a, OucLoginWebviewActivity.class);
    }

    @Test
    public void expiredTokenOnAFavouriteOpensTheLoginScreen() {
        login();
        OucSecDetailVideoActivity a = open(OucSecDetailVideoActivity.class, "courseId", "c1", "sourceId", "s1").get();
        // Waiting for the start-up session ensures the screen's first requests have finished
        // before the tokens are cleared.
        waitFor(() -> server.array("learningSessions").size() == 1);
        // With no valid access token left on the server, the favourite request is rejected and the
        // screen opens the login screen.
        server.accessTokens.clear();
        click(a.findViewById(R.id.llay_store));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, OucLoginWebviewActivity.class);
    }
}
