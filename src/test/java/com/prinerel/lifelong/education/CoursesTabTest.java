/*
 * Robolectric tests that drive MainActivity's courses tab, the OucChooseTypeActivity filter screen
 * and the OucChooseCityActivity source picker against the base class's test server, checking
 * adapter contents and started intents. Most tests call openTab first, which fills the main,
 * fragment and tab fields. Row clicks go through showRow, which scrolls and forces a layout so the
 * RecyclerView has a bound view holder to click. click then idles the main looper so posted work
 * runs before any assertion. Started activities are taken one at a time with next, which also
 * checks their class.
 */
package com.prinerel.lifelong.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucSearchActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.citylist.view.LetterListView;
import com.prinerel.lifelong.education.course.OucChooseCityActivity;
import com.prinerel.lifelong.education.course.OucChooseTypeActivity;
import com.prinerel.lifelong.education.event.OucSelectCourseEvent;
import com.prinerel.lifelong.education.fragment.CoursesFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The courses tab, its filter screen and its source picker. */
public class CoursesTabTest extends AppTestBase {

    /**
     * Set by openTab; they stay null in tests that never open the tab, such as the source picker
     * test.
     */
    private MainActivity main;
    private CoursesFragment fragment;
    /** The courses tab's view (other tabs use the same view ids). */
    private View tab;

    /** MainActivity with the courses tab clicked, once its channels and first page are shown. */
    private void openTab() {
        // setup() takes the activity through create, start and resume, so the tab bar exists
        // before it is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_courses));
        // The tab's fragment is found by type among the attached fragments; if several matched,
        // the last one would be kept.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoursesFragment) {
                fragment = (CoursesFragment) f;
            }
        }
        tab = fragment.getView();
        // Later size checks count from this state, so the wait needs both the four channels and a
        // non-empty first page of courses.
        waitFor(() -> adapter(tab, R.id.recyclerView_channel).getData().size() == 4
                && !adapter(tab, R.id.recyclerView_course).getData().isEmpty());
    }

    /**
     * performClick runs the listener at once; idling the main looper then runs whatever the
     * listener posted, before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast assumes the view at id is a RecyclerView whose adapter is a BaseQuickAdapter; any
     * other adapter throws ClassCastException.
     */
    private static BaseQuickAdapter<?, ?> adapter(View root, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /**
     * Exact 1080-pixel width and the given height make the list measure and place its children,
     * which binds the rows that fit.
     */
    private static void layout(View list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** Scrolls row i of a list into view and lays the list out, so the row is bound. */
    private static View showRow(View root, int id, int i) {
        RecyclerView list = root.findViewById(id);
        // scrollToPosition only records the target; the layout that follows moves there and binds
        // row i, so findViewHolderForAdapterPosition finds a holder.
        list.scrollToPosition(i);
        layout(list, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void clickRow(View root, int id, int i) {
        click(showRow(root, id, i));
    }

    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object o : adapter.getData()) {
            // Any item that is not an OucChannelBean is cast to OucCourseBean, so this works only
            // for channel and course lists.
            names.add(o instanceof OucChannelBean ? ((OucChannelBean) o).getName() : ((OucCourseBean) o).getName());
        }
        return names;
    }

    private List<String> courses() {
        return names(adapter(tab, R.id.recyclerView_course));
    }

    private Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity consumes the intent, so each call checks the next activity in
        // start order; when nothing was started it returns null and the next line throws
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void browseListsChannelsPagesCoursesAndShowsBooksForTheBookChannel() {
        // Adds eight copies of c4 with ids c6 to c13. The tab's five courses become 13, which
        // shows as a first page of 10 and a second page of 3.
        for (int i = 6; i <= 13; i++) {
            // deepCopy keeps the Id and Name changes off the stored c4 entry.
            JsonObject extra = server.course("c4").deepCopy();
            extra.addProperty("Id", "c" + i);
            extra.addProperty("Name", "课程" + i);
            server.array("courses").add(extra);
        }
        openTab();
        assertEquals(List.of("全部", "职业技能", "文化艺术", "图书馆"), names(adapter(tab, R.id.recyclerView_channel)));
        assertEquals(10, courses().size());
        assertTrue(AppTestBase.textOf(tab.findViewById(R.id.recyclerView_course)).contains("摄影入门"));

        // Binding row 9, the last row of the first page, makes the list load the next page, which
        // brings the count from 10 to 13.
        showRow(tab, R.id.recyclerView_course, 9);
        waitFor(() -> courses().size() == 13);
        assertEquals("课程13", courses().get(12));

        // A refresh replaces the list with the first page only, so the count drops back to 10.
        fragment.onRefresh();
        waitFor(() -> courses().size() == 10);

        // Channel 2 is 文化艺术 in the order checked above.
        clickRow(tab, R.id.recyclerView_channel, 2);
        waitFor(() -> courses().size() == 2);
        assertEquals(List.of("书法基础", "茶艺鉴赏"), courses());

        // Channel 3, 图书馆, swaps the course list for the library list.
        clickRow(tab, R.id.recyclerView_channel, 3);
        waitFor(() -> adapter(tab, R.id.recyclerView_library).getData().size() == 3);
        assertEquals(View.GONE, tab.findViewById(R.id.recyclerView_course).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.recyclerView_library).getVisibility());
        assertTrue(AppTestBase.textOf(tab.findViewById(R.id.recyclerView_library)).contains("摄影的艺术"));
    }

    @Test
    public void searchKeywordFiltersInPlaceAndSearchEntryOpensSearchWithTheChannel() {
        openTab();
        // Channel 1, 职业技能, has three courses; the keyword search below filters within that
        // channel.
        clickRow(tab, R.id.recyclerView_channel, 1);
        waitFor(() -> courses().size() == 3);
        ((TextView) tab.findViewById(R.id.et_search)).setText(" 摄影 ");
        click(tab.findViewById(R.id.iv_search));
        waitFor(() -> courses().size() == 2);
        assertEquals(List.of("摄影入门", "摄影进阶"), courses());

        click(tab.findViewById(R.id.llay_search));
        // The search screen gets "1" under search_type after channel 1 was picked on the tab.
        assertEquals("1", next(main, OucSearchActivity.class).getSerializableExtra("search_type"));
    }

    @Test
    public void filterScreenPicksResetsAndConfirmsThenTheTabReloadsWithTheFilters() {
        openTab();
        click(tab.findViewById(R.id.iv_more));
        // The filter screen is opened with the tab's current channel, which is still 全部 here.
        Intent intent = next(main, OucChooseTypeActivity.class);
        assertEquals("全部", ((OucChannelBean) intent.getSerializableExtra("selectBean")).getName());
        // Building the filter screen from the captured intent gives it the same extras the tab
        // sent.
        OucChooseTypeActivity filter = Robolectric.buildActivity(OucChooseTypeActivity.class, intent).setup().get();
        View panel = filter.getWindow().getDecorView();
        waitFor(() -> adapter(panel, R.id.recyclerView_pindao).getData().size() == 4
                && adapter(panel, R.id.recyclerView_zyk).getData().size() == 3
                && adapter(panel, R.id.recyclerView_source).getData().size() == 6);
        // llay_first stays hidden while the channel choice is 全部.
        assertEquals(View.GONE, panel.findViewById(R.id.llay_first).getVisibility());

        // Source row 2 writes its name, 市图书馆, into tv_all.
        clickRow(panel, R.id.recyclerView_source, 2);
        assertEquals("市图书馆", ((TextView) panel.findViewById(R.id.tv_all)).getText().toString());
        clickRow(panel, R.id.recyclerView_pindao, 1);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.llay_first).getVisibility());
        // Reset restores 全部 in tv_all and hides llay_first again.
        click(panel.findViewById(R.id.llay_reset));
        assertEquals("全部", ((TextView) panel.findViewById(R.id.tv_all)).getText().toString());
        assertEquals(View.GONE, panel.findViewById(R.id.llay_first).getVisibility());

        // The lists cascade: picking a channel loads the first-level list, and picking 摄影 there
        // loads its second-level list.
        clickRow(panel, R.id.recyclerView_pindao, 1);
        waitFor(() -> names(adapter(panel, R.id.recyclerView_first)).equals(List.of("全部", "摄影", "养生")));
        clickRow(panel, R.id.recyclerView_first, 1);
        waitFor(() -> names(adapter(panel, R.id.recyclerView_second)).equals(List.of("全部", "人像摄影", "风光摄影")));
        clickRow(panel, R.id.recyclerView_second, 1);
        clickRow(panel, R.id.recyclerView_zyk, 1);
        // Confirming closes the filter screen; the tab then reloads with the chosen filters, which
        // match only 摄影入门, and marks channel 1 as selected.
        click(panel.findViewById(R.id.llay_sure));
        assertTrue(filter.isFinishing());

        waitFor(() -> courses().equals(List.of("摄影入门")));
        assertTrue(((OucChannelBean) adapter(tab, R.id.recyclerView_channel).getData().get(1)).isSelect());
    }

    @Test
    public void sourcePickerListsSourcesByPinyinAndThePickShowsOnTheFilterScreen() {
        // The filter screen is built directly, without the tab, from a channel bean with an empty
        // id named 全部.
        Intent intent = new Intent().putExtra("selectBean", channel("", "全部"));
        OucChooseTypeActivity filter = Robolectric.buildActivity(OucChooseTypeActivity.class, intent).setup().get();
        View panel = filter.getWindow().getDecorView();
        click(panel.findViewById(R.id.tv_all));
        OucChooseCityActivity city = Robolectric.buildActivity(OucChooseCityActivity.class,
                next(filter, OucChooseCityActivity.class)).setup().get();
        ListView list = city.findViewById(R.id.city_container);
        waitFor(() -> list.getAdapter() != null);
        // A height of 3000 fits all six source rows, so textOf sees every one. Each letter header
        // sits inside its row, so there are six adapter positions: position 3 is 市图书馆 and position
        // 5 is 艺术中心.
        layout(list, 3000);
        assertEquals("B\n北京学习网\nK\n开放大学\nL\n老年大学\nS\n市图书馆\n社区学院\nY\n艺术中心\n", AppTestBase.textOf(list));

        // A 100-pixel list can scroll, so the letter touch has visible effect.
        layout(list, 100);
        LetterListView letters = city.findViewById(R.id.letter_container);
        letters.layout(0, 0, 28, 270);
        // A touch at y=185 on the 270-pixel letter strip must jump to the S section, putting 市图书馆
        // at position 3 first; the layout after it applies the jump.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 185, 0));
        layout(list, 100);
        assertEquals(3, list.getFirstVisiblePosition());

        // The passed view only stands in for the row; position 5 selects 艺术中心, which the picker
        // sends back to the filter screen before finishing.
        list.performItemClick(list.getChildAt(0), 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(city.isFinishing());
        assertEquals("艺术中心", ((TextView) panel.findViewById(R.id.tv_all)).getText().toString());
    }

    private static OucChannelBean channel(String id, String name) {
        OucChannelBean bean = new OucChannelBean();
        bean.setId(id);
        bean.setName(name);
        return bean;
    }

    @Test
    public void courseOpensItsDetailAndBookOpensReadingPageOnlyWhenLoggedIn() {
        openTab();
        clickRow(tab, R.id.recyclerView_course, 0);
        // The first course row opens the video detail with course c1 and source s1.
        Intent detail = next(main, OucSecDetailVideoActivity.class);
        assertEquals("c1", detail.getStringExtra("courseId"));
        assertEquals("s1", detail.getStringExtra("sourceId"));

        clickRow(tab, R.id.recyclerView_channel, 3);
        waitFor(() -> adapter(tab, R.id.recyclerView_library).getData().size() == 3);
        clickRow(tab, R.id.recyclerView_library, 0);
        // Without a login, a book opens the login screen instead of its reading page.
        next(main, OucLoginWebviewActivity.class);

        login();
        clickRow(tab, R.id.recyclerView_library, 0);
        // After login the reading page opens only after an asynchronous step, so the test waits
        // for a started activity before reading it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://library.example/read/b1",
                next(main, CommonWebActivity.class).getStringExtra(CommonWebActivity.URL));
    }

    @Test
    public void pickingAChannelDropsTheFilterScreensSourceAndLibrary() {
        openTab();
        // The event carries library lib1 and source s2, which narrow the list to 书法基础. Clicking
        // channel 0 afterwards must drop both, showing all five courses.
        EventBus.getDefault().post(new OucSelectCourseEvent("", "", "lib1", "s2"));
        waitFor(() -> courses().equals(List.of("书法基础")));
        clickRow(tab, R.id.recyclerView_channel, 0);
        waitFor(() -> courses().size() == 5);
    }

    @Test
    public void bookWithARefusedTokenOpensTheLoginScreen() {
        openTab();
        clickRow(tab, R.id.recyclerView_channel, 3);
        waitFor(() -> adapter(tab, R.id.recyclerView_library).getData().size() == 3);
        login();
        // Clearing the server's tokens makes it refuse the token the login gave, so opening a book
        // falls back to the login screen.
        server.accessTokens.clear();
        clickRow(tab, R.id.recyclerView_library, 1);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, OucLoginWebviewActivity.class);
    }
}
