/*
 * Shows a course's detail page next to a Polyv video player: description, tags, the module
 * catalogue as a compact horizontal strip and a full vertical list, ratings, hot-sale courses,
 * page sections built from release JSON, and danmaku. OucCourseDetailPresenter and
 * OucScorePresenter request data and call back into the view methods here, which fill adapters and
 * views. Playback is driven only indirectly, by doPlay posting OucPlayVideoEvent or
 * OucHavePriceEvent on EventBus. Shared fields select, moudleId, isLogin and isPriceCourse decide
 * which module plays and whether a paid module is held back. For a logged-in user a study session
 * is started per module, a Timer reports progress every 10 seconds through a main-thread Handler,
 * and onPause ends the session while onResume starts it again.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.fragment.PolyvPlayerDanmuFragment;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.BiliDanmukuParser;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuInfo;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.lzf.easyfloat.EasyFloat;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.GoScoreDetailActivity;
import com.prinerel.lifelong.education.activity.GoScoreDetailShowActivity;
import com.prinerel.lifelong.education.activity.OucAddFriendActivity;
import com.prinerel.lifelong.education.activity.OucAttentionCourseActivity;
import com.prinerel.lifelong.education.activity.OucFillingCertifitionActivity;
import com.prinerel.lifelong.education.activity.OucLibraryCourseActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.adapter.OucMoodleSectionAdapter;
import com.prinerel.lifelong.education.adapter.OucScoreDetailAdapter;
import com.prinerel.lifelong.education.adapter.OucTagAdapter;
import com.prinerel.lifelong.education.adapter.sec.OucSecCatalogueAdapter;
import com.prinerel.lifelong.education.adapter.sec.OucSecOtherCatalogueAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.ExpandItemsBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucColumnsBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucDamonBean;
import com.prinerel.lifelong.education.bean.OucDamonListBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.bean.OucItemsListBean;
import com.prinerel.lifelong.education.bean.OucModuleBean;
import com.prinerel.lifelong.education.bean.OucRowsBean;
import com.prinerel.lifelong.education.bean.OucRowsListBean;
import com.prinerel.lifelong.education.bean.OucScorNormBean;
import com.prinerel.lifelong.education.bean.OucScoreListBean;
import com.prinerel.lifelong.education.bean.OucScoreSumBean;
import com.prinerel.lifelong.education.bean.OucVideoProgressBean;
import com.prinerel.lifelong.education.bean.PlayOverCallBack;
import com.prinerel.lifelong.education.dialog.AllStudyUserDialog;
import com.prinerel.lifelong.education.dialog.CertifitionShowDialog;
import com.prinerel.lifelong.education.dialog.OucWriteNoteDialog;
import com.prinerel.lifelong.education.dialog.QrCodeDialog;
import com.prinerel.lifelong.education.event.OucHavePriceEvent;
import com.prinerel.lifelong.education.event.OucPlayVideoEvent;
import com.prinerel.lifelong.education.event.OucShowDamonLoginEvent;
import com.prinerel.lifelong.education.event.ScoreCommentSuccessEvent;
import com.prinerel.lifelong.education.mvp.detail.OucCourseDetailPresenter;
import com.prinerel.lifelong.education.mvp.detail.OucCourseDetailView;
import com.prinerel.lifelong.education.mvp.score.OucScorePresenter;
import com.prinerel.lifelong.education.mvp.score.OucScoreView;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.DateUtil;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.OucShareUtil;
import com.prinerel.lifelong.education.widget.GridItemDecoration;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.polyv.danmaku.controller.IDanmakuView;
import net.polyv.danmaku.danmaku.loader.ILoader;
import net.polyv.danmaku.danmaku.loader.IllegalDataException;
import net.polyv.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import net.polyv.danmaku.danmaku.model.android.DanmakuContext;
import net.polyv.danmaku.danmaku.model.android.Danmakus;
import net.polyv.danmaku.danmaku.parser.BaseDanmakuParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondCourseDetailFragment extends MvpFragment<OucCourseDetailPresenter> implements OucCourseDetailView, PlayOverCallBack {
    /**
     * Root view kept across onCreateView calls so the layout is inflated, bound and registered on
     * EventBus only once per fragment instance.
     */
    private View view;
    @BindView(R.id.llay_page_content)
    LinearLayout llay_page_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.iv_expand)
    ImageView iv_expand;
    @BindView(R.id.llay_introduce)
    LinearLayout llay_introduce;
    @BindView(R.id.tv_introduce_max)
    TextView tv_introduce_max;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.recyclerView_tag)
    RecyclerView recyclerView_tag;
    @BindView(R.id.tv_course_num)
    TextView tv_course_num;
    @BindView(R.id.tv_applause_rate)
    TextView tv_applause_rate;
    @BindView(R.id.recyclerView_xuanji)
    RecyclerView recyclerView_xuanji;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_jg_name)
    TextView tv_jg_name;
    @BindView(R.id.tv_all_num_two)
    TextView tv_all_num_two;
    @BindView(R.id.recyclerView_xuanji_two)
    RecyclerView recyclerView_xuanji_two;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.recycler_score)
    RecyclerView recycler_score;
    @BindView(R.id.recyclerView_like)
    RecyclerView recyclerView_like;
    @BindView(R.id.llay_first)
    LinearLayout llay_first;
    @BindView(R.id.llay_two)
    LinearLayout llay_two;
    @BindView(R.id.tv_score_num)
    TextView tv_score_num;
    @BindView(R.id.iv_store)
    ImageView iv_store;
    @BindView(R.id.llay_like_course)
    LinearLayout llay_like_course;
    @BindView(R.id.rlay_course_service)
    RelativeLayout rlay_course_service;
    @BindView(R.id.tv_select_num)
    TextView tv_select_num;
    @BindView(R.id.tv_select_num_two)
    TextView tv_select_num_two;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_certifition_status)
    ImageView iv_certifition_status;
    private OucHomeCourseAdapter hotsaleCourseAdapter;
    private OucTagAdapter tagAdapter;
    private OucScoreDetailAdapter scoreDetailAdapter;
    private OucSecCatalogueAdapter selectCatalogueAdapter;
    private OucSecOtherCatalogueAdapter selectTwoCatalogueAdapter;
    /**
     * Mirrors the server's favourite state as last reported to getStoreStatus; the llay_store
     * click reads it to choose between delete and create.
     */
    private boolean store = false;
    /**
     * Mirrors the server's like state from getLikeStatus; the llay_like click reads it to choose
     * between delete and create.
     */
    private boolean like = false;
    private String batchId = "";
    private String courseId = "";
    private String sourceId = "";
    private String lastModuleCode = "";
    private boolean isExpand = false;
    /**
     * Module currently chosen for playback; the catalogue clicks, the completion listener,
     * getCourseDetail and the note dialogs all read or replace it, and its selectPosition drives
     * the "current / total" counters.
     */
    OucModuleBean select = new OucModuleBean();
    OucModuleBean selectNxet = new OucModuleBean();
    OucScorePresenter scorePresenter;
    PolyvPlayerDanmuFragment danmuFragment;
    Timer timer;
    Handler handler;
    /**
     * Session data from startSeesion or progressSeesion responses; its sessionId and interruptData
     * are sent back on every progress tick and when the session ends in onPause.
     */
    private OucVideoProgressBean progressBean = new OucVideoProgressBean();
    /**
     * Id of the playing module, kept in step with select.getId() and sent with sessions, notes,
     * danmaku and score requests.
     */
    private String moudleId = "";
    /**
     * Module type passed to the session calls; onPause and the note saves pass the same literal
     * directly.
     */
    private static final String MOUDLETYPE = "Video";
    /**
     * Set only by the token refresh callback in loadData; while false no study session is started
     * and a paid course is not checked against a licence.
     */
    private boolean isLogin = false;
    /**
     * Set by onPause only when a session was ended there, so onResume restarts a session only in
     * that case and not on the first resume.
     */
    private boolean sessionPaused = false;
    private OucUser.RefreshCallback refreshCallback;
    /**
     * True while the course is paid and not confirmed as bought; doPlay then plays only modules
     * marked as trial classes.
     */
    private boolean isPriceCourse = false;
    /**
     * Filled from the first expand item of a "PostPurchaseForm" extension in
     * getCourseExtensionsBean and handed to QrCodeDialog; stays a fresh empty bean until then.
     */
    private ExpandItemsBean expandItemsBean = new ExpandItemsBean();
    private PolyvVideoView videoView;
    /**
     * Last non-empty list of users from getAllStudyUser, shown by the llay_user dialog.
     */
    List<OucFriendBean> mfriendBeanList;
    /** 弹幕视图 */
    IDanmakuView iDanmakuView;
    /** 管理弹幕的配置 */
    DanmakuContext mContext;
    /**
     * Video id received in the danmaku fragment's getDamon callback and stamped onto every danmaku
     * built in getDamonList.
     */
    public String mvid;

    /**
     * Leaves videoView and danmuFragment null; initView, onPause and the note dialogs use both, so
     * the page expects the two-argument constructor.
     */
    public SecondCourseDetailFragment() {

    }

    /**
     * Takes the player view and danmaku fragment owned by the hosting screen; this fragment
     * attaches listeners to them rather than creating its own.
     */
    public SecondCourseDetailFragment(PolyvVideoView videoView, PolyvPlayerDanmuFragment danmuFragment) {
        this.videoView = videoView;
        this.danmuFragment = danmuFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OucCourseDetailPresenter createPresenter() {
        return new OucCourseDetailPresenter(this);
    }

    /**
     * Builds the main-looper handler that receives the Timer ticks posted from getSeesion, so the
     * progress report and presenter call run on the UI thread instead of the timer thread.
     */
    private void initHandle() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Ticks while the video is paused or stopped are ignored, so progress only
                // advances during playback.
                if (progressBean != null && videoView != null && videoView.isPlaying()) {
                    // Adds 10 to the stored interrupt value each tick, matching the 10-second
                    // timer period: "30.0" becomes "40.0"; an empty or null value leaves tag at
                    // 0.0 and is stored as "0.0".
                    double tag = 0.0;
                    if (progressBean.getInterruptData() != null && !TextUtils.isEmpty(progressBean.getInterruptData())) {
                        tag = Double.valueOf(progressBean.getInterruptData()) + 10.00;
                    }
                    // The bumped value is written back before the report, so the presenter call
                    // below sends the new figure, and a later progressSeesion response replaces
                    // progressBean with what the server returns.
                    progressBean.setInterruptData(Double.toString(tag));
                    if (mvpPresenter != null) {
                        mvpPresenter.progressSeesion(courseId, MOUDLETYPE, moudleId, progressBean.getSessionId(), progressBean.getInterruptData());
                    }
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a re-created view hierarchy the cached view may still sit in its old container; it
        // has to be removed first because a View can only have one parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null != parent) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_second_course_detail, container, false);
            ButterKnife.bind(this, view);
            // Registration happens only on the first inflation; greenrobot EventBus throws if the
            // same subscriber is registered twice.
            EventBus.getDefault().register(this);
            initView();
        }
        return view;
    }

    /**
     * Wires the floating note button, the completion listener and the danmaku callbacks, loads
     * data, then creates the adapters; the adapters must exist before getCourseDetail, getHotsale
     * and the score views fill them.
     */
    private void initView() {
        intFplatButton();
        /**视频播放完毕监听*/
        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // Auto-advance: with 5 modules and position 3 the next index 4 is played; at
                // position 4, 5 > 5 fails and playback simply stops on the last module.
                int position = select.getSelectPosition();
                int size = selectTwoCatalogueAdapter.getData().size();
                if (size > position + 1) {
                    //还有课程，开始下一个章节播放
                    select = selectTwoCatalogueAdapter.getData().get(position + 1);
                    select.setSelectPosition(position + 1);
                    tv_select_num.setText(select.getSelectPosition() + 1 + "");
                    tv_select_num_two.setText(select.getSelectPosition() + 1 + "");
                    // Selection is compared by reference, so exactly the chosen bean is flagged
                    // and all others cleared.
                    for (OucModuleBean modelTwo : selectTwoCatalogueAdapter.getData()) {
                        if (select == modelTwo) {
                            modelTwo.setSelect(true);
                        } else {
                            modelTwo.setSelect(false);
                        }
                    }
                    // Both catalogue adapters were given the same modules list in getCourseDetail,
                    // so both are refreshed to show the new highlight.
                    selectCatalogueAdapter.notifyDataSetChanged();
                    selectTwoCatalogueAdapter.notifyDataSetChanged();
                    moudleId = select.getId();
                    doPlay();
                    // The old session's timer is cancelled before a session for the new module is
                    // requested; getSeesion then starts a fresh timer.
                    if (isLogin) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        mvpPresenter.startSeesion(courseId, MOUDLETYPE, select.getId());
                    }
                }
            }
        });
        // loadData reads the intent extras courseId, sourceId and LastModuleCode that the rest of
        // the page depends on.
        loadData();
        initHandle();


        initTagadapter();
        initXuanjidapter();
        initHotsaledapter();
        initTwoXuanjiAdapter();
        initScore();

        // The danmaku fragment calls back here to send a new danmaku and to request the list for
        // the current video.
        danmuFragment.setDamonCallBack(new PolyvPlayerDanmuFragment.DamonSendListtener() {
            @Override
            public void sendDamon(String mvid_param, String contentText, String timerPoint, String fontSize, String winLevelStr, int type) {
                OucDamonBean damonBean = new OucDamonBean();
                damonBean.setVideoId(mvid_param);
                damonBean.setInterruptData(timerPoint);
                damonBean.setContent(contentText);
                // Font size arrives as text and is parsed to an int; the colour is passed on as
                // the decimal string of type.
                damonBean.setFontSize(Integer.parseInt(fontSize));
                damonBean.setFontMode(winLevelStr);
                damonBean.setFontColor(type + "");
                mvpPresenter.sendDamon(courseId, moudleId, "Course", damonBean);

            }

            @Override
            public void getDamon(String mvid_param, IDanmakuView iDanmakuView_param, DanmakuContext mContext_param) {
                // These three values are stored before the list is requested because getDamonList
                // needs the video id, view and context when the response arrives.
                mvid = mvid_param;
                iDanmakuView = iDanmakuView_param;
                mContext = mContext_param;
                try {
                    mvpPresenter.getDamonList(courseId, moudleId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows a floating "write note" button over the activity with EasyFloat, placed at the right
     * edge, vertically centred, with offsets -80 and 30.
     */
    public void intFplatButton() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because EasyFloat hosts it in its own window rather than in
        // this fragment's layout.
        View view_note = inflater.inflate(R.layout.layout_float_note, null);
        LinearLayout rlay_write = view_note.findViewById(R.id.rlay_write);
        rlay_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is read from OucUser at click time, not from isLogin, so a user with a
                // stored login reaches the dialog even before the token refresh finishes.
                if (OucUser.getInstance().isLogin()) {
                    String time = "";
                    if (videoView != null) {
                        time = DateUtil.generateTime(videoView.getCurrentPosition());
                    }
                    OucWriteNoteDialog dialog = new OucWriteNoteDialog(getActivity(), select, time);
                    dialog.setPopupGravity(Gravity.BOTTOM);
                    dialog.showPopupWindow();
                    dialog.setCallBack(new OucWriteNoteDialog.CallBack() {
                        @Override
                        public void doSure(String content) {
                            // The note is saved against the current module with the player
                            // position at confirm time, which can differ from the time shown when
                            // the dialog opened.
                            mvpPresenter.saveNotes(courseId, "Video", moudleId, content, videoView.getCurrentPosition() + "");
                            dialog.dismiss();
                        }
                    });

                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
            }
        });

        // The float is created each time initView runs, which is once per inflated view.
        EasyFloat.with(getActivity())
                .setLayout(view_note)
                .setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, -80, 30)
                .show();
    }

    /**
     * Starts all initial requests; course details are requested only after the login state is
     * settled, because getCourseDetail decides licence checks and sessions from isLogin.
     */
    private void loadData() {
        // Intent extras may be absent; lastModuleCode then stays null and getCourseDetail treats
        // it as empty via TextUtils.isEmpty.
        courseId = getActivity().getIntent().getStringExtra("courseId");
        sourceId = getActivity().getIntent().getStringExtra("sourceId");
        lastModuleCode = getActivity().getIntent().getStringExtra("LastModuleCode");
        mvpPresenter.getHomeData("Course", courseId);
        mvpPresenter.getHotSale(4);

        iv_store.setImageResource(R.mipmap.sec_store_icon);
        mvpPresenter.getAllStudyUser(courseId);
        // For a stored login the token is refreshed and the outcome arrives in refreshCallback;
        // per-user requests wait for that outcome.
        if (OucUser.getInstance().isLogin()) {
            OucUser.getInstance().doRefreshToken();
            refreshCallback = new OucUser.RefreshCallback() {
                @Override
                public void reshTokenStatus(boolean status) {
                    // A successful refresh enables per-user state: favourite and like status,
                    // completion status, and the danmaku login event; failure resets the favourite
                    // icon and tells listeners the user is logged out.
                    if (status) {
                        isLogin = true;
                        mvpPresenter.getSotreStatus("Course", courseId);
                        mvpPresenter.getLikeStatus("Course", courseId);
                        mvpPresenter.saveCompletionStatus(courseId, sourceId);
                        EventBus.getDefault().post(new OucShowDamonLoginEvent(true));
                    } else {
                        isLogin = false;
                        iv_store.setImageResource(R.mipmap.sec_store_icon);
                        EventBus.getDefault().post(new OucShowDamonLoginEvent(false));
                    }
                    // Called on both refresh outcomes, so the course loads even when the refresh
                    // fails, only without licence check or session.
                    mvpPresenter.getCourseDetail(courseId);
                }
            };
            OucUser.getInstance().setCallback(refreshCallback);
        } else {
            // Logged-out users get the danmaku event and course details at once, with isLogin left
            // false.
            EventBus.getDefault().post(new OucShowDamonLoginEvent(false));
            mvpPresenter.getCourseDetail(courseId);
        }

    }

    /**
     * Creates a separate score presenter whose view callbacks update the ratings block, then
     * requests the score list and summary.
     */
    public void initScore() {
        /*获取课程的整体评分信息*/
        scorePresenter = new OucScorePresenter(new OucScoreView() {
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
            public void getScoreNorm(List<OucScorNormBean> scorNormBeanList) {

            }

            @Override
            public void getScoreList(OucScoreListBean scorePageBean) {
                // A null page leaves the count text and list as they were.
                if (scorePageBean != null) {
                    tv_score_num.setText("评价（" + scorePageBean.getTotal() + ")");

                    // The layout manager is set again on every result, while the divider is added
                    // only once so refreshes after ScoreCommentSuccessEvent keep a single divider.
                    recycler_score.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    recycler_score.setNestedScrollingEnabled(false);
                    GridItemDecoration gridItemDecoration = new GridItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
                    gridItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.driver));//分割线的颜色
                    if (recycler_score.getItemDecorationCount() == 0) {
                        recycler_score.addItemDecoration(gridItemDecoration);
                    }
                    scoreDetailAdapter = new OucScoreDetailAdapter(scorePageBean.getPageListInfos());
                    recycler_score.setAdapter(scoreDetailAdapter);
                }
            }

            @Override
            public void getScoreSum(OucScoreSumBean scoreSum) {
                if (scoreSum != null) {
                    // The rate is treated as a fraction: 0.956 * 100 rounds to 96, shown as
                    // 好评度96%.
                    tv_applause_rate.setText("好评度" + (Math.round(scoreSum.getApplauseRate() * 100) + "%"));
                }
            }

            @Override
            public void createSuccess() {

            }

            // Called after the isAllowScore request started by the llay_score click; opens the
            // scoring screen for this course and module.
            @Override
            public void isAllowScore(boolean allowScore) {
                Bundle bundle = new Bundle();
                bundle.putString("dependentId", courseId);
                bundle.putString("ModuleId", moudleId);
                startActivity(GoScoreDetailActivity.class, bundle);
            }
        });
        // onEvent repeats these two calls with the same arguments after a score is submitted.
        scorePresenter.getScoreList(courseId, "Course", 1, 3);
        scorePresenter.getScoreSum(courseId, "Course");
    }

    /**
     * Two-column grid of hot-sale courses with 5dp spacing; starts empty and is filled by
     * getHotsale.
     */
    private void initHotsaledapter() {
        recyclerView_like.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_like.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(getActivity(), 5), DensityUtil.dp2px(getActivity(), 5)));
        hotsaleCourseAdapter = new OucHomeCourseAdapter(null);
        recyclerView_like.setAdapter(hotsaleCourseAdapter);
        hotsaleCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucCourseBean bean = hotsaleCourseAdapter.getData().get(position);
                // Opening another course finishes this activity, so the detail screen is replaced
                // rather than stacked.
                OpenCourseUtil.openCourse(getActivity(), bean);
                getActivity().finish();
            }
        });
    }

    /**
     * Horizontal tag strip filled from the comma-separated tag string in getCourseDetail.
     */
    private void initTagadapter() {
        recyclerView_tag.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_tag.setNestedScrollingEnabled(false);
        tagAdapter = new OucTagAdapter(null);
        recyclerView_tag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (OucUser.getInstance().isLogin()) {
                    // A tagged search needs a login; logged-out users are sent to the login page
                    // instead.
                    String key = tagAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("Searchkey", key);
                    startActivity(OucAttentionCourseActivity.class, bundle);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
            }
        });
    }

    /**
     * Compact horizontal catalogue; a click makes that module current, highlights it in both
     * lists, plays it and, when logged in, restarts the study session.
     */
    private void initXuanjidapter() {
        recyclerView_xuanji.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_xuanji.setNestedScrollingEnabled(false);
        selectCatalogueAdapter = new OucSecCatalogueAdapter(null);
        recyclerView_xuanji.setAdapter(selectCatalogueAdapter);
        selectCatalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is stored on the bean so the counters and the completion
                // listener can find the next module.
                select = (OucModuleBean) adapter.getData().get(position);
                select.setSelectPosition(position);
                tv_select_num.setText(select.getSelectPosition() + 1 + "");
                tv_select_num_two.setText(select.getSelectPosition() + 1 + "");
                // Position counter example: clicking index 2 shows "3", because the int sum 2 + 1
                // is built before the string concatenation.
                List<OucModuleBean> data1 = adapter.getData();
                for (OucModuleBean modelTwo : data1) {
                    if (select == modelTwo) {
                        modelTwo.setSelect(true);
                    } else {
                        modelTwo.setSelect(false);
                    }
                }
                // Both adapters are notified since the selection flags live on the shared module
                // beans.
                selectCatalogueAdapter.notifyDataSetChanged();
                selectTwoCatalogueAdapter.notifyDataSetChanged();
                moudleId = select.getId();
                doPlay();
                // The running progress timer is stopped before the new session so ticks are not
                // reported against the previous session.
                if (isLogin) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    mvpPresenter.startSeesion(courseId, MOUDLETYPE, select.getId());
                }
            }
        });
    }

    /**
     * Full vertical catalogue shown in llay_two after tv_all is tapped; it also tracks the
     * following module when one exists.
     */
    private void initTwoXuanjiAdapter() {
        recyclerView_xuanji_two.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView_xuanji_two.setNestedScrollingEnabled(false);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.driver));//分割线的颜色
        // This list gets its divider once here because the adapter and layout manager are created
        // only once.
        recyclerView_xuanji_two.addItemDecoration(gridItemDecoration);
        selectTwoCatalogueAdapter = new OucSecOtherCatalogueAdapter(null);
        recyclerView_xuanji_two.setAdapter(selectTwoCatalogueAdapter);
        // The price flag is passed again on each tv_all click, since getCourseDetail and
        // checklence can change isPriceCourse after this runs.
        selectTwoCatalogueAdapter.setPrice(isPriceCourse);
        selectTwoCatalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select = (OucModuleBean) adapter.getData().get(position);
                select.setSelectPosition(position);
                tv_select_num.setText(select.getSelectPosition() + 1 + "");
                tv_select_num_two.setText(select.getSelectPosition() + 1 + "");
                // For the last module there is no following one and selectNxet keeps its previous
                // value.
                if (adapter.getData().size() > position + 1) {
                    selectNxet = (OucModuleBean) adapter.getData().get(position + 1);
                }
                List<OucModuleBean> data1 = adapter.getData();
                for (OucModuleBean modelTwo : data1) {
                    if (select == modelTwo) {
                        modelTwo.setSelect(true);
                    } else {
                        modelTwo.setSelect(false);
                    }
                }
                selectCatalogueAdapter.notifyDataSetChanged();
                selectTwoCatalogueAdapter.notifyDataSetChanged();
                moudleId = select.getId();
                doPlay();
                if (isLogin) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    mvpPresenter.startSeesion(courseId, MOUDLETYPE, select.getId());
                }
            }
        });
    }

    /* 获取课程详情数据 */
    OucCourseBean shareShowbean;

    /**
     * Fills the header, tags and catalogue from the course, picks the starting module, decides
     * whether it is paid and starts playback and, when logged in, the study session.
     */
    @Override
    public void getCourseDetail(OucCourseBean bean) {
        // The certificate icon reflects completion; iv_certifition_status clicks act only when the
        // course is completed.
        if (bean.isCompleted()) {
            iv_certifition_status.setImageResource(R.mipmap.course_is_certifition_icon);
        } else {
            iv_certifition_status.setImageResource(R.mipmap.course_un_certifition_icon);
        }
        shareShowbean = bean;
        // Tells other listeners about the course before any playback decision, so the price state
        // is known to them first.
        EventBus.getDefault().post(new OucHavePriceEvent(bean));
        tv_course_name.setText(bean.getName());
        tv_jg_name.setText(bean.getCopyrightOwner());
        tv_teacher_name.setText(bean.getTeacher());
        // An empty or null description shows the fixed placeholder text in both the short and
        // expanded views.
        if (TextUtils.isEmpty(bean.getDescription())){
            tv_introduce.setText("暂无该课程介绍");
            tv_introduce_max.setText("暂无该课程介绍");
        }else {
            tv_introduce.setText(bean.getDescription());
            tv_introduce_max.setText(bean.getDescription());
        }
        /*课程简介*/
        if (tv_introduce.getLineCount() > 1) {
            // Both branches start collapsed; the expand arrow is shown only when the short view
            // needs more than one line.
            tv_introduce.setVisibility(View.VISIBLE);
            tv_introduce_max.setVisibility(View.GONE);
            iv_expand.setVisibility(View.VISIBLE);
            isExpand = false;
        } else {
            tv_introduce.setVisibility(View.VISIBLE);
            tv_introduce_max.setVisibility(View.GONE);
            iv_expand.setVisibility(View.GONE);
        }

        /*课程标签*/
        if (bean.getTag() != null && !"".equals(bean.getTag())) {
            List<String> mTagList = new ArrayList<>();
            String tag = bean.getTag();
            // "a,b,c" gives three tags and "a" gives one; String.split drops trailing empty
            // strings, so "a,b," also gives two.
            if (tag.contains(",")) {
                String[] strings = tag.split(",");
                for (String string : strings) {
                    mTagList.add(string);
                }
            } else {
                mTagList.add(tag);
            }
            tagAdapter.setNewData(mTagList);
        }

        /*课程章节信息*/
        if (bean.getModules() != null && bean.getModules().size() > 0) {
            // Example: 12 modules show "12节课" and "/12" next to both position counters.
            tv_course_num.setText(bean.getModules().size() + "节课");
            tv_all_num.setText("/" + bean.getModules().size());
            tv_all_num_two.setText("/" + bean.getModules().size());
            int i = 0;
            // Without a resume code the first module starts; otherwise the module whose code or id
            // equals the code is chosen.
            if (TextUtils.isEmpty(lastModuleCode)) {
                for (OucModuleBean modelOne : bean.getModules()) {
                    modelOne.setSelect(false);
                    // A course counts as paid only when it has a batch id and a price above 0; for
                    // free courses every module is marked as a trial class so doPlay always plays
                    // it.
                    if (bean.getBatchId() != null && bean.getPrice() > 0.0) {

                    } else {
                        modelOne.setTrialClass(true);
                    }
                }
                // The first module is selected after the loop cleared all flags, so exactly one is
                // highlighted.
                bean.getModules().get(0).setSelect(true);
                select = (OucModuleBean) bean.getModules().get(0);
                select.setSelectPosition(0);
            } else {
                for (OucModuleBean modelOne : bean.getModules()) {
                    if (bean.getBatchId() != null && bean.getPrice() > 0.0) {

                    } else {
                        modelOne.setTrialClass(true);
                    }
                    modelOne.setSelectPosition(i);
                    // If no module matches the code, every flag is cleared and select keeps
                    // whatever it held before this call.
                    if (modelOne.getCode().equals(lastModuleCode) || modelOne.getId().equals(lastModuleCode)) {
                        modelOne.setSelect(true);
                        select = modelOne;
                        select.setSelectPosition(modelOne.getSelectPosition());
                    } else {
                        modelOne.setSelect(false);
                    }
                    i++;
                }
            }

            // Counters are set from the chosen module, e.g. position 0 shows "1".
            tv_select_num.setText(select.getSelectPosition() + 1 + "");
            tv_select_num_two.setText(select.getSelectPosition() + 1 + "");

            // Both adapters receive the same list instance, which is why later selection changes
            // notify both.
            selectCatalogueAdapter.setNewData(bean.getModules());
            selectTwoCatalogueAdapter.setNewData(bean.getModules());

            // moudleId must follow select here because sessions, notes and danmaku read it.
            moudleId = select.getId();
            // Paid course: a logged-in user waits for checkLicence's answer in checklence before
            // playback; a logged-out user is treated as not owning it, so only trial modules play.
            if (bean.getBatchId() != null && bean.getPrice() > 0.0) {
                if (isLogin) {
                    mvpPresenter.checkLicence(bean.getBatchId());
                } else {
                    isPriceCourse = true;
                    doPlay();
                }
            } else {
                isPriceCourse = false;
                doPlay();
            }

            // The session starts for the chosen module even for paid courses whose licence answer
            // is still pending.
            if (isLogin) {
                mvpPresenter.startSeesion(courseId, MOUDLETYPE, select.getId());
            }
        }
    }

    /**
     * Plays the selected module by posting its URL, or for a paid course without a trial flag
     * posts the course in OucHavePriceEvent instead of a video.
     */
    public void doPlay() {
        // Free or bought courses always play the selected module.
        if (!isPriceCourse) {
            EventBus.getDefault().post(new OucPlayVideoEvent(select.getUrl()));
        } else {
            // A trial module posts a null price event first, then the play event, so the price
            // prompt is cleared before playback.
            if (select.isTrialClass()) {
                EventBus.getDefault().post(new OucHavePriceEvent(null));
                EventBus.getDefault().post(new OucPlayVideoEvent(select.getUrl()));
            } else {
                EventBus.getDefault().post(new OucHavePriceEvent(shareShowbean));
            }
        }
    }

    /* 获取类目下热销课程 */
    @Override
    public void getHotsale(OucHotSaleBean bean) {
        // A null bean or course list leaves the grid as it is.
        if (bean != null && bean.getCourses() != null) {
            hotsaleCourseAdapter.setNewData(bean.getCourses());
        }
    }


    /* 获取收藏状态 */
    @Override
    public void getStoreStatus(Boolean bean) {
        // Auto-unboxing: a null Boolean here would throw a NullPointerException.
        if (bean) {
            store = true;
            iv_store.setImageResource(R.mipmap.sec_store_true);
        } else {
            store = false;
            iv_store.setImageResource(R.mipmap.sec_store_icon);
        }
    }

    /* 获取点赞状态 */
    @Override
    public void getLikeStatus(Boolean bean) {
        if (bean) {
            like = true;
            iv_like.setImageResource(R.mipmap.sec_dianzan_true);
        } else {
            like = false;
            iv_like.setImageResource(R.mipmap.sec_dianzan_icon);
        }
    }

    /* 取消收藏 */
    @Override
    public void deleteStoreStatus(OucBaseBean bean) {
        // Each change is followed by a fresh status read, so the flag and icon follow what the
        // server reports instead of being toggled locally.
        mvpPresenter.getSotreStatus("Course", courseId);
    }

    /* 取消点赞 */
    @Override
    public void deleteLikeStatus(OucBaseBean bean) {
        mvpPresenter.getLikeStatus("Course", courseId);
    }

    /* 添加收藏 */
    @Override
    public void createStoreStatus(OucBaseBean bean) {
        mvpPresenter.getSotreStatus("Course", courseId);
    }

    /* 添加点赞 */
    @Override
    public void createLikeStatus(OucBaseBean bean) {
        mvpPresenter.getLikeStatus("Course", courseId);
    }

    /* 获取正在学习的人 */
    @Override
    public void getAllStudyUser(List<OucFriendBean> friendBeanList) {
        // An empty or null list keeps the previous count text and user list.
        if (friendBeanList != null && friendBeanList.size() > 0) {
            tv_num.setText(friendBeanList.size() + "人正在观看");
            mfriendBeanList = new ArrayList<>();
            mfriendBeanList = friendBeanList;
        }
    }

    /* 没有登录 */
    @Override
    public void needLogin() {
        // Reached when the presenter reports that the request needs a login.
        startActivity(OucLoginWebviewActivity.class);
    }

    /* 开始学习 */
    @Override
    public void getSeesion(OucVideoProgressBean bean) {
        // A new session replaces the progress state, and any timer from an earlier session is
        // stopped before the new one starts.
        progressBean = bean;
        if (timer != null) {
            timer.cancel();
        }
        // The timer fires first after 10 seconds and then every 10 seconds; each run only posts a
        // message, and the handler does the work on the main thread.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                //定时任务
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = "";
                msg.sendToTarget();
            }
        };
        //10秒后开始执行
        timer.schedule(task, 10 * 1000, 10 * 1000);
    }

    /* 正在学习中返回 */
    @Override
    public void getProcessSeesion(OucVideoProgressBean bean) {
        // Keeping the server's reply means the next tick adds 10 to the returned interrupt value.
        progressBean = bean;
    }

    /* 获取弹幕列表 */
    @Override
    public void getDamonList(OucDamonListBean bean) {
        // A null or empty list leaves the danmaku view unprepared.
        if (bean != null && bean.getPageListInfos() != null && bean.getPageListInfos().size() > 0) {
            List<OucDamonBean> listBeanList = bean.getPageListInfos();
            /*过滤数据*/
            Iterator<OucDamonBean> iterator = listBeanList.iterator();
            // Danmaku whose interrupt value has no ':' are dropped before conversion; the list is
            // changed in place through the iterator, which is needed to remove while iterating.
            while (iterator.hasNext()) {
                if (!iterator.next().getInterruptData().contains(":")) {
                    iterator.remove();
                }
            }
            PolyvDanmakuInfo danmakuInfo;
            List<PolyvDanmakuInfo> danmakuInfoList = new ArrayList<>();
            // Every remaining danmaku is shown in red with its stored font size and mode, tagged
            // with the video id stored in getDamon.
            for (OucDamonBean damonBean : listBeanList) {
                danmakuInfo = new PolyvDanmakuInfo(mvid, damonBean.getContent(), damonBean.getInterruptData(), damonBean.getFontSize() + "", damonBean.getFontMode(), Color.RED);
                danmakuInfoList.add(danmakuInfo);
            }

            // The list is turned into a stream in the format the loader below reads, then parsed
            // and handed to the view with the context stored in getDamon.
            try {
                InputStream is = BilibiliDanmakuTransfer.transferToInputStream(danmakuInfoList);
                BaseDanmakuParser parser = createParser(is);
                // The view comes only from the getDamon callback; before that callback nothing is
                // prepared.
                if (iDanmakuView != null) {
                    iDanmakuView.prepare(parser, mContext);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取弹幕,解析的弹幕需要获取到InputStream对象，解析和读取源文件后再转到InputStream对象
     *
     * @param stream 弹幕数据流
     */
    private static BaseDanmakuParser createParser(InputStream stream) {
        // A null stream yields a parser that returns an empty Danmakus set, so prepare still gets
        // a usable parser.
        if (stream == null) {
            return new BaseDanmakuParser() {

                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        // The loader chosen by TAG_BILI reads the stream produced by transferToInputStream.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        // Bad data is only logged; the parser below still loads whatever data source the loader
        // holds.
        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            LogUtil.w("createParser", e);
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        parser.load(loader.getDataSource());
        return parser;
    }

    /* 验证是否购买课程 */
    @Override
    public void checklence(boolean status) {

        // A confirmed licence unlocks every module as a trial class, clears the price prompt,
        // plays the current module, shows the course-service row and requests course extensions.
        if (status) {
            isPriceCourse = false;
            // shareShowbean is set in getCourseDetail before checkLicence is requested, so it
            // holds the course whose modules are unlocked here.
            for (OucModuleBean bean : shareShowbean.getModules()) {
                bean.setTrialClass(true);
            }
            selectCatalogueAdapter.notifyDataSetChanged();
            selectTwoCatalogueAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new OucHavePriceEvent(null));
            doPlay();
            rlay_course_service.setVisibility(View.VISIBLE);
            // The extensions response decides whether the service row stays visible and fills
            // expandItemsBean for the QR dialog.
            mvpPresenter.getCourseExtensions(courseId);
        } else {
            isPriceCourse = true;
            doPlay();
        }
    }

    /* 获取课程信息 */
    @Override
    public void getCourseExtensionsBean(List<CourseExtensionsBean> bean) {
        // If several "PostPurchaseForm" entries exist, the last one with expand items wins.
        if (bean != null && bean.size() > 0) {
            for (CourseExtensionsBean courseExtensionsBean : bean) {
                // The type is compared on the extension before its own null check, so that check
                // below only guards the expand items.
                if (courseExtensionsBean.getType().equals("PostPurchaseForm")) {
                    if (courseExtensionsBean != null && courseExtensionsBean.getExpandItems() != null && courseExtensionsBean.getExpandItems().size() > 0) {
                        expandItemsBean = courseExtensionsBean.getExpandItems().get(0);
                    }
                }
            }
        } else {
            // No extensions hides the service row that checklence just showed.
            rlay_course_service.setVisibility(View.GONE);
        }

    }

    /**
     * Failures from the course presenter cause no UI change here.
     */
    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /* 获取课程二级页面数据 */
    @Override
    public void getHomeData(OucHomeBean bean) {
        // Builds page sections from the release JSON; when there is nothing to show, the "like
        // course" block is shown instead.
        if (bean != null && bean.getRelease() != null) {
            // The release string is JSON parsed into rows; a null result falls to the else branch
            // like an empty list.
            OucRowsListBean mRowdList = JsonTool.fromJson(bean.getRelease(), OucRowsListBean.class);
            // With content the page area is shown and the like-course block hidden; the two are
            // always shown the other way round.
            if (mRowdList != null && mRowdList.getRows() != null && mRowdList.getRows().size() > 0) {
                llay_page_content.setVisibility(View.VISIBLE);
                llay_like_course.setVisibility(View.GONE);
                for (OucRowsBean rowsBean : mRowdList.getRows()) {
                    // Rows marked "PC" are skipped, so only rows meant for other clients are
                    // rendered.
                    if (!"PC".equals(rowsBean.getClientDisplayMethod()) && rowsBean.getColumns() != null) {
                        for (OucColumnsBean column : rowsBean.getColumns()) {
                            if (column != null) {
                                // Only "TextList" and "ImageLink" columns are rendered; other
                                // column types are ignored.
                                if ("TextList".equals(column.getColumnType())) {
                                    //富文本
                                    OucItemsListBean itemsListBean = JsonTool.fromJson(column.getData(), OucItemsListBean.class);
                                    addTextView(column, itemsListBean);
                                } else if ("ImageLink".equals(column.getColumnType())) {
                                    //图片链接
                                    OucItemsListBean itemsListBean = JsonTool.fromJson(column.getData(), OucItemsListBean.class);
                                    addImageView(column, itemsListBean);
                                }
                            }
                        }
                    }
                }

            } else {
                llay_page_content.setVisibility(View.GONE);
                llay_like_course.setVisibility(View.VISIBLE);
            }
        } else {
            llay_page_content.setVisibility(View.GONE);
            llay_like_course.setVisibility(View.VISIBLE);
        }
    }

    /*创建认证*/
    @Override
    public void createCertifition(String type) {
        // Shows the certificate popup for the type returned by createCertifition, centred on
        // screen.
        CertifitionShowDialog dialog = new CertifitionShowDialog(getActivity(), type, courseId);
        dialog.setPopupGravity(Gravity.CENTER);
        dialog.showPopupWindow();
    }

    /*获取已经认证的课程状态*/
    @Override
    public void getStatus(String status) {
        // "2" requests a certificate directly, "1" opens the form to fill in certificate details,
        // and any other status does nothing.
        if ("2".equals(status)) {
            mvpPresenter.createCertifition(shareShowbean.getId(), "");
        } else if ("1".equals(status)) {
            Bundle bundle = new Bundle();
            bundle.putString("CourseId", shareShowbean.getId());
            bundle.putString("courseName", shareShowbean.getName());
            startActivity(OucFillingCertifitionActivity.class, bundle);
        }
    }


    @OnClick({R.id.iv_expand, R.id.tv_all, R.id.llay_score_more, R.id.llay_share, R.id.llay_user, R.id.llay_score, R.id.iv_close, R.id.llay_qr_code, R.id.rlay_bzjg, R.id.llay_store, R.id.llay_like, R.id.iv_certifition_status})
    public void onClick(View view) {
        // Each case works from state filled earlier: like and store flags, shareShowbean,
        // moudleId, expandItemsBean and mfriendBeanList.
        switch (view.getId()) {
            // Like and favourite toggle by reading the last reported flag, then the create or
            // delete response triggers a status reload.
            case R.id.llay_like:
                if (OucUser.getInstance().isLogin()) {
                    if (like) {
                        mvpPresenter.deleteLikeStatus("Course", courseId);
                    } else {
                        mvpPresenter.createLikeStatus("Course", courseId);
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            // Same note dialog as the floating button, except the dialog is not dismissed after
            // saving.
            case R.id.llay_note:
                if (OucUser.getInstance().isLogin()) {
                    String time = "";
                    if (videoView != null) {
                        time = DateUtil.generateTime(videoView.getCurrentPosition());
                    }
                    OucWriteNoteDialog dialog = new OucWriteNoteDialog(getActivity(), select, time);

                    dialog.setPopupGravity(Gravity.BOTTOM);
                    dialog.showPopupWindow();
                    dialog.setCallBack(new OucWriteNoteDialog.CallBack() {
                        @Override
                        public void doSure(String content) {
                            mvpPresenter.saveNotes(courseId, "Video", moudleId, content, videoView.getCurrentPosition() + "");
                        }
                    });
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            // Favourite toggling follows the same pattern as likes, using the store flag.
            case R.id.llay_store:
                if (OucUser.getInstance().isLogin()) {
                    if (store) {
                        mvpPresenter.deleteSotreStatus("Course", courseId);
                    } else {
                        mvpPresenter.createSotreStatus("Course", courseId);
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            // Opens the library for the course's source id; without a loaded course or source id
            // the click does nothing.
            case R.id.rlay_bzjg:
                if (shareShowbean != null && !TextUtils.isEmpty(shareShowbean.getSourceId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("libraryId", shareShowbean.getSourceId());
                    if (TextUtils.isEmpty(shareShowbean.getCopyrightOwner())) {
                        bundle.putString("title", "");
                    } else {
                        bundle.putString("title", shareShowbean.getCopyrightOwner());
                    }
                    startActivity(OucLibraryCourseActivity.class, bundle);
                }
                break;
            // Returns from the full list to the compact strip.
            case R.id.iv_close:
                // Here view is the method parameter, the clicked close icon, which shadows the
                // root view field.
                view.setVisibility(View.VISIBLE);
                llay_first.setVisibility(View.VISIBLE);
                llay_two.setVisibility(View.GONE);
                break;
            // Slides the full list in from the right, then refreshes it with the current price
            // flag so locked modules are shown correctly.
            case R.id.tv_all:
                animationForVisiableX(llay_two);
                llay_first.setVisibility(View.GONE);
                llay_two.setVisibility(View.VISIBLE);
                selectTwoCatalogueAdapter.setPrice(isPriceCourse);
                selectTwoCatalogueAdapter.notifyDataSetChanged();
                break;
            // Toggles between the one-line and full description; the slide-up animation plays only
            // when expanding.
            case R.id.iv_expand:
                if (isExpand) {
                    isExpand = false;
                    tv_introduce.setVisibility(View.VISIBLE);
                    tv_introduce_max.setVisibility(View.GONE);
                    iv_expand.setImageResource(R.mipmap.arrow_up_icon);
                } else {
                    isExpand = true;
                    animationForVisiableY(llay_introduce);
                    tv_introduce.setVisibility(View.GONE);
                    tv_introduce_max.setVisibility(View.VISIBLE);
                    iv_expand.setImageResource(R.mipmap.arrow_down_icon);
                }
                break;
            // expandItemsBean is whatever getCourseExtensionsBean last stored, or an empty bean if
            // none was found.
            case R.id.llay_qr_code:
                QrCodeDialog dialog = new QrCodeDialog(getActivity(), expandItemsBean);
                dialog.setPopupGravity(Gravity.CENTER);
                dialog.showPopupWindow();
                break;
            // The score presenter first checks whether scoring is allowed, and its isAllowScore
            // callback opens the scoring screen.
            case R.id.llay_score:
                if (OucUser.getInstance().isLogin()) {
                    scorePresenter.isAllowScore(courseId, moudleId, "Video");
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            // Shows all ratings for the course and current module without a login check.
            case R.id.llay_score_more:
                Bundle bundle = new Bundle();
                bundle.putString("dependentId", courseId);
                bundle.putString("ModuleId", moudleId);
                startActivity(GoScoreDetailShowActivity.class, bundle);
                break;
            // The friend dialog gets mfriendBeanList, which stays null until getAllStudyUser
            // returns a non-empty list.
            case R.id.llay_user:
                AllStudyUserDialog allStudyUserDialog = new AllStudyUserDialog(getActivity(), mfriendBeanList);
                allStudyUserDialog.setPopupGravity(Gravity.BOTTOM);
                allStudyUserDialog.showPopupWindow();
                allStudyUserDialog.setCallBack(new AllStudyUserDialog.CallBack() {
                    @Override
                    public void doSure(OucFriendBean bean) {
                        if (OucUser.getInstance().isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ConstUtil.ADD_FRIEND_MEMBER, bean);
                            startActivity(OucAddFriendActivity.class, bundle);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                    }
                });
                break;
            // Shares the course page URL built from courseId, with shareShowbean supplying the
            // shown details.
            case R.id.llay_share:
                String baseUrl = "https://portal.example/courseDetails/" + courseId;
                OucShareUtil.getInstance().shareShowUrl(getActivity(), baseUrl, shareShowbean);
                break;
            // Certificate actions start only for a completed course; getStatus then chooses the
            // next step.
            case R.id.iv_certifition_status:
                if (shareShowbean != null && shareShowbean.isCompleted()) {
                    mvpPresenter.getStatus(shareShowbean.getId());
                }
                break;
        }
    }

    /**
     * Ends the study session with the last known progress, stops the timer and pauses playback
     * when the page leaves the foreground.
     */
    @Override
    public void onPause() {
        // sessionPaused is set only when a session was ended here, so onResume restarts only what
        // was closed.
        if (isLogin) {
            if (mvpPresenter != null) {
                mvpPresenter.endSeesion(courseId, "Video", moudleId, progressBean.getSessionId(), progressBean.getInterruptData());
            }
            sessionPaused = true;
        }
        // The timer is cancelled even when logged out, so no ticks run in the background.
        if (timer != null) {
            timer.cancel();
        }
        // Polyv's video view is paused only when playing, leaving a stopped player untouched.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        super.onPause();
    }

    /**
     * Restarts the study session closed by onPause for the same module; getSeesion then starts a
     * new timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so each pause leads to at most one restart.
        if (sessionPaused) {
            sessionPaused = false;
            // An empty moudleId means no module was chosen yet, and no session is started.
            if (isLogin && mvpPresenter != null && !TextUtils.isEmpty(moudleId)) {
                mvpPresenter.startSeesion(courseId, MOUDLETYPE, moudleId);
            }
        }
    }

    /**
     * Stops the progress timer and detaches the refresh callback from the OucUser singleton so it
     * no longer refers to this fragment.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // The singleton would otherwise keep calling back into a destroyed fragment after a later
        // token refresh.
        OucUser.getInstance().removeCallback(refreshCallback);
        super.onDestroy();
    }

    /**
     * Slides a view in horizontally from one width to the right of its position to its laid-out
     * place over 500 ms.
     */
    public void animationForVisiableX(View view) {
        // The first pair gives a start X of 1.0 of the view's own width, the second an end X of 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, -Animation.RELATIVE_TO_SELF, 0);
        mHiddenAction.setDuration(500);
        view.startAnimation(mHiddenAction);
    }

    /**
     * Slides a view up from one height below its position to its laid-out place over 500 ms, used
     * when the description expands.
     */
    public void animationForVisiableY(View view) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f, -Animation.RELATIVE_TO_SELF, 0);
        mHiddenAction.setDuration(500);
        view.startAnimation(mHiddenAction);
    }

    /**
     * Appends one image section to the page content; the image URL comes from the column's own
     * data parsed as a single item.
     */
    private void addImageView(OucColumnsBean bean, OucItemsListBean itemsListBean) {
        if (bean.getData() != null) {
            // The column data is parsed again as one OucItemBean here; the parsed item list passed
            // in is not read.
            OucItemBean itemBean = JsonTool.fromJson(bean.getData(), OucItemBean.class);
            View viewImage = LayoutInflater.from(getActivity()).inflate(R.layout.view_live_image_link, null);
            ImageView imageView = viewImage.findViewById(R.id.iv_one);
            // Each call adds a new view to llay_page_content, so sections appear in the order the
            // rows and columns are read.
            llay_page_content.addView(viewImage);
            GlideUtil.loadImageFit(getActivity(), itemBean.getImageUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

    }

    /**
     * Appends a text section: one item is shown as a title plus text, more than one as a titled
     * list, and zero or null items add nothing.
     */
    private void addTextView(OucColumnsBean bean, OucItemsListBean itemsListBean) {
        // The two conditions are exclusive by size, so at most one layout is added per column.
        if (itemsListBean != null && itemsListBean.getItems() != null && itemsListBean.getItems().size() == 1) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_live_text_link, null);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_title = view.findViewById(R.id.tv_title);
            llay_page_content.addView(view);
            tv_content.setText(itemsListBean.getItems().get(0).getContent());
            tv_title.setText(bean.getTitle());
        }
        // Multiple items go to OucMoodleSectionAdapter in a vertical list under the column title.
        if (itemsListBean != null && itemsListBean.getItems() != null && itemsListBean.getItems().size() > 1) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_moodle_list, null);
            RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
            TextView tv_title = view.findViewById(R.id.tv_title);
            llay_page_content.addView(view);

            tv_title.setText(bean.getTitle());
            recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            OucMoodleSectionAdapter adapter = new OucMoodleSectionAdapter(itemsListBean.getItems());
            recycler_view.setAdapter(adapter);
        }
    }


    /**
     * After a score is submitted elsewhere, reloads the score list and summary; the list callback
     * adds its divider only once, so reloads keep a single divider.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreCommentSuccessEvent event) {
        scorePresenter.getScoreList(courseId, "Course", 1, 3);
        scorePresenter.getScoreSum(courseId, "Course");
    }

    /**
     * Required by PlayOverCallBack; no action is taken here.
     */
    @Override
    public void doPlayOverCall() {

    }


}
