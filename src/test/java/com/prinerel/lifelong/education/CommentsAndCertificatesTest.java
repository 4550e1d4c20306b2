/*
 * Robolectric tests for the comment, reply, rating and certificate screens, run against the test
 * server's JSON arrays "comments", "scores", "certificates" and "achievements". Each test builds
 * its activities directly, drives them through helpers that idle the main looper after every
 * click, and waits on adapter counts or the latest toast. It then checks both the screen and what
 * the server arrays now hold. Tests that need a signed-in user call login() before acting, and
 * logged-out cases expect the login web view activity to be started instead.
 */
package com.prinerel.lifelong.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.GoScoreDetailActivity;
import com.prinerel.lifelong.education.activity.GoScoreDetailShowActivity;
import com.prinerel.lifelong.education.activity.OucCompletionCertificateActivity;
import com.prinerel.lifelong.education.activity.OucCompletionCertifitionDetailActivity;
import com.prinerel.lifelong.education.activity.OucFillingCertifitionActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucSecondCommentActivity;
import com.prinerel.lifelong.education.activity.second.OucMoodleCourseActivity;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.dialog.CertifitionShowDialog;
import com.prinerel.lifelong.education.fragment.CourseCertificationFragment;
import com.prinerel.lifelong.education.fragment.secondversion.SecondCommentFragment;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.widget.ratingstar.RatingStarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Comments, replies, ratings and completion certificates. */
public class CommentsAndCertificatesTest extends AppTestBase {

    @Test
    public void commentsTabPagesCommentsShowsTheCountBadgeAndPostsAComment() {
        login();
        OucMoodleCourseActivity course = moodleCourse();
        View tab = commentsTab(course);
        RecyclerView list = tab.findViewById(R.id.recyclerView_study);
        // The server starts with three comments (commentRefusals checks the array size), but only
        // two rows are expected: cm3 is a reply to cm2, since deleting cm2 in the next test also
        // removes cm3.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The badge on tab 1 of the sliding tab layout counts only the top-level comments, so it
        // matches the list's two rows and not the server's three entries.
        assertEquals("2", msgViewText(course));
        String first = textOf(row(list, 0));
        // Row 0 is cm2, the commented question, and its "1回复" is the count of its single reply
        // cm3.
        assertTrue(first, first.contains("学员一号") && first.contains("请问有配套字帖吗") && first.contains("1回复"));
        assertTrue(textOf(row(list, 1)).contains("老师讲得很细致"));

        // The input field only becomes reachable once the collapsed bar is tapped and the larger
        // panel is visible.
        click(tab.findViewById(R.id.llay_comment_min));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rrlay_comment_max).getVisibility());
        ((EditText) tab.findViewById(R.id.et_content)).setText("字帖在哪里下载");
        click(tab.findViewById(R.id.llay_send));
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject posted = lastComment();
        assertEquals("字帖在哪里下载", posted.get("Content").getAsString());
        // DependentId is the course id passed to moodleCourse, and UserId is the logged-in
        // account's id.
        assertEquals("c2", posted.get("DependentId").getAsString());
        assertEquals("10001", posted.get("UserId").getAsString());

        // The refreshed list is awaited only after 2000 ms of scheduled looper time have run, so a
        // refresh posted with a delay has a chance to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Both the list and the badge move from 2 to 3, and the new comment takes the top row.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && "3".equals(msgViewText(course)));
        assertTrue(textOf(row(list, 0)).contains("字帖在哪里下载"));
    }

    @Test
    public void likingAndDeletingOnesOwnCommentChangeTheServerAndTheList() {
        login();
        // Storing the server's account as the current user lets the list tell the user's own
        // comments apart: cm2 in row 0 gets a delete button, while cm1 in row 1 does not.
        OucUser.getInstance().saveUserInfo(JsonTool.fromJson(server.data.get("account").toString(), OucUserInfoBean.class));
        View tab = commentsTab(moodleCourse());
        RecyclerView list = tab.findViewById(R.id.recyclerView_study);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(row(list, 1).findViewById(R.id.tv_delete).isShown());

        click(row(list, 1).findViewById(R.id.llay_like));
        // Liking cm1 raises its count from 1 to 2 on the row, and the server adds the user's id to
        // the comment's DingUsers.
        waitFor(() -> "2".equals(((TextView) row(list, 1).findViewById(R.id.tv_num)).getText().toString()));
        assertTrue(comment("cm1").getAsJsonArray("DingUsers").toString().contains("10001"));

        // Row 0 is cm2; deleting it must remove its reply cm3 from the server too.
        click(row(list, 0).findViewById(R.id.tv_delete));
        waitFor(() -> "评论已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(comment("cm2"));
        assertNull(comment("cm3"));
        // As in the posting test, the list shrinks to one row only after the delayed refresh has
        // had time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void commentRefusals() {
        // No login here, so the tab is built and first clicked while logged out.
        View tab = commentsTab(moodleCourse());
        RecyclerView list = tab.findViewById(R.id.recyclerView_study);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        FragmentActivity activity = (FragmentActivity) tab.getContext();
        // Logged out: sending and liking open the login screen.
        click(tab.findViewById(R.id.llay_comment_min));
        click(tab.findViewById(R.id.llay_send));
        assertStarted(activity, OucLoginWebviewActivity.class);
        click(row(list, 1).findViewById(R.id.llay_like));
        assertStarted(activity, OucLoginWebviewActivity.class);

        // Logging in after the tab exists; the same views must now act as a signed-in user without
        // the screen being rebuilt.
        login();
        ((EditText) tab.findViewById(R.id.et_content)).setText("   ");
        click(tab.findViewById(R.id.llay_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        click(row(list, 1).findViewById(R.id.llay_like));
        waitFor(() -> "2".equals(((TextView) row(list, 1).findViewById(R.id.tv_num)).getText().toString()));
        // A second like on the same comment is refused by name, and the like count stays at 2.
        click(row(list, 1).findViewById(R.id.llay_like));
        waitFor(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        // Still the three seeded comments: neither the blank send nor the likes added an entry.
        assertEquals(3, server.array("comments").size());
    }

    @Test
    public void aCommentOpensItsRepliesWhereAReplyIsPostedAndTheCommentLiked() {
        login();
        View tab = commentsTab(moodleCourse());
        RecyclerView list = tab.findViewById(R.id.recyclerView_study);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Tapping row 0 (cm2) only records an intent under Robolectric, so the reply screen is
        // built by hand from that intent.
        click(row(list, 0));
        Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(OucSecondCommentActivity.class.getName(), intent.getComponent().getClassName());

        OucSecondCommentActivity replies = Robolectric.buildActivity(OucSecondCommentActivity.class, intent).setup().get();
        assertEquals("请问有配套字帖吗", ((TextView) replies.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView replyList = replies.findViewById(R.id.recyclerView_study);
        // cm2's single reply cm3 is the only row before anything is posted.
        waitFor(() -> replyList.getAdapter().getItemCount() == 1);
        assertTrue(textOf(row(replyList, 0)).contains("有的，在资料区"));

        click(replies.findViewById(R.id.llay_comment_min));
        ((EditText) replies.findViewById(R.id.et_content)).setText("谢谢");
        click(replies.findViewById(R.id.llay_send));
        waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // A reply is stored as a new comment whose ParentId is the comment being answered.
        assertEquals("cm2", lastComment().get("ParentId").getAsString());
        waitFor(() -> replyList.getAdapter().getItemCount() == 2);
        // The new reply goes to the top, so the count goes from 1 to 2.
        assertTrue(textOf(row(replyList, 0)).contains("谢谢"));

        // The like button on the reply screen likes the parent comment: its count goes from 0 to 1
        // and its icon switches to the liked drawable.
        click(replies.findViewById(R.id.llay_like));
        waitFor(() -> "1".equals(((TextView) replies.findViewById(R.id.tv_num)).getText().toString()));
        assertEquals(R.mipmap.sec_dianzan_true, shadowOf(((ImageView) replies.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ratingSummaryAndReviewsThenWritingAReviewShowsIt() {
        login();
        GoScoreDetailShowActivity show = Robolectric.buildActivity(GoScoreDetailShowActivity.class, new Intent()
                .putExtra("dependentId", "c1").putExtra("ModuleId", "c1-m1")).setup().get();
        RecyclerView reviews = show.findViewById(R.id.recycler_score);
        // Two seeded reviews give an average of 8.0, which has to be on screen before the rest is
        // read.
        waitFor(() -> reviews.getAdapter().getItemCount() == 2 && text(show, R.id.tv_score).equals("8.0"));
        // One high and one mid review out of two: 1/2 = 50% high, 50% mid and 0% low, as the
        // following rows check.
        assertEquals("50%", text(show, R.id.tv_applause_rate));
        assertEquals("1", text(show, R.id.tv_applause_num));
        assertEquals("1", text(show, R.id.tv_mid_num));
        assertEquals("0", text(show, R.id.tv_low_num));
        assertEquals("50%", text(show, R.id.tv_five));
        assertEquals("50%", text(show, R.id.tv_three));
        assertEquals("0%", text(show, R.id.tv_one));
        // The five-star view shows half the ten-point score: 8.0 / 2 = 4 stars.
        assertEquals(4f, ((RatingStarView) show.findViewById(R.id.starview)).getRating(), 0f);
        assertTrue(textOf(row(reviews, 0)).contains("一般"));

        click(show.findViewById(R.id.llay_comment));
        // The writer is started only after the screen has checked something with the server (see
        // the refusal test below), so the test waits for the intent.
        Intent write = waitForStarted(show);
        assertEquals(GoScoreDetailActivity.class.getName(), write.getComponent().getClassName());
        GoScoreDetailActivity writer = Robolectric.buildActivity(GoScoreDetailActivity.class, write).setup().get();
        RecyclerView norms = writer.findViewById(R.id.recycler_star);
        // The writer lists three rating criteria, each with its own star bar.
        waitFor(() -> norms.getAdapter().getItemCount() == 3);
        assertTrue(textOf(row(norms, 0)).contains("内容质量"));
        // Every criterion is set to 4 stars before the overall choice and submit; the posted
        // evaluations carry these 4s.
        for (int i = 0; i < 3; i++) {
            ((RatingStarView) row(norms, i).findViewById(R.id.ratestar)).setRating(4);
        }
        click(writer.findViewById(R.id.rb_manyi));
        click(writer.findViewById(R.id.llay_go_score));
        waitFor(() -> writer.isFinishing());
        assertEquals("课程评价成功", ShadowToast.getTextOfLatestToast());
        // Index 2 is the first entry after the two seeded reviews, which makes it the one just
        // posted.
        JsonObject posted = server.array("scores").get(2).getAsJsonObject();
        assertEquals(4, posted.get("OverallEvaluation").getAsInt());
        assertEquals(4, posted.get("StyleEvaluation").getAsInt());
        assertEquals("c1-m1", posted.get("ModuleId").getAsString());

        // After the writer finishes, the summary screen reloads: three reviews, two of them high,
        // so 2/3 is shown rounded as 67%, and the new review heads the list.
        waitFor(() -> reviews.getAdapter().getItemCount() == 3 && text(show, R.id.tv_applause_num).equals("2"));
        assertEquals("满意", ((TextView) row(reviews, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("67%", text(show, R.id.tv_applause_rate));
    }

    @Test
    public void reviewsLoadMoreAndASecondReviewIsRefused() {
        // Ten copies of the first seeded review, each with its own UserId, bring the total to
        // twelve.
        for (int i = 0; i < 10; i++) {
            JsonObject review = server.array("scores").get(0).getAsJsonObject().deepCopy();
            review.addProperty("UserId", "u" + i);
            server.array("scores").add(review);
        }
        GoScoreDetailShowActivity show = Robolectric.buildActivity(GoScoreDetailShowActivity.class, new Intent()
                .putExtra("dependentId", "c1").putExtra("ModuleId", "c1-m1")).setup().get();
        RecyclerView reviews = show.findViewById(R.id.recycler_score);
        // Logged out, the write button opens the login screen instead of the writer.
        click(show.findViewById(R.id.llay_comment));
        assertStarted(show, OucLoginWebviewActivity.class);
        // The first load gives more than ten adapter items; laying out row 9 at the end triggers
        // the next page, after which exactly twelve are counted.
        waitFor(() -> reviews.getAdapter().getItemCount() > 10);
        row(reviews, 9);
        waitFor(() -> reviews.getAdapter().getItemCount() == 12);

        login();
        // Once the first seeded review belongs to the logged-in user 10001, the server reports an
        // existing review for this course.
        server.array("scores").get(0).getAsJsonObject().addProperty("UserId", "10001");
        click(show.findViewById(R.id.llay_comment));
        waitFor(() -> "您已经评价过该课程".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no writer activity is queued.
        assertNull(shadowOf(show).getNextStartedActivity());
    }

    @Test
    public void mineTabCertificatesShowOneTabPerTypePagingItsCertificates() {
        // Eleven copies of certificate c1 with ids more0 to more10; deepCopy keeps them from
        // sharing one object with c1.
        for (int i = 0; i < 11; i++) {
            JsonObject more = certificate("c1").deepCopy();
            more.addProperty("Id", "more" + i);
            server.array("certificates").add(more);
        }
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
        GridView grid = main.findViewById(R.id.gridview_button);
        // Position 4 of the mine tab's button grid is the certificates entry; the same view is
        // then used for the item click.
        assertEquals("我的证书", textOf(grid.getAdapter().getView(4, null, grid)).trim());
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OucCompletionCertificateActivity.class.getName(), intent.getComponent().getClassName());

        OucCompletionCertificateActivity certificates = Robolectric.buildActivity(OucCompletionCertificateActivity.class, intent).setup().get();
        ViewPager pager = certificates.findViewById(R.id.viewpage);
        waitFor(() -> pager.getAdapter() != null);
        // One page per certificate type: course certificates first, event certificates second.
        assertEquals("课程证书", pager.getAdapter().getPageTitle(0));
        assertEquals("活动证书", pager.getAdapter().getPageTitle(1));
        RecyclerView list = certificateList(certificates, 0);
        // The first page holds eleven items; laying out row 9 loads the next page, which brings
        // the count to thirteen.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertTrue(textOf(row(list, 0)).contains("摄影入门"));
        assertTrue(textOf(row(list, 1)).contains("市图书馆"));
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void loggedOutCertificatesShowTheLoginPrompt() {
        // No login: the certificate list holds a prompt row whose rrlay_login button opens the
        // login screen.
        OucCompletionCertificateActivity certificates = Robolectric.buildActivity(OucCompletionCertificateActivity.class).setup().get();
        waitFor(() -> ((ViewPager) certificates.findViewById(R.id.viewpage)).getAdapter() != null);
        RecyclerView list = certificateList(certificates, 0);
        click(row(list, 0).findViewById(R.id.rrlay_login));
        assertStarted(certificates, OucLoginWebviewActivity.class);
    }

    @Test
    public void certificatesAreGeneratedShownSavedToTheRecordOrOpenTheirEventPage() {
        login();
        OucCompletionCertificateActivity certificates = Robolectric.buildActivity(OucCompletionCertificateActivity.class).setup().get();
        waitFor(() -> ((ViewPager) certificates.findViewById(R.id.viewpage)).getAdapter() != null);
        RecyclerView list = certificateList(certificates, 0);
        // The course page holds the two seeded course certificates: c1 in State "1" and c2 in
        // State "2".
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // State "1": fill in the name, confirm it, and the certificate is generated.
        click(row(list, 0));
        // Opening the fill screen waits on the started intent, since its start is not immediate
        // after the click.
        Intent fillIntent = waitForStarted(certificates);
        assertEquals(OucFillingCertifitionActivity.class.getName(), fillIntent.getComponent().getClassName());
        OucFillingCertifitionActivity fill = Robolectric.buildActivity(OucFillingCertifitionActivity.class, fillIntent).setup().get();
        assertEquals("摄影入门", text(fill, R.id.tv_name));
        // Saving with an empty name is refused with a toast and the screen stays open.
        click(fill.findViewById(R.id.llay_save));
        assertEquals("请填写名字", ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.et_name)).setText("张三");
        click(fill.findViewById(R.id.llay_save));
        // The confirmation popup repeats the entered name, and its llay_select button commits it.
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(textOf(dialog).contains("张三"));
        click(dialog.findViewById(R.id.llay_select));
        waitFor(() -> fill.isFinishing());
        assertEquals("证书生成成功", ShadowToast.getTextOfLatestToast());
        // Generating the certificate moves c1 on the server to State "2" and stores the holder's
        // name.
        assertEquals("2", certificate("c1").get("State").getAsString());
        assertEquals("张三", certificate("c1").get("HolderName").getAsString());

        // State "2": the generated certificate is shown and saved to the learning record.
        click(row(list, 1));
        Intent detailIntent = waitForStarted(certificates);
        assertEquals(OucCompletionCertifitionDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail screen receives the certificate's id under the CourseId extra, and that same
        // id ends up in the record's ResultsId.
        assertEquals("c2", detailIntent.getStringExtra("CourseId"));
        OucCompletionCertifitionDetailActivity detail = Robolectric.buildActivity(OucCompletionCertifitionDetailActivity.class, detailIntent).setup().get();
        // The certificate image only appears after loading, so the save button is clicked once the
        // drawable exists.
        waitFor(() -> ((ImageView) detail.findViewById(R.id.iv_certifition)).getDrawable() != null);
        click(detail.findViewById(R.id.llay_save_xfyh));
        waitFor(() -> "存入成功,去我的学习档案查看".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one achievement references c2 after the save.
        assertEquals(1, savedToRecord("c2"));

        // An event certificate opens its web page.
        ((ViewPager) certificates.findViewById(R.id.viewpage)).setCurrentItem(1);
        RecyclerView events = certificateList(certificates, 1);
        waitFor(() -> events.getAdapter().getItemCount() == 1);
        click(row(events, 0));
        Intent web = shadowOf(certificates).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // An event certificate opens a plain web page whose URL ends with the event's id.
        assertEquals("https://courses.example/Event/e1", web.getStringExtra(CommonWebActivity.URL));
    }

    @Test
    public void certificateDialogSavesToTheRecordOnceOnly() {
        login();
        // A bare Activity is enough to host the popup, which takes the certificate id c2 as its
        // third argument.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CertifitionShowDialog dialog = new CertifitionShowDialog(activity, "", "c2");
        dialog.showPopupWindow();
        click(dialog.findViewById(R.id.llay_save_xfyh));
        waitFor(() -> "存入成功,去我的学习档案查看".equals(ShadowToast.getTextOfLatestToast()));
        // A second save of the same certificate is refused with a different toast, and the record
        // still holds one entry.
        click(dialog.findViewById(R.id.llay_save_xfyh));
        waitFor(() -> "该证书已存入学习档案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, savedToRecord("c2"));
    }

    // ---- helpers ----

    private static OucMoodleCourseActivity moodleCourse() {
        // Course c2 is the one the seeded comments depend on, so the comment tests open it.
        return Robolectric.buildActivity(OucMoodleCourseActivity.class, new Intent().putExtra("courseId", "c2")).setup().get();
    }

    /** The comments tab's view, after the user switches to it. */
    private static View commentsTab(FragmentActivity activity) {
        ((ViewPager) activity.findViewById(R.id.viewpage)).setCurrentItem(1);
        // Idling lets the pager attach the page-1 fragment and create its view before the
        // fragments are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the view of the first SecondCommentFragment found, and throws if none is
        // attached yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondCommentFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no comments tab");
    }

    private static RecyclerView certificateList(FragmentActivity activity, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        int i = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // i is incremented only for CourseCertificationFragment instances, so index 0 is the
            // first such fragment and index 1 the second, in fragment manager order; the
            // post-increment compares before counting.
            if (f instanceof CourseCertificationFragment && i++ == index) {
                return f.getView().findViewById(R.id.recyclerView_study);
            }
        }
        throw new AssertionError("no certificate tab " + index);
    }

    private static String msgViewText(FragmentActivity activity) {
        SlidingTabLayout tabs = activity.findViewById(R.id.tablayout);
        // Message view 1 is the badge on the comments tab, which is page 1 of the pager.
        return tabs.getMsgView(1).getText().toString();
    }

    /** The row's view at this adapter position, laying the list out first. */
    private static View row(RecyclerView list, int position) {
        // Idling first delivers pending adapter updates; the scroll, measure and layout at a fixed
        // 1080x1920 then bind a holder for the position, since a detached list never lays itself
        // out under Robolectric.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a position this layout did not bind,
        // in which case .itemView throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click runs whatever the handler posted to the main looper before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent waitForStarted(Activity from) {
        // A one-element array lets the lambda keep the intent it consumed, because a local
        // variable captured by a lambda cannot be assigned.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static JsonObject lastComment() {
        // The newest post is the last element, because the server appends.
        return server.array("comments").get(server.array("comments").size() - 1).getAsJsonObject();
    }

    /**
     * Linear scan by Id that returns the live object, or null once the comment has been deleted,
     * which the delete test relies on.
     */
    private static JsonObject comment(String id) {
        for (JsonElement e : server.array("comments")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Counts matching entries rather than testing for presence, so a duplicate save would show up
     * as 2.
     */
    private static int savedToRecord(String certificateId) {
        int n = 0;
        for (JsonElement e : server.array("achievements")) {
            n += e.getAsJsonObject().get("ResultsId").getAsString().equals(certificateId) ? 1 : 0;
        }
        return n;
    }

    /**
     * Same scan over the certificates; the returned object is live, so changes made through it are
     * seen by the server.
     */
    private static JsonObject certificate(String id) {
        for (JsonElement e : server.array("certificates")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
