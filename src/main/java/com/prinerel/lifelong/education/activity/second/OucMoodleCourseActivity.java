/*
 * Shows one course with a cover image, a viewer count and two tabs backed by fragments, reusing
 * the live-class layout. The launching intent supplies a course id and an optional batch id. When
 * a batch id is present it selects the paid detail request; the user list and home data always use
 * the course id. Results return through the view callbacks and are relayed to the fragments over
 * EventBus. A CountEvent from the bus sets the badge on the second tab, and tapping the viewer
 * count opens a user dialog that leads to the add-friend screen.
 */
package com.prinerel.lifelong.education.activity.second;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucAddFriendActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.ReportFragmentAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.dialog.AllStudyUserDialog;
import com.prinerel.lifelong.education.event.CheckLenceEvent;
import com.prinerel.lifelong.education.event.CountEvent;
import com.prinerel.lifelong.education.event.LiveDesCriptionEvent;
import com.prinerel.lifelong.education.event.OucLiveClassEvent;
import com.prinerel.lifelong.education.fragment.secondversion.MoodleCourseIntroFragment;
import com.prinerel.lifelong.education.fragment.secondversion.SecondCommentFragment;
import com.prinerel.lifelong.education.mvp.moodlecourse.OucMoodleCoursePresenter;
import com.prinerel.lifelong.education.mvp.moodlecourse.OucMoodleCourseView;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OucMoodleCourseActivity extends MvpActivity<OucMoodleCoursePresenter> implements OucMoodleCourseView {

    @BindView(R.id.polyv_video_view)
    ImageView polyv_video_view;
    @BindView(R.id.llay_user)
    LinearLayout llay_user;
    @BindView(R.id.tv_user_num)
    TextView tv_user_num;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    private ReportFragmentAdapter adapter;
    private Fragment[] fragments;
    String[] nameList = {"简介", "评论"};
    /**
     * Holds the users from the last non-empty getAllStudyUser result. It stays null until such a
     * result arrives, and it is what the user dialog is given.
     */
    List<OucFriendBean> mfriendBeanList;
    private String courseId = "";
    /**
     * Stays empty unless the intent carries BatchId. initData uses it to choose which detail
     * request to send.
     */
    private String batchId = "";

    MsgView msgView;
    @BindView(R.id.relay_top)
    RelativeLayout relay_top;
    private OucCourseBean oucCourseBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the layout with the live-class screen, so the view ids bound above must exist in
        // it.
        setContentView(R.layout.activity_live_class);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, relay_top);
        StatusBarUtil.setLightMode(this);
        ButterKnife.bind(this);
        // Subscribes this activity to CountEvent. onEvent runs on the main thread because it
        // updates the badge view.
        EventBus.getDefault().register(this);
        initData();
        initTabView();
    }

    private void initData() {
        courseId = getIntent().getStringExtra("courseId");
        batchId = getIntent().getStringExtra("BatchId");
        // A null or empty batch id falls back to the course-id request; any non-empty value sends
        // the paid request instead.
        if (TextUtils.isEmpty(batchId)) {
            mvpPresenter.getMoodCourseDetail(courseId);//获取详细信息
        }else {
            mvpPresenter.getPaidMoodCourseDetail(batchId);
        }
        // These two requests use the course id even when the detail request was keyed on the batch
        // id.
        mvpPresenter.getAllStudyUser(courseId);
        mvpPresenter.getHomeData("Course", courseId);
    }

    @Override
    protected OucMoodleCoursePresenter createPresenter() {
        return new OucMoodleCoursePresenter(this);
    }

    private void initTabView() {
        fragments = new Fragment[2];
        fragments[0] = new MoodleCourseIntroFragment();
        fragments[1] = new SecondCommentFragment();
        adapter = new ReportFragmentAdapter(getSupportFragmentManager(), fragments, nameList);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so either tab can receive
        // the relayed events.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager, nameList);
        // Sets up the badge on tab index 1, the last of the two tabs; msgView is kept for onEvent.
        tabLayout.setMsgMargin(1, 10, 0);
        msgView = tabLayout.getMsgView(1);
        msgView.setBackgroundColor(getResources().getColor(R.color.white, null));
        msgView.setTextSize(10);
        msgView.setTextColor(getResources().getColor(R.color.black_color_9, null));
        msgView.setGravity(Gravity.TOP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountEvent countEvent) {
        if (countEvent != null) {
            // Shows the posted count on the badge held in msgView.
            UnreadMsgUtils.show(msgView, countEvent.getCountNum());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {

    }


    @Override
    public void getCourseDetail(OucCourseBean model) {
        if (model != null) {
            this.oucCourseBean = model;
            // Loads the cover into the top image view, then passes the whole course to the
            // fragments.
            GlideUtil.loadImage(OucMoodleCourseActivity.this, model.getCover(), polyv_video_view);
            EventBus.getDefault().post(new OucLiveClassEvent(model));

            // The licence check runs only for a priced course that has a batch id and a logged-in
            // user. A price of 0 skips it, so no CheckLenceEvent is posted; otherwise the answer
            // comes back in checklence.
            if (model.getBatchId() != null && model.getPrice() > 0) {
                if (OucUser.getInstance().isLogin())
                    mvpPresenter.checkLicence(model.getBatchId());
            }
        }
    }

    @Override
    public void getAllStudyUser(List<OucFriendBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            // The count is the size of the returned list; for example, 5 entries show 5 followed
            // by the fixed label.
            tv_user_num.setText(dataList.size() + "人正在观看");
            this.mfriendBeanList = new ArrayList<>();
            this.mfriendBeanList = dataList;
        } else {
            // A null or empty list shows zero and leaves mfriendBeanList unchanged.
            tv_user_num.setText("0人正在观看");
        }
    }

    @Override
    public void checklence(boolean hasLicence) {
        // Passes the licence answer on to the fragments.
        EventBus.getDefault().post(new CheckLenceEvent(hasLicence));
    }

    @Override
    public void getHomeData(OucHomeBean model) {
        // The fragments receive the home data only through this post; the activity does not keep
        // it.
        EventBus.getDefault().post(new LiveDesCriptionEvent(model));
    }

    @OnClick({R.id.iv_back, R.id.llay_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_user:
                // Opens the user list at the bottom of the screen. The callback set below runs
                // when a user in it is confirmed.
                AllStudyUserDialog studyUserDialog = new AllStudyUserDialog(OucMoodleCourseActivity.this, mfriendBeanList);
                studyUserDialog.setPopupGravity(Gravity.BOTTOM);
                studyUserDialog.showPopupWindow();
                studyUserDialog.setCallBack(new AllStudyUserDialog.CallBack() {
                    @Override
                    public void doSure(OucFriendBean oucFriendBean) {
                        // Adding a friend needs a login. The chosen user goes to the next screen
                        // under ConstUtil.ADD_FRIEND_MEMBER; otherwise the login screen opens.
                        if (OucUser.getInstance().isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ConstUtil.ADD_FRIEND_MEMBER, oucFriendBean);
                            startActivity(OucAddFriendActivity.class, bundle);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }

                    }
                });
                break;
        }
    }
}
