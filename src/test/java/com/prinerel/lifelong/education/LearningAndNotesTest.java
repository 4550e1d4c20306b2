/*
 * Robolectric tests drive MainActivity's learning and notes tabs against the inherited stub
 * `server`, covering course lists, paging, per-course note popups, note deletion and editing, the
 * course-visibility setting and the logged-out prompts. Most tests call login() first. openTab
 * then builds a fresh MainActivity and clicks a tab. The helpers find the fragment that has a
 * view, lay its list out, read the latest popup and check the intents the activity started. The
 * `activity` field set by openTab is the state they share. Assertions also read the server's JSON
 * data directly, to confirm what the app changed there.
 */
package com.prinerel.lifelong.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.second.OucMoodleCourseActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.fragment.NotesFragment;
import com.prinerel.lifelong.education.fragment.OnlineLearningFragment;
import com.prinerel.lifelong.education.fragment.onlinelearn.AllCourseFragment;
import com.prinerel.lifelong.education.fragment.onlinelearn.OrganizationCourseFragment;
import com.prinerel.lifelong.education.fragment.onlinelearn.PayCourseFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The learning and notes tabs. */
public class LearningAndNotesTest extends AppTestBase {

    /**
     * Set only by openTab; fragment, list and assertOpened all read it, so they throw
     * NullPointerException if a test calls them before openTab.
     */
    private MainActivity activity;

    private void openTab(int tabId) {
        // setup() takes the activity through create, start and resume, so the bottom tabs exist
        // and respond before the click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(tabId));
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted, such as fragment transactions and
        // listeners, so checks made right after a click see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The added fragment of this type with a view (a learning page or the notes tab). */
    private <T extends Fragment> T fragment(Class<T> type) {
        // Fragments whose view has not been created are skipped even if added, and the first match
        // in the manager's order wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        // Failing here, instead of returning null, gives a message naming the missing page rather
        // than a later NullPointerException.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        // Each learning page and the notes tab give their list the same id, so the fragment type
        // alone decides which list comes back.
        return fragment(type).getView().findViewById(R.id.recyclerView_study);
    }

    /** Scrolls the list and lays it out at its size, as the next frame would. */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring at the current width and height with EXACTLY, then laying out at the current
        // bounds, keeps the size but binds rows at the new position. Without this the target row
        // has no holder, and reaching the last row would not bring in the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static View row(RecyclerView list, int position, int childId) {
        // Only bound rows have a holder; for a position not laid out this is null, and reading
        // itemView throws, which is why callers scroll first. childId 0 returns the whole row,
        // whose click is the row's own action.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? item : item.findViewById(childId);
    }

    private static View popup() {
        // Only the most recently created popup is examined; a dismissed one gives null, which lets
        // tests assert that a dialog closed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /**
     * extras are key/value pairs, so ("courseId","c1","LastModuleCode","M2") checks two extras; an
     * odd count throws ArrayIndexOutOfBoundsException. getNextStartedActivity removes the intent
     * it returns, so successive calls check successive launches; if nothing started, the next line
     * throws NullPointerException.
     */
    private void assertOpened(Class<?> screen, String... extras) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], next.getStringExtra(extras[i]));
        }
    }

    private static JsonObject note(String id) {
        // Looks up the stub's "notes" entry whose "Id" matches through StubServer.byKey; an absent
        // id yields null, which tests use to prove a deletion reached the server.
        JsonElement note = StubServer.byKey(server.array("notes"), "Id").get(id);
        return note == null ? null : note.getAsJsonObject();
    }

    @Test
    public void learningTabListsStudyingPaidAndGroupCoursesAndResumesOne() {
        login();
        openTab(R.id.tab_learning);
        SlidingTabLayout tabs = activity.findViewById(R.id.tablayout);
        // The count is waited for, not asserted at once, because the pages appear only after
        // loading finishes.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("全部课程", tabs.getTitleView(0).getText().toString());
        assertEquals("付费课程", tabs.getTitleView(1).getText().toString());
        assertEquals("开放大学", tabs.getTitleView(2).getText().toString());
        RecyclerView all = list(AllCourseFragment.class);
        waitFor(() -> textOf(all).contains("书法基础"));
        assertTrue(textOf(all).contains("摄影入门\n开放大学"));
        waitFor(() -> textOf(list(PayCourseFragment.class)).contains("摄影进阶"));
        waitFor(() -> textOf(list(OrganizationCourseFragment.class)).contains("健康养生直播"));
        assertTrue(textOf(list(OrganizationCourseFragment.class)).contains("茶艺鉴赏"));

        // Row 0 of each page is clicked in turn: studying and paid courses open the video screen,
        // the paid one with no sourceId, while the group course opens the Moodle screen with
        // fromType.
        click(row(all, 0, 0));
        assertOpened(OucSecDetailVideoActivity.class, "courseId", "c1", "LastModuleCode", "M2", "sourceId", "s1");
        ViewPager pager = activity.findViewById(R.id.viewpage);
        pager.setCurrentItem(1);
        click(row(list(PayCourseFragment.class), 0, 0));
        assertOpened(OucSecDetailVideoActivity.class, "courseId", "c5", "LastModuleCode", "M1");
        pager.setCurrentItem(2);
        click(row(list(OrganizationCourseFragment.class), 0, 0));
        assertOpened(OucMoodleCourseActivity.class, "courseId", "c3", "fromType", "STYUYLIST");
    }

    /** Signs in with 13 completions and opens the learning tab at its first page of 11 rows. */
    private RecyclerView learningListWithMorePages() {
        // Distinct ids more0 to more10 keep the added entries apart. With a first page of 11 rows,
        // the two remaining completions arrive only through a second request.
        for (int i = 0; i < 11; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("Id", "more" + i);
            entry.addProperty("CourseId", "c3");
            server.array("completions").add(entry);
        }
        login();
        openTab(R.id.tab_learning);
        // Waiting for exactly 11 confirms the first page is full before the caller scrolls to its
        // end.
        waitFor(() -> list(AllCourseFragment.class).getAdapter().getItemCount() == 11);
        return list(AllCourseFragment.class);
    }

    @Test
    public void learningListsLoadMorePagesAndRefreshFromTheServer() {
        RecyclerView all = learningListWithMorePages();
        // Scrolling to the last of the 11 rows triggers the second page, raising the count to 13.
        scrollTo(all, 10);
        waitFor(() -> all.getAdapter().getItemCount() == 13);

        // Removing the first completion leaves 12 on the server, so a refresh must show a first
        // page of 11 without 摄影入门. This proves a refresh replaces the list rather than appending
        // to it.
        server.array("completions").remove(0);
        scrollTo(all, 0);
        fragment(AllCourseFragment.class).onRefresh();
        waitFor(() -> all.getAdapter().getItemCount() == 11);
        assertFalse(textOf(all).contains("摄影入门"));
    }

    @Test
    public void aFailedLearningPageOffersARetry() {
        RecyclerView all = learningListWithMorePages();
        // With the server stopped, the second-page request fails, and row 10 is expected to carry
        // the load-failed text.
        server.stop();
        scrollTo(all, 10);
        waitFor(() -> textOf(row(all, 10, 0)).contains("加载失败"));
    }

    @Test
    public void learningItemNotesListsThatCoursesNotesAndDeletesOne() {
        login();
        openTab(R.id.tab_learning);
        waitFor(() -> textOf(list(AllCourseFragment.class)).contains("摄影入门"));
        // The note link of row 0 opens a popup with only that course's notes: n1 appears, while
        // 三分法构图 from another course must not.
        click(row(list(AllCourseFragment.class), 0, R.id.llay_note));
        waitFor(() -> popup() != null && textOf(popup()).contains("光圈越大景深越浅"));
        assertTrue(textOf(popup()).contains("第二讲\n删除\n光圈越大景深越浅\n视频位置—02:05\n2024-03-01 10:00"));
        assertFalse(textOf(popup()).contains("三分法构图"));

        View dialog = popup();
        // Deleting the popup's only note empties it and removes n1 on the server, while n2 from
        // another course stays.
        click(row(dialog.findViewById(R.id.recyclerView), 0, R.id.llay_delete));
        waitFor(() -> textOf(dialog).contains("暂无数据"));
        assertNull(note("n1"));
        assertTrue(note("n2") != null);
    }

    @Test
    public void visibilitySettingSavesThePickAndShowsItPickedNextTime() {
        login();
        openTab(R.id.tab_learning);
        // The setting button stays hidden until a logged-in state is shown (it is GONE when logged
        // out), so it is waited for before the click.
        View setting = fragment(OnlineLearningFragment.class).getView().findViewById(R.id.llay_setting);
        waitFor(() -> setting.getVisibility() == View.VISIBLE);
        click(setting);
        View dialog = popup();
        RecyclerView options = dialog.findViewById(R.id.recyclerView);
        assertEquals("所有人可见我的课程\n仅好友可见我的课程\n所有人不可见我的课程\n", textOf(options));
        // Picking option 1 and confirming stores MyCourseVisibility 1. The title and signature
        // check shows that the save keeps the space's other fields as they were seeded.
        click(row(options, 1, 0));
        click(dialog.findViewById(R.id.llay_select));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.data.getAsJsonObject("space").get("MyCourseVisibility").getAsInt());
        assertEquals("学员一号的空间\n终身学习", server.data.getAsJsonObject("space").get("Title").getAsString()
                + "\n" + server.data.getAsJsonObject("space").get("Signature").getAsString());
        assertNull(popup());

        // Reopening the popup must show the saved pick: row 1 carries the selected icon and row 0
        // the unselected one.
        click(setting);
        RecyclerView again = popup().findViewById(R.id.recyclerView);
        assertEquals(R.mipmap.select_true_icon, iconOf(row(again, 1, R.id.iv_select)));
        assertEquals(R.mipmap.select_false_icon, iconOf(row(again, 0, R.id.iv_select)));
    }

    /**
     * The drawable's shadow records the resource it was created from, so icons are compared by
     * resource id rather than by pixels.
     */
    private static int iconOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void notesTabPagesNotesAndANoteOpensItsVideoAtItsModule() {
        login();
        openTab(R.id.tab_notes);
        RecyclerView notes = list(NotesFragment.class);
        waitFor(() -> textOf(notes).contains("摄影进阶"));
        // A note row shows the course title, module, update time and the edit label, in that
        // order.
        assertTrue(textOf(notes).contains("摄影入门\n第二讲\n更新于2024-03-01 10:00\n编辑"));
        click(row(notes, 0, 0));
        // LastModuleCode here is the note's own module code "c1-m2", unlike the "M2" passed from
        // the learning list.
        assertOpened(OucSecDetailVideoActivity.class, "courseId", "c1", "LastModuleCode", "c1-m2", "sourceId", "s1");
    }

    @Test
    public void deleteModeDeletesTheSelectedNoteAndRefusesWithNoneSelected() {
        login();
        openTab(R.id.tab_notes);
        RecyclerView notes = list(NotesFragment.class);
        waitFor(() -> textOf(notes).contains("摄影进阶"));
        View tab = fragment(NotesFragment.class).getView();
        // The setting button enters delete mode and shows the delete bar. Deleting with nothing
        // selected only shows a toast, and the server still holds both notes.
        click(tab.findViewById(R.id.llay_setting));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llay_delete_content).getVisibility());
        click(tab.findViewById(R.id.llay_delete));
        assertEquals("请先选择要删除的笔记", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.array("notes").size());

        // Selecting row 1 (摄影进阶, note n2) and deleting removes n2 on the server and leaves one
        // row.
        click(row(notes, 1, R.id.llay_select));
        click(tab.findViewById(R.id.llay_delete));
        waitFor(() -> !textOf(notes).contains("摄影进阶"));
        assertNull(note("n2"));
        assertEquals(1, notes.getAdapter().getItemCount());
    }

    @Test
    public void aFailedDeleteIsReportedAndKeepsTheNote() {
        login();
        openTab(R.id.tab_notes);
        RecyclerView notes = list(NotesFragment.class);
        waitFor(() -> textOf(notes).contains("摄影进阶"));
        View tab = fragment(NotesFragment.class).getView();
        click(tab.findViewById(R.id.llay_setting));
        click(row(notes, 1, R.id.llay_select));
        // Clearing the server's access tokens makes the delete request fail, so the app shows a
        // network-error toast and both notes remain.
        server.accessTokens.clear();
        click(tab.findViewById(R.id.llay_delete));
        waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.array("notes").size());
    }

    @Test
    public void editingANoteSavesTheNewText() {
        login();
        openTab(R.id.tab_notes);
        RecyclerView notes = list(NotesFragment.class);
        waitFor(() -> textOf(notes).contains("摄影入门"));
        click(row(notes, 0, R.id.llay_note));
        View dialog = popup();
        assertTrue(textOf(dialog).startsWith("第二讲\n光圈越大景深越浅\n"));
        ((EditText) dialog.findViewById(R.id.et_content)).setText(" 光圈小，景深大 ");
        click(dialog.findViewById(R.id.llay_select));
        waitFor(() -> "光圈小，景深大".equals(note("n1").get("Content").getAsString()));
        assertNull(popup());
    }

    @Test
    public void loggedOutBothTabsPromptLoginAndLoadAfterLogin() {
        // No login() here, so both tabs start logged out.
        openTab(R.id.tab_learning);
        RecyclerView all = list(AllCourseFragment.class);
        waitFor(() -> textOf(all).contains("登录后查看更多内容"));
        assertEquals(View.GONE, fragment(OnlineLearningFragment.class).getView().findViewById(R.id.llay_setting).getVisibility());
        click(all.findViewById(R.id.rrlay_login));
        assertOpened(OucLoginWebviewActivity.class);
        click(activity.findViewById(R.id.tab_notes));
        RecyclerView notes = list(NotesFragment.class);
        waitFor(() -> textOf(notes).contains("登录后查看更多内容"));

        login();
        // After login(), posting OucLoginSuccessEvent is what the already-built tabs are expected
        // to react to, reloading in place; the learning tab then gains its three pages.
        EventBus.getDefault().post(new OucLoginSuccessEvent());
        waitFor(() -> textOf(notes).contains("摄影入门"));
        click(activity.findViewById(R.id.tab_learning));
        waitFor(() -> textOf(list(AllCourseFragment.class)).contains("书法基础"));
        assertEquals(3, ((SlidingTabLayout) activity.findViewById(R.id.tablayout)).getTabCount());
    }

    @Test
    public void aRemovedCourseIsNotOpened() {
        // Marking c2 deleted on the server makes its row at position 1 show the removed label, and
        // clicking it shows a toast and starts nothing.
        server.course("c2").addProperty("IsDelete", true);
        login();
        openTab(R.id.tab_learning);
        waitFor(() -> textOf(list(AllCourseFragment.class)).contains("课程已下架"));
        click(row(list(AllCourseFragment.class), 1, 0));
        assertEquals("课程已下架,该内容暂时无法收听~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
