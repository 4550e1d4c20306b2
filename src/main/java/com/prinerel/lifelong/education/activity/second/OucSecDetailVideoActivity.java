/*
 * The video course screen. It owns the player and its danmaku fragment and hands both to
 * SecondCourseDetailFragment (tab 0), which loads the course and decides what plays; the comments
 * are tab 1. The fragment talks back over EventBus: OucPlayVideoEvent plays a module,
 * OucHavePriceEvent with a priced course covers the player with the price and the buy button (with
 * null it uncovers it), and OucShowDamonLoginEvent sets the danmaku bar's hint. The launching
 * intent carries "courseId", "sourceId" and optionally "LastModuleCode", which the fragments read.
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

import com.easefun.polyvsdk.fragment.PolyvPlayerDanmuFragment;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OrderDetailActivity;
import com.prinerel.lifelong.education.activity.OucConfirmOrderActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.ReportFragmentAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucOrderBatchDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.dialog.CommentPopupWindow;
import com.prinerel.lifelong.education.dialog.CommonOrderDialog;
import com.prinerel.lifelong.education.event.CountEvent;
import com.prinerel.lifelong.education.event.OucHavePriceEvent;
import com.prinerel.lifelong.education.event.OucPlayVideoEvent;
import com.prinerel.lifelong.education.event.OucShowDamonLoginEvent;
import com.prinerel.lifelong.education.fragment.secondversion.SecondCommentFragment;
import com.prinerel.lifelong.education.fragment.secondversion.SecondCourseDetailFragment;
import com.prinerel.lifelong.education.mvp.paybatch.OucPayBatchPresenter;
import com.prinerel.lifelong.education.mvp.paybatch.OucPayBatchView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the view of the pay-batch presenter. The buy button's doPayBatch is answered
 * through payBacth, which opens order confirmation, or through payHasBacth, which offers the order
 * detail screen.
 */
public class OucSecDetailVideoActivity extends MvpActivity<OucPayBatchPresenter> implements OucPayBatchView {

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    @BindView(R.id.rlay_mine_price)
    RelativeLayout rlay_mine_price;
    @BindView(R.id.llay_mine_video)
    LinearLayout llay_mine_video;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_danmu_show)
    ImageView iv_danmu_show;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.llay_damon_content)
    LinearLayout llay_damon_content;

    /**
     * Taken from the layout, not created here. The detail fragment receives this same instance in
     * its constructor.
     */
    private PolyvVideoView videoView;
    private PolyvPlayerDanmuFragment danmuFragment;
    private ReportFragmentAdapter adapter;
    /**
     * Index 0 is the course detail and index 1 the comments. The order must match nameList,
     * because the adapter pairs them by position.
     */
    private Fragment[] fragments;
    String[] nameList = {"简介", "评论"};
    /**
     * The unread badge of the comments tab, set up in initTabView and updated by CountEvent.
     */
    MsgView msgView;
    /**
     * Copied onto the order form before either order screen opens. The empty default is replaced
     * by the intent extra, which is null when that extra was not passed.
     */
    private String courseId = "";
    /**
     * The priced course last shown on the cover; the buy button pays for its batch.
     */
    private OucCourseBean priceBean;
    /**
     * Starts true to match the visible danmaku layer, and each tap on iv_danmu_show flips it.
     */
    private boolean isShowDanmu = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The danmaku and tab fragments are made anew below, so none is restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_sec_detail_video);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // Registered before the tab fragments are created, so events they post once running
        // already reach this screen.
        EventBus.getDefault().register(this);
        courseId = getIntent().getStringExtra("courseId");
        videoView = findViewById(R.id.polyv_video_view);
        // Created before initTabView because the detail fragment takes it in its constructor. The
        // commit runs asynchronously, so the fragment's view exists only after the transaction
        // executes.
        danmuFragment = new PolyvPlayerDanmuFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_danmu, danmuFragment).commit();
        initTabView();
    }

    @Override
    protected OucPayBatchPresenter createPresenter() {
        return new OucPayBatchPresenter(this);
    }

    private void initTabView() {
        fragments = new Fragment[2];
        // Handed the same player and danmaku instances this screen uses, so both sides act on one
        // playback.
        fragments[0] = new SecondCourseDetailFragment(videoView, danmuFragment);
        fragments[1] = new SecondCommentFragment();
        adapter = new ReportFragmentAdapter(getSupportFragmentManager(), fragments, nameList);
        // The pager keeps no saved state, which would name old fragments that are not restored.
        viewPager.setSaveEnabled(false);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive while the other tab is shown, so
        // neither is torn down on switching.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager, nameList);
        tabLayout.setMsgMargin(1, 10, 0);
        // Tab 1 is the comments tab. Its badge gets a white background, size-10 text and top
        // gravity.
        msgView = tabLayout.getMsgView(1);
        msgView.setBackgroundColor(getResources().getColor(R.color.white, null));
        msgView.setTextSize(10);
        msgView.setTextColor(getResources().getColor(R.color.black_color_9, null));
        msgView.setGravity(Gravity.TOP);
    }

    @OnClick({R.id.iv_danmu_show, R.id.llay_damon_content, R.id.llay_course_pay, R.id.tv_u_damon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_danmu_show:
                // Hides or shows the danmaku together with the bar that sends them.
                isShowDanmu = !isShowDanmu;
                // Only the danmaku view is removed from the layout. The send bar turns INVISIBLE
                // so it keeps its space, and the icon dims to 40% while danmaku are off.
                danmuFragment.getView().setVisibility(isShowDanmu ? View.VISIBLE : View.GONE);
                llay_damon_content.setVisibility(isShowDanmu ? View.VISIBLE : View.INVISIBLE);
                iv_danmu_show.setAlpha(isShowDanmu ? 1f : 0.4f);
                break;
            case R.id.llay_damon_content:
            case R.id.tv_u_damon:
                // Both the bar and the tv_u_damon text lead here. A logged-out user is sent to the
                // login page instead of the input popup.
                if (OucUser.getInstance().isLogin()) {
                    CommentPopupWindow popupWindow = new CommentPopupWindow(this);
                    popupWindow.setSendMessageCall(new CommentPopupWindow.SendMessage() {
                        @Override
                        public void sendMessage(String content) {
                            // Text typed in the popup goes straight to the danmaku fragment.
                            danmuFragment.sendDanmaku(content);
                        }
                    });
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_course_pay:
                if (OucUser.getInstance().isLogin()) {
                    // A tap does nothing until an OucHavePriceEvent has stored a priced course
                    // with a batch id.
                    if (priceBean != null && priceBean.getBatchId() != null) {
                        mvpPresenter.doPayBatch(priceBean.getBatchId());
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucPlayVideoEvent event) {
        // Uncovers the player in case a price cover was showing. It then gives the same id to the
        // player and the danmaku fragment, so the danmaku follow that video.
        rlay_mine_price.setVisibility(View.GONE);
        llay_mine_video.setVisibility(View.VISIBLE);
        videoView.setVid(event.getUrl());
        danmuFragment.setVid(event.getUrl(), videoView);
    }

    /**
     * A course with a price covers the player; null uncovers it. A free course (price 0) changes
     * nothing, its module follows as OucPlayVideoEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucHavePriceEvent event) {
        OucCourseBean bean = event.getCourseBean();
        if (bean == null) {
            rlay_mine_price.setVisibility(View.GONE);
            llay_mine_video.setVisibility(View.VISIBLE);
        } else if (bean.getPrice() > 0) {
            priceBean = bean;
            // The current price wins when it is above 0. Price 199 with current price 99 shows
            // ¥99, while price 199 with current price 0 shows ¥199.
            if (bean.getCurrentPrice() > 0) {
                tv_price.setText("¥" + bean.getCurrentPrice());
            } else {
                tv_price.setText("¥" + bean.getPrice());
            }
            // Paused before covering, so a playing video does not go on behind the price.
            videoView.pause();
            llay_mine_video.setVisibility(View.GONE);
            rlay_mine_price.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucShowDamonLoginEvent event) {
        if (event.isLogin()) {
            tv_login.setText("发个弹幕吧~");
        } else {
            tv_login.setText("登录后可发弹幕");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountEvent countEvent) {
        // The count goes onto the comments tab's badge.
        if (countEvent != null) {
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
    public void payBacth(OucOrderBatchDetailBean bean) {
        // A null answer does nothing. Otherwise the order form gets this screen's course id and
        // travels as a Serializable under the key OucOrderDetailBean, and this screen closes once
        // confirmation opens.
        if (bean != null) {
            OucOrderDetailBean orderForm = bean.getOrderForm();
            orderForm.setCourseId(courseId);
            Bundle bundle = new Bundle();
            bundle.putSerializable("OucOrderDetailBean", orderForm);
            startActivity(OucConfirmOrderActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void payHasBacth(OucOrderBatchDetailBean bean) {
        // Asks before leaving. On confirm, the order form with the course id goes to
        // OrderDetailActivity under the same key, and then both this screen and the dialog close.
        CommonOrderDialog dialog = new CommonOrderDialog(this);
        dialog.setCallBack(new CommonOrderDialog.CallBack() {
            @Override
            public void doSure() {
                OucOrderDetailBean orderForm = bean.getOrderForm();
                orderForm.setCourseId(courseId);
                Bundle bundle = new Bundle();
                bundle.putSerializable("OucOrderDetailBean", orderForm);
                startActivity(OrderDetailActivity.class, bundle);
                finish();
                dialog.dismiss();
            }
        });
        dialog.setPopupGravity(Gravity.CENTER);
        dialog.showPopupWindow();
    }
}
