/*
 * Robolectric tests drive MainActivity's mine tab and the screens it starts, checking both what
 * those screens show and what the fake server's JSON data holds after each action. Each test
 * builds a fresh MainActivity with mineTab or loggedInMineTab. It then reads the intent a click
 * recorded and builds the target screen from it with open. Clicks idle the main looper so posted
 * work runs before the next check, and loads that finish later are awaited with waitFor conditions
 * on shown text, list counts or toasts. The main field is set by mineTab and read by gridCell and
 * clickOnTab, so a test must call mineTab before using either helper.
 */
package com.prinerel.lifelong.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucAttentionCourseActivity;
import com.prinerel.lifelong.education.activity.OucAttentionTagsActivity;
import com.prinerel.lifelong.education.activity.OucCompletionCertificateActivity;
import com.prinerel.lifelong.education.activity.OucFeedBackActivity;
import com.prinerel.lifelong.education.activity.OucFeedbackDetailActivity;
import com.prinerel.lifelong.education.activity.OucFeedbackListActivity;
import com.prinerel.lifelong.education.activity.OucFriendsListctivity;
import com.prinerel.lifelong.education.activity.OucLikeActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucMineBookActivity;
import com.prinerel.lifelong.education.activity.OucMinePortfolioActivity;
import com.prinerel.lifelong.education.activity.OucOrderListActivity;
import com.prinerel.lifelong.education.activity.OucPersonalHomepageActivity;
import com.prinerel.lifelong.education.activity.OucSettingActivity;
import com.prinerel.lifelong.education.activity.OucStoreActivity;
import com.prinerel.lifelong.education.activity.second.OucMoodleCourseActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine tab, my lists, learning record, friends and feedback. */
public class MineTabTest extends AppTestBase {

    /**
     * Null until mineTab runs; gridCell and clickOnTab dereference it, so calling them first
     * throws NullPointerException.
     */
    private MainActivity main;

    /** MainActivity with the mine tab shown. */
    private View mineTab() {
        // setup() takes the activity through create, start and resume to visible, so its views can
        // be found and clicked right away.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
        // The grid's root view is the window's whole view tree, so the returned view covers the
        // header as well as the grid, and textOf on it reads the full tab.
        return main.findViewById(R.id.gridview_button).getRootView();
    }

    /** Logged in, the mine tab once its header has loaded. */
    private void loggedInMineTab() {
        // login runs before the activity is built, so the tab loads as logged in; waiting on both
        // the name and the 120 value ensures the header has filled in before the calling test goes
        // on.
        login();
        View tab = mineTab();
        waitFor(() -> textOf(tab).contains("学员一号") && textOf(tab).contains("120"));
    }

    private static void click(View view) {
        // performClick runs the listener at once, but anything it posts to the main looper, such
        // as an activity start or a popup, runs only when the looper is idled here.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a cell of the mine tab's grid and returns the screen it starts. */
    private Intent gridCell(int position) {
        GridView grid = main.findViewById(R.id.gridview_button);
        // performItemClick fires the grid's item listener without laying the grid out; the cell
        // view is built fresh from the adapter, and position is passed as the id too.
        // getNextStartedActivity pops the recorded intent, so a second call returns the next start
        // or null.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent clickOnTab(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target class before building gives a clear failure naming both classes; an
        // intent without a component throws NullPointerException here instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's row at position, laid out. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 1080 by 5000 pixels first; a position outside the laid-out rows yields a
        // null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The adapter count can be read before any layout, so conditions check it first and call
        // row only once enough items exist.
        return list.getAdapter().getItemCount();
    }

    private static View popupView() {
        // Returns the most recently shown popup's content; a popup opened by a later click
        // replaces it, which is why callers read it again after each click instead of keeping the
        // view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static int size(String key) {
        // Counts the entries the fake server holds under key, so tests can tell a removal or
        // submission reached the server and not only the screen.
        return server.data.getAsJsonArray(key).size();
    }

    @Test
    public void headerShowsTheUserAndFollowsLoginAndLogout() {
        View tab = mineTab();
        // Logged out, the header shows the login prompt and tapping the info row starts the login
        // web screen.
        assertTrue(textOf(tab).contains("请登录"));
        assertEquals(OucLoginWebviewActivity.class.getName(), clickOnTab(R.id.rlay_info).getComponent().getClassName());

        // The tab was built while logged out, so the test logs in, posts the login event and waits
        // for the header to show the user, one friend and the 120 value.
        login();
        EventBus.getDefault().post(new OucLoginSuccessEvent());
        waitFor(() -> textOf(tab).contains("学员一号"));
        waitFor(() -> textOf(tab).contains("好友: 1人") && textOf(tab).contains("120"));
        // Once logged in, the points row is shown and the header's right icon stays hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llay_points).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_header_right_icon).getVisibility());

        // The token is removed before the logout event is posted so the refresh sees a logged-out
        // user; no click helper runs here, so the looper is idled by hand.
        OucUser.getInstance().removeToken();
        EventBus.getDefault().post(new OucLoginOutEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textOf(tab).contains("请登录"));
        assertTrue(textOf(tab).contains("好友: 0人"));
        assertEquals(View.GONE, main.findViewById(R.id.llay_points).getVisibility());
    }

    @Test
    public void favouritesListOpenRemoveAndSetVisibility() {
        loggedInMineTab();
        OucStoreActivity store = open(OucStoreActivity.class, gridCell(0));
        // Waiting on row 1's text as well as the count makes sure both favourites are bound before
        // row 0 is clicked.
        waitFor(() -> count(store, R.id.recyclerView_course) >= 2 && textOf(row(store, R.id.recyclerView_course, 1)).contains("摄影进阶"));
        assertTrue(textOf(row(store, R.id.recyclerView_course, 0)).contains("摄影入门"));

        // A plain row click opens the video detail screen, while the delete button inside the same
        // row opens a confirmation popup instead.
        click(row(store, R.id.recyclerView_course, 0));
        assertEquals(OucSecDetailVideoActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        click(row(store, R.id.recyclerView_course, 0).findViewById(R.id.llay_delete));
        assertTrue(textOf(popupView()).contains("取消收藏"));
        click(popupView().findViewById(R.id.llay_cancle));
        // After the removal the second favourite moves up to row 0 and the server keeps one of its
        // two entries.
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && textOf(row(store, R.id.recyclerView_course, 0)).contains("摄影进阶"));
        assertEquals(1, size("favorites"));

        // The setting button opens a popup of visibility choices; choosing position 2 and
        // confirming stores FavoriteVisibility 2 on the server.
        click(store.findViewById(R.id.llay_setting));
        RecyclerView options = popupView().findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs so the list sizes to its content, and the layout
        // that follows creates its holders.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1000);
        click(options.findViewHolderForAdapterPosition(2).itemView);
        click(popupView().findViewById(R.id.llay_select));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.data.getAsJsonObject("space").get("FavoriteVisibility").getAsInt());
        // Title and signature are joined and compared to confirm they still hold the expected
        // values after the visibility update.
        assertEquals("学员一号的空间\n终身学习", server.data.getAsJsonObject("space").get("Title").getAsString()
                + "\n" + server.data.getAsJsonObject("space").get("Signature").getAsString());
    }

    @Test
    public void aFavouriteWhoseCourseIsGoneCanBeRemoved() {
        // A copy of the first favourite with a new Id and DependentId "gone" is added before the
        // tab loads, so it shows as row 2 of three; removing it leaves two entries on the server.
        JsonObject gone = server.array("favorites").get(0).getAsJsonObject().deepCopy();
        gone.addProperty("Id", "fav9");
        gone.getAsJsonObject("Dependent").addProperty("DependentId", "gone");
        server.array("favorites").add(gone);
        loggedInMineTab();
        OucStoreActivity store = open(OucStoreActivity.class, gridCell(0));
        waitFor(() -> count(store, R.id.recyclerView_course) >= 3);
        click(row(store, R.id.recyclerView_course, 2).findViewById(R.id.llay_delete));
        click(popupView().findViewById(R.id.llay_cancle));
        waitFor(() -> size("favorites") == 2);
    }

    @Test
    public void likesListOpenUnlikeAndSetVisibility() {
        loggedInMineTab();
        // The likes screen opens from grid cell 1, and a row click starts the course screen rather
        // than the video detail.
        OucLikeActivity like = open(OucLikeActivity.class, gridCell(1));
        waitFor(() -> count(like, R.id.recyclerView_course) >= 1 && textOf(row(like, R.id.recyclerView_course, 0)).contains("书法基础"));
        click(row(like, R.id.recyclerView_course, 0));
        assertEquals(OucMoodleCourseActivity.class.getName(), shadowOf(like).getNextStartedActivity().getComponent().getClassName());

        click(row(like, R.id.recyclerView_course, 0).findViewById(R.id.llay_delete));
        assertTrue(textOf(popupView()).contains("取消点赞"));
        click(popupView().findViewById(R.id.llay_cancle));
        // The only like is removed, so the server array empties; the list's whole text is then
        // checked because row 0 no longer exists.
        waitFor(() -> size("likes") == 0 && "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !textOf(like.findViewById(R.id.recyclerView_course)).contains("书法基础"));

        click(like.findViewById(R.id.llay_setting));
        RecyclerView options = popupView().findViewById(R.id.recyclerView);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1000);
        // Position 1 is chosen here; only title and signature are checked afterwards, not the
        // stored visibility value.
        click(options.findViewHolderForAdapterPosition(1).itemView);
        click(popupView().findViewById(R.id.llay_select));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("学员一号的空间\n终身学习", server.data.getAsJsonObject("space").get("Title").getAsString()
                + "\n" + server.data.getAsJsonObject("space").get("Signature").getAsString());
    }

    @Test
    public void booksListReadAndRemove() {
        loggedInMineTab();
        OucMineBookActivity books = open(OucMineBookActivity.class, gridCell(2));
        waitFor(() -> count(books, R.id.recyclerView_course) >= 2 && textOf(row(books, R.id.recyclerView_course, 1)).contains("茶经"));
        assertTrue(textOf(row(books, R.id.recyclerView_course, 0)).contains("摄影的艺术"));

        click(row(books, R.id.recyclerView_course, 0));
        // The reading screen's start is awaited rather than read at once, and the extras are
        // checked as a string for the book id b1.
        waitFor(() -> shadowOf(books).peekNextStartedActivity() != null);
        Intent reading = shadowOf(books).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), reading.getComponent().getClassName());
        assertTrue(reading.getExtras().toString().contains("b1"));

        click(row(books, R.id.recyclerView_course, 0).findViewById(R.id.llay_delete));
        click(popupView().findViewById(R.id.llay_cancle));
        // Removing the first book leaves one on the server and moves the second title up to row 0.
        waitFor(() -> size("myBooks") == 1 && textOf(row(books, R.id.recyclerView_course, 0)).contains("茶经"));
    }

    @Test
    public void followedTagsOpenCoursesAndUnfollow() {
        loggedInMineTab();
        // Followed tags open from grid cell 5 and use their own list id, recyclerView_tags.
        OucAttentionTagsActivity tags = open(OucAttentionTagsActivity.class, gridCell(5));
        waitFor(() -> count(tags, R.id.recyclerView_tags) >= 2);
        assertTrue(textOf(row(tags, R.id.recyclerView_tags, 0)).contains("摄影"));

        click(row(tags, R.id.recyclerView_tags, 0));
        Intent courses = shadowOf(tags).getNextStartedActivity();
        assertEquals(OucAttentionCourseActivity.class.getName(), courses.getComponent().getClassName());
        // The tag's text is passed as the Searchkey extra of the courses screen it opens.
        assertEquals("摄影", courses.getStringExtra("Searchkey"));

        // The unfollow button inside the row acts without a confirmation popup, so the server
        // count drops straight to one.
        click(row(tags, R.id.recyclerView_tags, 0).findViewById(R.id.llay_cancle_tags));
        waitFor(() -> size("follows") == 1 && textOf(row(tags, R.id.recyclerView_tags, 0)).contains("书法"));
    }

    @Test
    public void learningRecordShowsCardAndAchievementsElseItsWebPage() {
        loggedInMineTab();
        // With personal info on the server, this entry opens the portfolio screen, showing the
        // card's issue date, ID number and one achievement whose detail link opens its result
        // page.
        click(main.findViewById(R.id.llay_zsxxda));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        OucMinePortfolioActivity record = open(OucMinePortfolioActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> textOf(record.getWindow().getDecorView()).contains("发卡日期： 2024-01-10") && count(record, R.id.recycler_view) == 1);
        assertTrue(textOf(record.getWindow().getDecorView()).contains("370202199001011234"));
        View achievement = row(record, R.id.recycler_view, 0);
        assertTrue(textOf(achievement).contains("摄影入门结业"));
        click(achievement.findViewById(R.id.tv_detail));
        assertEquals("https://portal.example/results/r1",
                shadowOf(record).getNextStartedActivity().getStringExtra(CommonWebActivity.URL));

        // Removing personalInfo from the fake data makes the same entry open the web page instead,
        // on the same main activity.
        server.data.remove("personalInfo");
        click(main.findViewById(R.id.llay_zsxxda));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://portal.example/bankBrief", web.getStringExtra(CommonWebActivity.URL));
    }

    @Test
    public void friendsOpenAFriendsCourses() {
        loggedInMineTab();
        // The friends entry is a view on the tab, not a grid cell, so clickOnTab is used to start
        // the list.
        OucFriendsListctivity friends = open(OucFriendsListctivity.class, clickOnTab(R.id.llay_friends));
        waitFor(() -> count(friends, R.id.recyclerView_friends) == 1);
        assertTrue(textOf(row(friends, R.id.recyclerView_friends, 0)).contains("学员二号"));

        click(row(friends, R.id.recyclerView_friends, 0));
        // The friend's homepage shows the name at once, while the two courses arrive later and are
        // awaited.
        OucPersonalHomepageActivity home = open(OucPersonalHomepageActivity.class, shadowOf(friends).getNextStartedActivity());
        assertTrue(textOf(home.findViewById(R.id.tv_name)).contains("学员二号"));
        waitFor(() -> count(home, R.id.recyclerView_course) == 2);
        assertTrue(textOf(row(home, R.id.recyclerView_course, 0)).contains("书法基础"));
        click(row(home, R.id.recyclerView_course, 1));
        assertEquals(OucMoodleCourseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackListAndDetail() {
        loggedInMineTab();
        OucFeedbackListActivity list = open(OucFeedbackListActivity.class, clickOnTab(R.id.rrlay_fk));
        waitFor(() -> count(list, R.id.recyclerView_course) >= 1 && textOf(row(list, R.id.recyclerView_course, 0)).contains("课程内容反馈"));
        click(row(list, R.id.recyclerView_course, 0));
        // The detail screen is built from the list's intent; the screen text is passed as the
        // assertion message so a failure shows what was shown.
        OucFeedbackDetailActivity detail = open(OucFeedbackDetailActivity.class, shadowOf(list).getNextStartedActivity());
        String shown = textOf(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("课程内容反馈") && shown.contains("2024-03-03 08:00:00"));
        assertTrue(shown, textOf(row(detail, R.id.recyclerView_content, 0)).contains("内容有误"));
        assertTrue(shown, shown.contains("已修复，感谢反馈"));
    }

    @Test
    public void courseFeedbackRefusesAnEmptyRequiredItemThenSubmits() {
        login();
        // The feedback form is built directly with a CourseId extra, without MainActivity, after
        // logging in.
        OucFeedBackActivity feedback = Robolectric.buildActivity(OucFeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OucFeedBackActivity.class).putExtra("CourseId", "c1")).setup().get();
        View form = feedback.findViewById(R.id.llay_information);
        waitFor(() -> textOf(form).contains("内容有误"));
        int before = size("feedbacks");
        // Submitting with the required choice empty shows the refusal toast and stores no new
        // feedback.
        click(feedback.findViewById(R.id.llay_submit));
        assertEquals("请补全信息再提交", ShadowToast.getTextOfLatestToast());
        assertEquals(before, size("feedbacks"));

        RecyclerView options = null;
        EditText text = null;
        // The form's fields are built at runtime, so the test scans its direct children: the
        // RecyclerView child holds the choices and a child containing tv_content holds the text
        // box; if none matches, the calls below throw NullPointerException.
        for (int i = 0; i < ((ViewGroup) form).getChildCount(); i++) {
            View child = ((ViewGroup) form).getChildAt(i);
            if (child instanceof RecyclerView) {
                options = (RecyclerView) child;
            } else if (child.findViewById(R.id.tv_content) != null) {
                text = child.findViewById(R.id.tv_content);
            }
        }
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1000);
        // Position 1 picks the second choice, the one whose text the stored entry is later checked
        // for.
        click(options.findViewHolderForAdapterPosition(1).itemView);
        text.setText("第二讲字幕有错");
        click(feedback.findViewById(R.id.llay_submit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
        // The new entry sits at index before, the old size, so it is the one just submitted.
        String stored = server.data.getAsJsonArray("feedbacks").get(before).toString();
        assertTrue(stored, stored.contains("\"DependentId\":\"c1\"") && stored.contains("内容有误") && stored.contains("第二讲字幕有错"));
    }

    @Test
    public void courseFeedbackListsAnOptionWithBracesInItsText() {
        login();
        JsonObject item = server.data.getAsJsonArray("feedbackSettings").get(0).getAsJsonObject()
                .getAsJsonArray("ExtendedAttributeSettingItems").get(0).getAsJsonObject();
        // The first item's DefaultValue is replaced with two option objects, one with braces
        // inside its text, before the form loads, to check that this text is shown in full.
        item.addProperty("DefaultValue", "{\"Text\":\"其他{请注明}\",\"Value\":\"3\"},{\"Text\":\"内容有误\",\"Value\":\"2\"}");
        OucFeedBackActivity feedback = Robolectric.buildActivity(OucFeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OucFeedBackActivity.class).putExtra("CourseId", "c1")).setup().get();
        View form = feedback.findViewById(R.id.llay_information);
        waitFor(() -> textOf(form).contains("内容有误"));
        assertTrue(textOf(form), textOf(form).contains("其他{请注明}"));
    }

    @Test
    public void gridOpensOrdersCertificatesAndSettings() {
        loggedInMineTab();
        // Grid cells 3 and 4 and the settings icon are checked only for the screen each starts.
        assertEquals(OucOrderListActivity.class.getName(), gridCell(3).getComponent().getClassName());
        assertEquals(OucCompletionCertificateActivity.class.getName(), gridCell(4).getComponent().getClassName());
        assertEquals(OucSettingActivity.class.getName(), clickOnTab(R.id.iv_setting).getComponent().getClassName());
    }

    @Test
    public void loggedOutEntriesOpenLoginExceptMyBooks() {
        // Logged out, favourites, friends and feedback start the login screen, while grid cell 2
        // still opens the books screen.
        mineTab();
        assertEquals(OucLoginWebviewActivity.class.getName(), gridCell(0).getComponent().getClassName());
        assertEquals(OucLoginWebviewActivity.class.getName(), clickOnTab(R.id.llay_friends).getComponent().getClassName());
        assertEquals(OucLoginWebviewActivity.class.getName(), clickOnTab(R.id.rrlay_fk).getComponent().getClassName());
        assertEquals(OucMineBookActivity.class.getName(), gridCell(2).getComponent().getClassName());
    }
}
