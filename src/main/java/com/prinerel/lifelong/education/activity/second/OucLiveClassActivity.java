/*
 * Shows one course with a cover image, a viewer count and three tabs backed by fragments. The
 * course id from the launching intent drives three presenter requests. Their results come back
 * through the view callbacks, and most are passed on to the tab fragments as EventBus posts rather
 * than direct calls. A CountEvent received from the bus sets the number on the third tab's badge.
 * Tapping the viewer count opens a dialog listing those users, from which a logged-in user can go
 * on to the add-friend screen.
 */
package com.prinerel.lifelong.education.activity.second;

import android.os.Bundle;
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
import com.prinerel.lifelong.education.fragment.secondversion.LiveClassDirectoryFragment;
import com.prinerel.lifelong.education.fragment.secondversion.LiveClassIntroFragment;
import com.prinerel.lifelong.education.fragment.secondversion.SecondCommentFragment;
import com.prinerel.lifelong.education.mvp.liveclass.OucLiveClassPresenter;
import com.prinerel.lifelong.education.mvp.liveclass.OucLiveClassView;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OucLiveClassActivity extends MvpActivity<OucLiveClassPresenter> implements OucLiveClassView {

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
    String[] nameList = {"简介", "目录", "评论"};
    /**
     * Holds the users from the last non-empty getAllStudyUser result. It stays null until such a
     * result arrives, and it is what the user dialog receives.
     */
    List<OucFriendBean> mfriendBeanList;

    private String courseId = "";
    MsgView msgView;
    @BindView(R.id.relay_top)
    RelativeLayout relay_top;

    private OucCourseBean oucCourseBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, relay_top);
        StatusBarUtil.setLightMode(this);
        // Subscribes this activity to CountEvent. onEvent runs on the main thread because it
        // updates a view.
        EventBus.getDefault().register(this);
        initData();
        initTabView();
    }

    private void initData() {
        // Every request below, and nothing else, uses this id.
        courseId = getIntent().getStringExtra("courseId");
        mvpPresenter.getCourseDetail(courseId);//获取详细信息
        mvpPresenter.getAllStudyUser(courseId);
        // The reply comes back in getHomeData and is relayed to the fragments.
        mvpPresenter.getHomeData("Course", courseId);
    }

    @Override
    protected OucLiveClassPresenter createPresenter() {
        return new OucLiveClassPresenter(this);
    }

    private void initTabView() {
        fragments = new Fragment[3];
        fragments[0] = new LiveClassIntroFragment();
        fragments[1] = new LiveClassDirectoryFragment();
        fragments[2] = new SecondCommentFragment();
        adapter = new ReportFragmentAdapter(getSupportFragmentManager(), fragments, nameList);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps all of them alive, so whichever tab is shown, each
        // fragment stays in place to receive the relayed events.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager, nameList);
        // Sets up the badge on tab index 2, the last tab; msgView is kept so that onEvent can
        // update it later.
        tabLayout.setMsgMargin(2, 10, 0);
        msgView = tabLayout.getMsgView(2);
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
            GlideUtil.loadImageFit(OucLiveClassActivity.this, model.getCover(), polyv_video_view);
            // Passes the whole course to the tab fragments.
            EventBus.getDefault().post(new OucLiveClassEvent(model));

            // The licence check runs only for a priced course that has a batch id, and only when
            // the user is logged in. For example, a price of 0 skips it, so no CheckLenceEvent is
            // posted. The presenter's answer comes back in checklence.
            if (model.getBatchId() != null && model.getPrice() > 0) {
                if (OucUser.getInstance().isLogin())
                    mvpPresenter.checkLicence(model.getBatchId());
            }
        }
    }

    @Override
    public void getAllStudyUser(List<OucFriendBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            // The count is the size of the returned list: 12 entries show 12 followed by the fixed
            // label.
            tv_user_num.setText(dataList.size() + "人正在观看");
            this.mfriendBeanList = new ArrayList<>();
            this.mfriendBeanList = dataList;
        } else {
            // A null or empty list shows zero and leaves mfriendBeanList as it was.
            tv_user_num.setText("0人正在观看");
        }
    }

    @Override
    public void checklence(boolean hasLicence) {
        // Passes the presenter's licence answer on to the fragments.
        EventBus.getDefault().post(new CheckLenceEvent(hasLicence));
    }

    @Override
    public void getHomeData(OucHomeBean model) {
        // The home data is not kept here; the fragments receive it only through this post.
        EventBus.getDefault().post(new LiveDesCriptionEvent(model));
    }

    @OnClick({R.id.iv_back, R.id.llay_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_user:
                // Opens the user list anchored to the bottom of the screen. The callback set below
                // runs when a user in it is confirmed.
                AllStudyUserDialog studyUserDialog = new AllStudyUserDialog(OucLiveClassActivity.this, mfriendBeanList);
                studyUserDialog.setPopupGravity(Gravity.BOTTOM);
                studyUserDialog.showPopupWindow();
                studyUserDialog.setCallBack(new AllStudyUserDialog.CallBack() {
                    @Override
                    public void doSure(OucFriendBean oucFriendBean) {
                        // Adding a friend needs a login. The chosen user is handed to the next
                        // screen under ConstUtil.ADD_FRIEND_MEMBER.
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
