/*
 * Robolectric tests of MainActivity's home tab and the screens it links to. They cover home pages
 * built from server columns, the web page JavaScript bridge, channel, notice, special and library
 * pages, search with its history, and QR scanning. Most tests start from home(), which waits until
 * the home settings and the page rows are shown. They then click views found by their visible text
 * and read each started intent with next. find walks the view tree depth-first, and click climbs
 * from the matched text to the nearest ancestor with a click listener, so a label inside a row
 * opens what the row links to. Tests also change shared state through OucUser, login(), the server
 * data and CameraManager.pointAt, and the scan test clears the camera image at its end.
 */
package com.prinerel.lifelong.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.MyCaptureActivity;
import com.prinerel.lifelong.education.activity.OucChannelPageActivity;
import com.prinerel.lifelong.education.activity.OucCourseDetailMoodleActivity;
import com.prinerel.lifelong.education.activity.OucLibraryCourseActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucNoticeDetailActivity;
import com.prinerel.lifelong.education.activity.OucNoticeListActivity;
import com.prinerel.lifelong.education.activity.OucSearchActivity;
import com.prinerel.lifelong.education.activity.OucSearchCourseActivity;
import com.prinerel.lifelong.education.activity.OucSpecialBookActivity;
import com.prinerel.lifelong.education.activity.OucSpecialCourseActivity;
import com.prinerel.lifelong.education.activity.second.OucMoodleCourseActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.base.mvp.ApiClient;
import com.prinerel.lifelong.education.fragment.secondversion.SecondHomePageFragment;
import com.prinerel.lifelong.education.mvp.OucApiStores;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;

/** The home tab, its pages and links, channel pages, notices, specials, libraries, search and scan. */
public class HomeTabTest extends AppTestBase {

    @Test
    public void homeTabShowsOnePagePerNavigationEntry() {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.viewpage_home);
        // Two navigation entries give two tabs. Page 0 is the native SecondHomePageFragment, and
        // the other entry's URL loads into home_webview.
        assertEquals("推荐\n活动\n", textOf(main.findViewById(R.id.tablayout_home)));
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof SecondHomePageFragment);
        WebView external = main.findViewById(R.id.home_webview);
        assertEquals("https://learning.example/activities", shadowOf(external).getLastLoadedUrl());
    }

    @Test
    public void aWebPageOpensACourseAndTheLoginScreenThroughTheBridge() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class).putExtra(CommonWebActivity.URL, "https://learning.example/event");
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.webView);
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // The page's script reaches the app through the object registered under
        // androidCallBackAction. The test looks up its methods by reflection and calls them as the
        // page's JavaScript would.
        Object bridge = shadowOf(page).getJavascriptInterface("androidCallBackAction");
        Method showCourseDetail = bridge.getClass().getMethod("showCourseDetail", String.class, String.class);
        showCourseDetail.setAccessible(true);
        // showCourseDetail with a course id opens the video detail for that course.
        showCourseDetail.invoke(bridge, "c1", "Micro");
        assertEquals("c1", next(web, OucSecDetailVideoActivity.class).getStringExtra("courseId"));
        Method appIsLogin = bridge.getClass().getMethod("appIsLogin", boolean.class);
        appIsLogin.setAccessible(true);
        // appIsLogin(false) sends the user to the login screen.
        appIsLogin.invoke(bridge, false);
        next(web, OucLoginWebviewActivity.class);
    }

    @Test
    public void homePageBuildsEachRowByColumnTypeShowsTheAdOnceAndReloads() {
        MainActivity main = home();
        String page = textOf(main.findViewById(R.id.llay_button));
        // Each column type must produce its row, so every listed title, course, book and card text
        // has to appear on the page.
        for (String shown : new String[]{"职业技能", "图书馆", "开学典礼通知", "选课系统维护", "摄影专题", "摄影进阶",
                "经典读物", "茶经", "热门课程", "新课排行", "合作伙伴", "学习地图", "秋季新课上线", "读书分享会"}) {
            assertTrue(shown, page.contains(shown));
        }
        // The notice row leaves out the fourth notice.
        assertFalse(page.contains("通知四"));
        // Going up two parents from a section title reaches the row that holds both its header and
        // its course list.
        View hot = (View) find(main.findViewById(R.id.llay_button), "热门课程").getParent().getParent();
        View fresh = (View) find(main.findViewById(R.id.llay_button), "新课排行").getParent().getParent();
        // 书法基础 is in both rankings, while each ranking also holds one course the other lacks; the
        // course lists load after the titles, hence the wait.
        waitFor(() -> textOf(hot).contains("书法基础") && textOf(fresh).contains("书法基础")); // in both rankings
        assertTrue(textOf(hot), textOf(hot).contains("健康养生直播") && !textOf(hot).contains("茶艺鉴赏"));
        assertTrue(textOf(fresh), textOf(fresh).contains("茶艺鉴赏") && !textOf(fresh).contains("健康养生直播"));
        // A column marked for the desktop only is not shown.
        assertFalse(page.contains("仅电脑端"));
        // Fetching the page through the app's own API client shows the server stamps the page with
        // today's creation time.
        assertTrue(ApiClient.retrofit("https://api.example").create(OucApiStores.class).getHomedata("homepage", "home")
                .toBlocking().first().getData().getCreateTime().startsWith(LocalDate.now().toString())); // the page as served now
        assertNotNull(main.findViewById(R.id.iv_show_ad));
        // Clicking the ad icon removes iv_show_ad from the hierarchy, not just hides it.
        main.findViewById(R.id.iv_ad_icon).performClick();
        assertNull(main.findViewById(R.id.iv_show_ad));

        // Adds another page entry under homepage/home with one TextLinkList column. After the
        // refresh its link text shows, 经典读物 appears exactly once (the refresh replaced the rows
        // rather than adding a second set), and the closed ad stays gone.
        server.data.getAsJsonObject("homePages").getAsJsonArray("homepage/home").add(new JsonParser().parse(
                "{\"Columns\":[{\"ColumnType\":\"TextLinkList\",\"Title\":\"新增\",\"Data\":{\"Items\":[{\"Title\":\"寒假安排\"}]}}]}"));
        ViewPager pager = main.findViewById(R.id.viewpage_home);
        ((SecondHomePageFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0)).onRefresh();
        waitFor(() -> textOf(main.findViewById(R.id.llay_button)).contains("寒假安排"));
        assertEquals(1, count(textOf(main.findViewById(R.id.llay_button)), "经典读物"));
        assertNull(main.findViewById(R.id.iv_show_ad));
    }

    @Test
    public void homeRowsOpenWhatTheyLinkTo() {
        MainActivity main = home();
        View page = main.findViewById(R.id.llay_button);
        Banner banner = find(page, Banner.class);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent course = next(main, OucSecDetailVideoActivity.class);
        assertEquals("c1", course.getStringExtra("courseId"));
        assertEquals("M2", course.getStringExtra("LastModuleCode"));

        click(page, "职业技能");
        Intent channel = next(main, OucChannelPageActivity.class);
        // A channel button passes the channel's type and name to the channel page.
        assertEquals("1", channel.getStringExtra("channelType"));
        assertEquals("职业技能", channel.getStringExtra("channelName"));
        click(page, "帮助中心");
        assertEquals("https://learning.example/help", next(main, CommonWebActivity.class).getStringExtra(CommonWebActivity.URL));
        click(page, "摄影专题");
        assertEquals("sp1", next(main, OucSpecialCourseActivity.class).getStringExtra("specialId"));
        click(page, "摄影进阶");
        assertEquals("c5", next(main, OucSecDetailVideoActivity.class).getStringExtra("courseId"));
        click(page, "经典读物");
        assertEquals("sp2", next(main, OucSpecialBookActivity.class).getStringExtra("specialId"));
        // 更多 is searched only inside the 热门课程 header, since other sections have their own 更多.
        click((View) find(page, "热门课程").getParent(), "更多");
        assertEquals("https://learning.example/rankCourseList", next(main, CommonWebActivity.class).getStringExtra(CommonWebActivity.URL));
        click((View) find(page, "热门课程").getParent().getParent(), "摄影入门");
        assertEquals("c1", next(main, OucSecDetailVideoActivity.class).getStringExtra("courseId"));
        click(page, "读书分享会");
        Intent card = next(main, CommonWebActivity.class);
        assertEquals("读书分享会", card.getStringExtra(CommonWebActivity.TITLE));
        assertEquals("https://learning.example/event/1", card.getStringExtra(CommonWebActivity.URL));
        // The partners row holds its title and, at child 1, a RecyclerView of logos.
        ViewGroup partners = (ViewGroup) find(page, "合作伙伴").getParent();
        ((RecyclerView) partners.getChildAt(1)).getChildAt(0).performClick();
        Intent library = next(main, OucLibraryCourseActivity.class);
        assertEquals("lib1", library.getStringExtra("libraryId"));
        // The library title is passed percent-encoded; the library page displays it decoded, as
        // specialAndLibraryListsOpenTheirCourses checks.
        assertEquals("%E5%BC%80%E6%94%BE%E5%A4%A7%E5%AD%A6%E8%B5%84%E6%BA%90%E5%BA%93", library.getStringExtra("title"));
    }

    @Test
    public void localButtonsMatchChannelAliasesOrFixedTitlesWithoutHomeSettings() {
        MainActivity main = home();
        View page = main.findViewById(R.id.llay_button);
        // With the home settings loaded, the local button 生活 starts nothing.
        click(page, "生活");
        assertNull(shadowOf(main).getNextStartedActivity());
        // Without home settings, 生活 opens channel type life, and 职业技能 then starts nothing.
        OucUser.getInstance().setHomeSetting(null);
        click(page, "生活");
        assertEquals("life", next(main, OucChannelPageActivity.class).getStringExtra("channelType"));
        click(page, "职业技能");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void channelPageBuildsItsRowsAndOpensItsLinks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OucChannelPageActivity.class)
                .putExtra("channelType", "1").putExtra("channelName", "职业技能");
        // The channel page is built directly with the same extras a home button would send.
        OucChannelPageActivity channel = Robolectric.buildActivity(OucChannelPageActivity.class, intent).setup().get();
        waitFor(() -> textOf(channel.findViewById(R.id.llay_button)).contains("摄影入门"));
        assertEquals("职业技能", ((TextView) channel.findViewById(R.id.title)).getText().toString());
        assertTrue(textOf(channel.findViewById(R.id.llay_button)).contains("技能证书报名开始"));
        assertTrue(textOf(channel.findViewById(R.id.llay_button)).contains("健康养生直播"));
        Banner banner = find(channel.findViewById(R.id.llay_button), Banner.class);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        // This page's banner course opens the Moodle detail screen, not the video detail.
        assertEquals("c3", next(channel, OucCourseDetailMoodleActivity.class).getStringExtra("courseId"));
        click(channel.findViewById(R.id.llay_button), "摄影专题");
        assertEquals("sp1", next(channel, OucSpecialCourseActivity.class).getStringExtra("specialId"));
        // The channel page shows its own search bar, which opens the search screen.
        assertEquals(View.VISIBLE, channel.findViewById(R.id.llay_searchBar).getVisibility());
        channel.findViewById(R.id.llay_searchBar).performClick();
        next(channel, OucSearchActivity.class);
    }

    @Test
    public void noticesFromTheHomePageOnAndOpenOne() {
        MainActivity main = home();
        click((View) find(main.findViewById(R.id.llay_button), "通知公告").getParent(), "更多");
        Intent intent = next(main, OucNoticeListActivity.class);
        // 更多 on the notice row passes the tenant id t1 to the list.
        assertEquals("t1", intent.getStringExtra("TenantId"));
        OucNoticeListActivity list = Robolectric.buildActivity(OucNoticeListActivity.class, intent).setup().get();
        waitFor(() -> textOf(list.findViewById(R.id.recyclerView_course)).contains("期末考试安排"));
        String shown = textOf(list.findViewById(R.id.recyclerView_course));
        // The list shows eleven notices of tenant t1, counted by their shared date prefix; another
        // organisation's notice is left out.
        assertEquals(11, count(shown, "2024-09-"));
        assertFalse(shown.contains("别的机构的通知"));
        click(list.findViewById(R.id.recyclerView_course), "期末考试安排");
        Intent detail = next(list, OucNoticeDetailActivity.class);
        // 期末考试安排 is notice n11, and its detail page loads the notice body.
        assertEquals("n11", detail.getStringExtra("noticeId"));
        OucNoticeDetailActivity notice = Robolectric.buildActivity(OucNoticeDetailActivity.class, detail).setup().get();
        waitFor(() -> ((TextView) notice.findViewById(R.id.tv_content)).getText().toString().contains("一月中旬考试。"));
    }

    @Test
    public void specialAndLibraryListsOpenTheirCourses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OucSpecialCourseActivity.class).putExtra("specialId", "sp1");
        OucSpecialCourseActivity special = Robolectric.buildActivity(OucSpecialCourseActivity.class, intent).setup().get();
        waitFor(() -> "摄影专题".contentEquals(((TextView) special.findViewById(R.id.title)).getText()));
        // Each special row shows course name, source name and learner count on separate lines.
        assertEquals("摄影入门\n开放大学\n120人\n", textOf(((RecyclerView) special.findViewById(R.id.recyclerView_course)).getChildAt(0)));
        click(special.findViewById(R.id.recyclerView_course), "摄影入门");
        assertEquals("c1", next(special, OucSecDetailVideoActivity.class).getStringExtra("courseId"));

        intent = new Intent(RuntimeEnvironment.getApplication(), OucLibraryCourseActivity.class)
                .putExtra("libraryId", "lib1").putExtra("title", "%E5%BC%80%E6%94%BE%E5%A4%A7%E5%AD%A6%E8%B5%84%E6%BA%90%E5%BA%93");
        OucLibraryCourseActivity library = Robolectric.buildActivity(OucLibraryCourseActivity.class, intent).setup().get();
        waitFor(() -> textOf(library.findViewById(R.id.recyclerView_course)).contains("书法基础"));
        assertEquals("开放大学资源库", ((TextView) library.findViewById(R.id.title)).getText().toString());
        // The library list holds only its own courses, and 书法基础 opens the Moodle course screen.
        assertFalse(textOf(library.findViewById(R.id.recyclerView_course)).contains("茶艺鉴赏"));
        click(library.findViewById(R.id.recyclerView_course), "书法基础");
        assertEquals("c2", next(library, OucMoodleCourseActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void aSpecialsBookOpensItsReadingPageOnlyWhenLoggedIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OucSpecialBookActivity.class).putExtra("specialId", "sp2");
        OucSpecialBookActivity books = Robolectric.buildActivity(OucSpecialBookActivity.class, intent).setup().get();
        waitFor(() -> textOf(books.findViewById(R.id.recyclerView_course)).contains("茶经"));
        assertEquals("经典读物", ((TextView) books.findViewById(R.id.title)).getText().toString());
        // Before login a book opens the login screen; after login it opens its reading page once
        // an asynchronous step finishes.
        click(books.findViewById(R.id.recyclerView_course), "摄影的艺术");
        next(books, OucLoginWebviewActivity.class);
        login();
        click(books.findViewById(R.id.recyclerView_course), "摄影的艺术");
        waitFor(() -> shadowOf(books).peekNextStartedActivity() != null);
        assertEquals("https://library.example/read/b1", next(books, CommonWebActivity.class).getStringExtra(CommonWebActivity.URL));
    }

    @Test
    public void searchFromTheHomeBarListsMatchingCoursesAndBooks() {
        MainActivity main = home();
        main.findViewById(R.id.llay_searchBar).performClick();
        Intent intent = next(main, OucSearchActivity.class);
        OucSearchActivity search = Robolectric.buildActivity(OucSearchActivity.class, intent).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("摄影");
        // IME_ACTION_SEARCH submits the keyword; idling runs the posted start and the history
        // update.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        Intent results = next(search, OucSearchCourseActivity.class);
        assertEquals("摄影", results.getStringExtra("searchKey"));
        assertEquals("摄影\n", textOf(search.findViewById(R.id.recyclerView_history)));

        OucSearchCourseActivity found = Robolectric.buildActivity(OucSearchCourseActivity.class, results).setup().get();
        // Results come in two tabs, courses and books, and both must match the keyword only.
        assertEquals("课程\n图书\n", textOf(found.findViewById(R.id.tablayout)));
        ViewPager pager = found.findViewById(R.id.viewpage);
        waitFor(() -> textOf(pager).contains("摄影进阶") && textOf(pager).contains("摄影的艺术"));
        assertFalse(textOf(pager).contains("书法基础"));
        assertFalse(textOf(pager).contains("茶经"));

        // A recreated results screen must load its results again from the same intent.
        ViewPager recreated = Robolectric.buildActivity(OucSearchCourseActivity.class, results).setup().recreate().get().findViewById(R.id.viewpage);
        waitFor(() -> textOf(recreated).contains("摄影进阶") && textOf(recreated).contains("摄影的艺术"));
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndDeletesItsHistory() {
        OucSearchActivity search = Robolectric.buildActivity(OucSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("茶艺");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        next(search, OucSearchCourseActivity.class);
        // A keyword of only spaces is refused with a toast, and no results screen starts.
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // A new search screen still lists the earlier keyword, so history outlives the activity;
        // iv_delete empties it.
        OucSearchActivity again = Robolectric.buildActivity(OucSearchActivity.class).setup().get();
        assertEquals("茶艺\n", textOf(again.findViewById(R.id.recyclerView_history)));
        again.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", textOf(again.findViewById(R.id.recyclerView_history)));
    }

    @Test
    public void scanAsksForTheCameraThenLooksUpTheScannedOrder() {
        MainActivity main = home();
        main.findViewById(R.id.llay_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking scan first shows an explanation dialog; the camera permission is requested only
        // after its positive button.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("相机权限使用说明", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(main).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver the permission result, so the callback is invoked by hand
        // with the granted code; then the capture screen starts.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = next(main, MyCaptureActivity.class);

        login();
        // pointAt hands the scanner a QR image of an order code the server does not know.
        CameraManager.pointAt(qrCode("SO-UNKNOWN"));
        MyCaptureActivity scanner = Robolectric.buildActivity(MyCaptureActivity.class, capture).setup().get();
        // Advancing the main looper clock by 250 ms runs timed work the scanner posted; the lookup
        // then fails with 二维码已失效 and the scanner finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        waitFor(scanner::isFinishing);
        assertEquals("二维码已失效", ShadowToast.getTextOfLatestToast());
        // Clears the camera image so later tests start without one.
        CameraManager.pointAt(null);
    }

    // ---- helpers ----

    /** The main screen on its home tab, with the home page and the home settings loaded. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait needs the home settings and three texts from different rows, so the page is
        // fully built before any test clicks.
        waitFor(() -> OucUser.getInstance().getHomeSetting() != null
                && main.findViewById(R.id.llay_button) != null
                && textOf(main.findViewById(R.id.llay_button)).contains("选课系统维护")
                && textOf(main.findViewById(R.id.llay_button)).contains("经典读物")
                && textOf(main.findViewById(R.id.llay_button)).contains("新课排行"));
        return main;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The message names the expected class when no activity was started.
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the nearest view with a click listener around the visible text. */
    private static void click(View root, String text) {
        View view = find(root, text);
        // Climbs from the text view to the first ancestor with a click listener, which may be the
        // view itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // Only a visible TextView whose whole text equals the given text matches; partial text
        // does not. The visibility check applies to this view only, so children of a hidden group
        // are still searched.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // findOrNull turns a child subtree's miss into null so the search goes on with the
                // next sibling; the first match in depth-first order wins.
                View found = findOrNull(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither this view nor any child subtree matched.
        throw new AssertionError("no view shows " + text);
    }

    private static View findOrNull(View root, String text) {
        try {
            return find(root, text);
        } catch (AssertionError e) {
            return null;
        }
    }

    /**
     * Depth-first like the text search, but returns null instead of throwing when no view of the
     * type exists.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int count(String text, String part) {
        // part is a regular expression. The limit -1 keeps trailing empty pieces, so a match at
        // the end still counts: "xAyA" split on "A" gives ["x","y",""], length 3, count 2.
        return text.split(part, -1).length - 1;
    }

    private static Bitmap qrCode(String text) {
        try {
            // Encodes the text as a 200 by 200 QR matrix.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            int[] pixels = new int[200 * 200];
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    // Row-major copy: index y*200+x, so module (3, 2) goes to pixel 403; set
                    // modules become black and the rest white.
                    pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
        } catch (com.google.zxing.WriterException e) {
            // WriterException is checked, so it is rethrown as an AssertionError that fails the
            // calling test.
            throw new AssertionError(e);
        }
    }
}
