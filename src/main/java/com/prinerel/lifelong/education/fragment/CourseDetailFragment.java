/*
 * Runs the course detail screen shown beside a video player. It reads the course ids from the host
 * activity's intent, asks the presenter for the course, hot courses, learners and, when signed in,
 * favourite and like state, and fills the views as the presenter answers through the view
 * callbacks. Picking a module in either catalogue list, or the player finishing one, updates the
 * shared selection, posts play or price events on the EventBus and, for a signed-in user, opens a
 * new progress session. While a session is open a Timer ticks every 10 s onto a main-thread
 * Handler that raises and reports the progress; onPause ends the session and onResume opens
 * another. Danmaku comments are fetched when the danmaku fragment asks, then converted and handed
 * to its view.
 */
package com.prinerel.lifelong.education.fragment;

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
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucAddFriendActivity;
import com.prinerel.lifelong.education.activity.OucAttentionCourseActivity;
import com.prinerel.lifelong.education.activity.OucFeedBackActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.OucHotsaleCourseAdapter;
import com.prinerel.lifelong.education.adapter.OucSelectCatalogueAdapter;
import com.prinerel.lifelong.education.adapter.OucTagAdapter;
import com.prinerel.lifelong.education.adapter.OucUserIconAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucDamonBean;
import com.prinerel.lifelong.education.bean.OucDamonListBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.bean.OucModuleBean;
import com.prinerel.lifelong.education.bean.OucVideoProgressBean;
import com.prinerel.lifelong.education.bean.PlayOverCallBack;
import com.prinerel.lifelong.education.dialog.AllStudyUserDialog;
import com.prinerel.lifelong.education.dialog.OucWriteNoteDialog;
import com.prinerel.lifelong.education.event.OucHavePriceEvent;
import com.prinerel.lifelong.education.event.OucPlayVideoEvent;
import com.prinerel.lifelong.education.mvp.detail.OucCourseDetailPresenter;
import com.prinerel.lifelong.education.mvp.detail.OucCourseDetailView;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.DateUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.OucShareUtil;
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

/**
 * 课程详情
 */
public class CourseDetailFragment extends MvpFragment<OucCourseDetailPresenter> implements OucCourseDetailView, PlayOverCallBack {
    /**
     * The catalogue has two panes: llay_first holds the short list and llay_two the full list. The
     * tv_all and iv_close taps swap which pane is visible.
     */
    @BindView(R.id.llay_first)
    LinearLayout llay_first;
    @BindView(R.id.llay_two)
    LinearLayout llay_two;
    @BindView(R.id.iv_store)
    ImageView iv_store;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_jg_name)
    TextView tv_jg_name;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * iv_expand toggles llay_introduce, which initView hides at start.
     */
    @BindView(R.id.iv_expand)
    ImageView iv_expand;
    @BindView(R.id.llay_introduce)
    LinearLayout llay_introduce;
    @BindView(R.id.llay_nrfk)
    LinearLayout llay_nrfk;
    /**
     * recyclerView_xuanji shows at most the first three modules and recyclerView_xuanji_two shows
     * all of them. Both lists hold the same module objects, so a select flag set through one list
     * appears in the other once both adapters are notified.
     */
    @BindView(R.id.recyclerView_xuanji)
    RecyclerView recyclerView_xuanji;
    @BindView(R.id.recyclerView_xuanji_two)
    RecyclerView recyclerView_xuanji_two;
    private OucHotsaleCourseAdapter hotsaleCourseAdapter;
    @BindView(R.id.recyclerView_like)
    RecyclerView recyclerView_like;
    @BindView(R.id.recyclerView_tag)
    RecyclerView recyclerView_tag;
    /**
     * Container for the learner icons. getAllStudyUser hides it when the list is null or empty.
     */
    @BindView(R.id.relay_user)
    RelativeLayout relay_user;
    @BindView(R.id.recyclerView_user)
    RecyclerView recyclerView_user;

    private OucTagAdapter tagAdapter;
    private OucUserIconAdapter oucUserIconAdapter;

    private OucSelectCatalogueAdapter selectCatalogueAdapter;
    private OucSelectCatalogueAdapter selectTwoCatalogueAdapter;
    /**
     * store and like mirror the last status the server returned. A tap on the icon reads them to
     * choose between creating and deleting the mark.
     */
    private boolean store = false;
    private boolean like = false;
    private String batchId = "";
    /**
     * Read from the host activity's intent in loadData. sourceId is sent only with
     * saveCompletionStatus. lastModuleCode, when present, picks the module to reopen instead of
     * the first one.
     */
    private String courseId = "";
    private String sourceId = "";
    private String lastModuleCode = "";
    private boolean isExpand = false;
    /**
     * Danmaku view, its context and the video id handed over by the danmaku fragment's getDamon
     * request. getDamonList needs all three to build the comments and prepare the view.
     */
    IDanmakuView iDanmakuView;
    DanmakuContext mContext;
    private PolyvVideoView videoView;
    /**
     * Currently selected module. Its selectPosition is its index in the full module list, and
     * onCompletion uses it to find the next module.
     */
    OucModuleBean select = new OucModuleBean();
    /**
     * Set to the module after the one picked in the full list, when such a module exists.
     */
    OucModuleBean selectNxet = new OucModuleBean();
    public String mvid;
    /**
     * 记录课程进程
     */
    private OucVideoProgressBean progressBean = new OucVideoProgressBean();
    /**
     * handler runs on the main looper, while timer feeds it from the timer's own background thread
     * (see getSeesion).
     */
    Handler handler;
    Timer timer;
    /**
     * Id of the module being played. Progress, end-of-session, note and danmaku requests all use
     * it.
     */
    private String moudleId = "";
    /**
     * Set only by the token refresh callback, so it stays false for guests and until the refresh
     * answers.
     */
    private boolean isLogin = false;
    /**
     * Records that onPause closed a session, so onResume knows it must open a new one.
     */
    private boolean sessionPaused = false;
    /**
     * True when the course has a price and no licence is known. doPlay then plays only trial
     * modules.
     */
    private boolean isPriceCourse = false;
    private OucUser.RefreshCallback refreshCallback;
    private View view;
    PolyvPlayerDanmuFragment danmuFragment;
    OucCourseBean shareShowbean;
    List<OucFriendBean> mfriendBeanList;
    private static final String MOUDLETYPE = "Video";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives the player and the danmaku fragment owned by the host. initView registers listeners
     * on both, so neither may be null.
     */
    public CourseDetailFragment(PolyvVideoView videoView, PolyvPlayerDanmuFragment danmuFragment) {
        this.videoView = videoView;
        this.danmuFragment = danmuFragment;
    }

    /**
     * The presenter is given this fragment as its view and answers through the OucCourseDetailView
     * methods below.
     */
    @Override
    protected OucCourseDetailPresenter createPresenter() {
        return new OucCourseDetailPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Each message is one progress tick. Progress advances only while the video is playing. The
     * stored interruptData is parsed as a double and raised by 10, then sent with the current
     * session id.
     */
    private void initHandle() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (progressBean != null && videoView != null && videoView.isPlaying()) {
                    double dealtime = 0;
                    // An empty value counts as 0. The first tick of a fresh session therefore
                    // stores and sends "0.0", and the next sends "10.0". A stored "25" becomes
                    // "35.0". A non-numeric value would make Double.valueOf throw.
                    if (progressBean.getInterruptData() != null && !TextUtils.isEmpty(progressBean.getInterruptData())) {
                        dealtime = Double.valueOf(progressBean.getInterruptData());
                        dealtime = dealtime + 10;
                    }
                    progressBean.setInterruptData(Double.toString(dealtime));
                    if (mvpPresenter != null) {
                        mvpPresenter.progressSeesion(courseId, "Video", moudleId, progressBean.getSessionId(), progressBean.getInterruptData());
                    }
                }
            }
        };
    }

    /**
     * The inflated view is cached and returned again when the fragment's view is recreated. It is
     * first removed from its old parent, because a View that already has a parent cannot be added
     * to another one. As a result, binding and initView run only on the first call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    /**
     * Wires the player's completion listener, then loads data and builds the handler and every
     * list adapter, and finally registers the danmaku callbacks. Presenter replies use the
     * adapters created here, so they must arrive after this method returns.
     */
    private void initView() {
        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // Moves to the next entry of the full module list. With selectPosition 2 and five
                // modules, nextPosition 3 exists, so that module is selected and played. With
                // three modules nothing happens and playback ends there.
                int selectPosition = select.getSelectPosition();
                int catalogueSize = selectTwoCatalogueAdapter.getData().size();
                int nextPosition = selectPosition + 1;
                if (catalogueSize > nextPosition) {
                    select = selectTwoCatalogueAdapter.getData().get(nextPosition);
                    select.setSelectPosition(nextPosition);
                    // Exactly one module, compared by identity, keeps the select flag. Both
                    // adapters are refreshed because they share these objects.
                    for (OucModuleBean moduleBean : selectTwoCatalogueAdapter.getData()) {
                        if (select == moduleBean) {
                            moduleBean.setSelect(true);
                        } else {
                            moduleBean.setSelect(false);
                        }
                    }
                    selectCatalogueAdapter.notifyDataSetChanged();
                    selectTwoCatalogueAdapter.notifyDataSetChanged();
                    moudleId = select.getId();
                    doPlay();
                    // A signed-in user's old timer is cancelled before a session is started for
                    // the new module, so no tick reports under the previous session.
                    if (isLogin) {
                        if (timer != null) timer.cancel();
                        mvpPresenter.startSeesion(courseId, MOUDLETYPE, select.getId());
                    }
                }
            }
        });

        llay_introduce.setVisibility(View.GONE);
        loadData();
        initHandle();
        initTagadapter();
        initXuanjidapter();
        initHotsaledapter();
        initTwoXuanjiAdapter();
        initUserAdapter();

        // The danmaku fragment calls back here either to send a new comment or to request the list
        // for the current video.
        danmuFragment.setDamonCallBack(new PolyvPlayerDanmuFragment.DamonSendListtener() {
            @Override
            public void sendDamon(String mvid, String content, String interruptData, String fontSize, String fontMode, int fontColor) {
                OucDamonBean damonBean = new OucDamonBean();
                damonBean.setVideoId(mvid);
                damonBean.setInterruptData(interruptData);
                damonBean.setContent(content);
                // fontSize must be a decimal integer string, or parseInt throws
                // NumberFormatException. The colour int is stored as its decimal string.
                damonBean.setFontSize(Integer.parseInt(fontSize));
                damonBean.setFontMode(fontMode);
                damonBean.setFontColor("" + fontColor);
                mvpPresenter.sendDamon(courseId,
                        moudleId, "Course", damonBean);
            }

            @Override
            public void getDamon(String mvid, IDanmakuView iDanmakuView, DanmakuContext danmakuContext) {
                // The view, context and video id are kept so getDamonList can prepare the view
                // when the presenter replies.
                CourseDetailFragment.this.mvid = mvid;
                CourseDetailFragment.this.iDanmakuView = iDanmakuView;
                CourseDetailFragment.this.mContext = danmakuContext;
                try {
                    mvpPresenter.getDamonList(courseId,
                            moudleId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the ids from the host activity's intent, then requests four hot courses and the
     * learner list. For a signed-in user the course detail is requested only after the token
     * refresh answers. isLogin is therefore settled when getCourseDetail chooses between the
     * licence check and preview play, and decides whether to open a session. A guest gets the
     * detail at once, with isLogin false.
     */
    private void loadData() {
        courseId = getActivity().getIntent().getStringExtra("courseId");
        sourceId = getActivity().getIntent().getStringExtra("sourceId");
        lastModuleCode = getActivity().getIntent().getStringExtra("LastModuleCode");
        mvpPresenter.getHotSale(4);
        iv_store.setImageResource(R.mipmap.un_store_icon);
        mvpPresenter.getAllStudyUser(courseId);
        if (OucUser.getInstance().isLogin()) {
            OucUser.getInstance().doRefreshToken();
            refreshCallback = new OucUser.RefreshCallback() {
                @Override
                public void reshTokenStatus(boolean status) {
                    // A successful refresh also loads favourite and like state and reports
                    // completion status. A failed refresh resets the favourite icon. In both cases
                    // the detail is requested afterwards.
                    if (status) {
                        isLogin = true;
                        mvpPresenter.getSotreStatus("Course", courseId);
                        mvpPresenter.getLikeStatus("Course", courseId);
                        mvpPresenter.saveCompletionStatus(courseId, sourceId);
                    } else {
                        isLogin = false;
                        iv_store.setImageResource(R.mipmap.un_store_icon);
                    }
                    mvpPresenter.getCourseDetail(courseId);
                }
            };
            OucUser.getInstance().setCallback(refreshCallback);
        } else {
            mvpPresenter.getCourseDetail(courseId);
        }
    }

    //初始化热门课程adapter
    private void initHotsaledapter() {
        recyclerView_like.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off for this list, as for the other lists below, so it does
        // not scroll on its own inside the page.
        recyclerView_like.setNestedScrollingEnabled(false);
        hotsaleCourseAdapter = new OucHotsaleCourseAdapter(null);
        recyclerView_like.setAdapter(hotsaleCourseAdapter);
        hotsaleCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucCourseBean bean = hotsaleCourseAdapter.getData().get(position);
                // Opening another course also finishes the current activity, so the new detail
                // screen is not stacked on top of this one.
                OpenCourseUtil.openCourse(getActivity(), bean);
                getActivity().finish();
            }
        });
    }

    //初始化标签adapter
    private void initTagadapter() {
        recyclerView_tag.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView_tag.setNestedScrollingEnabled(false);
        tagAdapter = new OucTagAdapter(null);
        recyclerView_tag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tag search needs a signed-in user. Guests are sent to the login screen instead.
                if (OucUser.getInstance().isLogin()) {
                    String str = tagAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("Searchkey", str);
                    startActivity(OucAttentionCourseActivity.class, bundle);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
            }
        });
    }

    //初始化选集adapter
    private void initXuanjidapter() {
        recyclerView_xuanji.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView_xuanji.setNestedScrollingEnabled(false);
        selectCatalogueAdapter = new OucSelectCatalogueAdapter(null);
        recyclerView_xuanji.setAdapter(selectCatalogueAdapter);
        selectCatalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is taken within the short list. That list holds the first three
                // modules of the full list in the same order, so the position equals the index in
                // the full list that onCompletion relies on.
                select = (OucModuleBean) adapter.getData().get(position);
                select.setSelectPosition(position);
                for (OucModuleBean moduleBean : (List<OucModuleBean>) adapter.getData()) {
                    if (select == moduleBean) {
                        moduleBean.setSelect(true);
                    } else {
                        moduleBean.setSelect(false);
                    }
                }
                selectCatalogueAdapter.notifyDataSetChanged();
                selectTwoCatalogueAdapter.notifyDataSetChanged();
                moudleId = select.getId();
                doPlay();
                if (isLogin) {
                    if (timer != null) timer.cancel();
                    // Signed-in users get a fresh session for the newly picked module after the
                    // old timer is stopped.
                    mvpPresenter.startSeesion(courseId, MOUDLETYPE, select.getId());
                }
            }
        });
    }

    //初始化二级选集adapter
    private void initTwoXuanjiAdapter() {
        recyclerView_xuanji_two.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView_xuanji_two.setNestedScrollingEnabled(false);
        selectTwoCatalogueAdapter = new OucSelectCatalogueAdapter(null);
        recyclerView_xuanji_two.setAdapter(selectTwoCatalogueAdapter);
        selectTwoCatalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select = (OucModuleBean) adapter.getData().get(position);
                select.setSelectPosition(position);
                // The next module is remembered only when one exists. Picking the last entry
                // leaves selectNxet unchanged.
                if (adapter.getData().size() > position + 1)
                    selectNxet = (OucModuleBean) adapter.getData().get(position + 1);
                for (OucModuleBean moduleBean : (List<OucModuleBean>) adapter.getData()) {
                    if (select == moduleBean) {
                        moduleBean.setSelect(true);
                    } else {
                        moduleBean.setSelect(false);
                    }
                }
                selectCatalogueAdapter.notifyDataSetChanged();
                selectTwoCatalogueAdapter.notifyDataSetChanged();
                moudleId = select.getId();
                doPlay();
                if (isLogin) {
                    if (timer != null) timer.cancel();
                    mvpPresenter.startSeesion(courseId, MOUDLETYPE, select.getId());
                }
            }
        });
    }

    //初始化学习人数adapter
    private void initUserAdapter() {
        // Learner icons are laid out horizontally. The adapter starts empty and is filled by
        // getAllStudyUser.
        recyclerView_user.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView_user.setNestedScrollingEnabled(false);
        oucUserIconAdapter = new OucUserIconAdapter(null);
        recyclerView_user.setAdapter(oucUserIconAdapter);

    }

    /**
     * Fills the header and picks the starting module. Without lastModuleCode the first module is
     * selected. Otherwise each module gets its index, and the one whose code or id equals
     * lastModuleCode is selected; if none matches, select keeps its earlier value.
     */
    @Override
    public void getCourseDetail(OucCourseBean bean) {
        shareShowbean = bean;
        // Posted with the whole course before any play decision is made; doPlay posts further
        // events of the same type later.
        EventBus.getDefault().post(new OucHavePriceEvent(bean));
        tv_course_name.setText(bean.getName());
        tv_jg_name.setText(bean.getCopyrightOwner());
        tv_teacher_name.setText(bean.getTeacher());
        if (TextUtils.isEmpty(bean.getDescription())) {
            tv_introduce.setText("暂无该课程介绍");
        } else {
            tv_introduce.setText(bean.getDescription());
        }
        // Tags are comma separated: "a,b" gives two tags and "a" gives one. split drops trailing
        // empty pieces, so "a,b," still gives two. An empty piece in the middle, as in "a,,b",
        // stays as an empty tag.
        if (bean.getTag() != null && !"".equals(bean.getTag())) {
            List<String> tagList = new ArrayList<>();
            String tags = bean.getTag();
            if (tags.contains(",")) {
                String[] split = tags.split(",");
                for (String s : split) {
                    tagList.add(s);
                }
            } else {
                tagList.add(tags);
            }
            tagAdapter.setNewData(tagList);
        }
        if (bean.getModules() != null && bean.getModules().size() > 0) {
            if (TextUtils.isEmpty(lastModuleCode)) {
                for (OucModuleBean moduleBean : bean.getModules()) {
                    moduleBean.setSelect(false);
                    // A course counts as free when batchId is null or the price is not above zero.
                    // Every module of a free course is marked as a trial, so doPlay lets each one
                    // play.
                    if (bean.getBatchId() == null || !(bean.getPrice() > 0)) {
                        moduleBean.setTrialClass(true);
                    }
                }
                bean.getModules().get(0).setSelect(true);
                select = bean.getModules().get(0);
                select.setSelectPosition(0);
            } else {
                int i = 0;
                for (OucModuleBean moduleBean : bean.getModules()) {
                    if (bean.getBatchId() == null || !(bean.getPrice() > 0)) {
                        moduleBean.setTrialClass(true);
                    }
                    moduleBean.setSelectPosition(i++);
                    if (moduleBean.getCode().equals(lastModuleCode) || moduleBean.getId().equals(lastModuleCode)) {
                        moduleBean.setSelect(true);
                        select = moduleBean;
                        select.setSelectPosition(moduleBean.getSelectPosition());
                    } else {
                        moduleBean.setSelect(false);
                    }
                }
            }
            // With seven modules, the short list gets a subList view of the first three and the
            // full list gets all seven, so both show the same objects.
            if (bean.getModules().size() > 3) {
                selectCatalogueAdapter.setNewData(bean.getModules().subList(0, 3));
            } else {
                selectCatalogueAdapter.setNewData(bean.getModules());
            }
            selectTwoCatalogueAdapter.setNewData(bean.getModules());

            moudleId = select.getId();
            // Free courses play at once. Paid courses wait for checkLicence when the user is
            // signed in. For guests they play in preview mode, where only trial modules start.
            if (bean.getBatchId() == null || !(bean.getPrice() > 0)) {
                isPriceCourse = false;
                doPlay();
            } else if (isLogin) {
                mvpPresenter.checkLicence(bean.getBatchId());
            } else {
                isPriceCourse = true;
                doPlay();
            }
            // The session opens straight away, even while the licence check is still pending.
            if (isLogin) {
                mvpPresenter.startSeesion(courseId, MOUDLETYPE, select.getId());
            }
        }
    }

    /**
     * Decides between playing and showing the price. In free or licensed mode a play event with
     * the module URL is posted. In preview mode a trial module gets a price event carrying null
     * followed by the play event. Any other module gets only a price event carrying the course,
     * and no play event, so nothing starts.
     */
    public void doPlay() {
        if (!isPriceCourse) {
            EventBus.getDefault().post(new OucPlayVideoEvent(select.getUrl()));
        } else {
            if (select.isTrialClass()) {
                EventBus.getDefault().post(new OucHavePriceEvent(null));
                EventBus.getDefault().post(new OucPlayVideoEvent(select.getUrl()));
            } else {
                EventBus.getDefault().post(new OucHavePriceEvent(shareShowbean));
            }
        }
    }

    @Override
    public void getHotsale(OucHotSaleBean hotSaleBean) {
        // A null reply or a null course list leaves the hot list unchanged.
        if (hotSaleBean != null) {
            if (hotSaleBean.getCourses() != null)
                hotsaleCourseAdapter.setNewData(hotSaleBean.getCourses());
        }
    }

    @Override
    public void getHomeData(OucHomeBean bean) {
    }

    @Override
    public void getStoreStatus(Boolean bean) {
        // The Boolean is unboxed here, so a null status would throw NullPointerException.
        if (bean) {
            store = true;
            iv_store.setImageResource(R.mipmap.is_store_icon);
        } else {
            store = false;
            iv_store.setImageResource(R.mipmap.un_store_icon);
        }
    }

    @Override
    public void getLikeStatus(Boolean bean) {
        if (bean) {
            like = true;
            iv_like.setImageResource(R.mipmap.is_like_icon);
        } else {
            like = false;
            iv_like.setImageResource(R.mipmap.un_like_icon);
        }
    }

    @Override
    public void deleteStoreStatus(OucBaseBean bean) {
        // Each create or delete reply reloads the status instead of flipping the flag locally, so
        // the icon and flag follow the server.
        mvpPresenter.getSotreStatus("Course", courseId);
    }

    @Override
    public void deleteLikeStatus(OucBaseBean bean) {
        mvpPresenter.getLikeStatus("Course", courseId);
    }

    @Override
    public void createStoreStatus(OucBaseBean bean) {
        mvpPresenter.getSotreStatus("Course", courseId);
    }

    @Override
    public void createLikeStatus(OucBaseBean bean) {
        mvpPresenter.getLikeStatus("Course", courseId);
    }

    @Override
    public void getStatus(String status) {
    }

    @Override
    public void getCourseExtensionsBean(List<CourseExtensionsBean> list) {
    }

    @Override
    public void createCertifition(String bean) {
    }

    @Override
    public void getDataFail(String error) {

    }

    @Override
    public void getAllStudyUser(List<OucFriendBean> list) {
        // The count shows the full number of learners. With more than six, the first six plus a
        // marker entry whose user id is ConstUtil.MORE_USER_ID go to the icon list; ten learners
        // give seven icons. With six or fewer, all are shown as given.
        if (list != null && list.size() > 0) {
            tv_num.setText(list.size() + "人正在观看");
            relay_user.setVisibility(View.VISIBLE);
            mfriendBeanList=new ArrayList<>();
            // The reply's own list is kept for the dialog that the tv_num tap opens.
            mfriendBeanList=list;
            OucFriendBean moreBean = new OucFriendBean();
            moreBean.setUserId(ConstUtil.MORE_USER_ID);
            List<OucFriendBean> ucFriendBeans = new ArrayList<>();
            if (list.size() > 6) {
                ucFriendBeans = list.subList(0, 6);
                ucFriendBeans.add(moreBean);
                oucUserIconAdapter.setNewData(ucFriendBeans);
            } else {
                oucUserIconAdapter.setNewData(list);
            }
        } else {
            relay_user.setVisibility(View.GONE);
        }
    }

    @Override
    public void needLogin() {
        // Called when the presenter reports that the request needs a signed-in user.
        startActivity(OucLoginWebviewActivity.class);
    }


    /**
     * Each new session replaces progressBean and starts a timer that first fires after 10 s and
     * then every 10 s. The previous timer is cancelled here too, as two replies may cross.
     */
    @Override
    public void getSeesion(OucVideoProgressBean bean) {
        progressBean = bean;
        //发送延迟消息
        if (timer != null) timer.cancel();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The timer thread must not touch views or the presenter, so it only posts a
                // message for the main-looper handler.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = "";
                msg.sendToTarget();
            }
        };

        timer.schedule(task, 10000, 10000);
    }

    @Override
    public void getProcessSeesion(OucVideoProgressBean bean) {
        // Reply to a progress report. Replacing progressBean means the next tick adds 10 to the
        // value returned here.
        progressBean = bean;
    }

    @OnClick({R.id.iv_expand, R.id.llay_share, R.id.iv_like, R.id.iv_store, R.id.llay_nrfk, R.id.tv_all, R.id.llay_note, R.id.tv_num, R.id.iv_close})
    public void onClick(View view) {
        // Like, favourite, feedback and note need a signed-in user and otherwise open the login
        // screen. Share builds the course page address from courseId and passes along the loaded
        // course.
        switch (view.getId()) {
            case R.id.iv_expand:
                // Collapsing hides the text at once. Expanding slides it up from below as it
                // appears.
                if (isExpand) {
                    isExpand = false;
                    llay_introduce.setVisibility(View.GONE);
                    iv_expand.setImageResource(R.mipmap.arrow_up_icon);
                } else {
                    isExpand = true;
                    animationForVisiableY(llay_introduce);
                    llay_introduce.setVisibility(View.VISIBLE);
                    iv_expand.setImageResource(R.mipmap.arrow_down_icon);

                }
                break;
            case R.id.llay_share:
                String shareUrl = "https://le.ouchn.cn/courseDetails/" + courseId;
                OucShareUtil.getInstance().shareShowUrl(getActivity(), shareUrl, shareShowbean);
                break;
            case R.id.iv_like:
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
            case R.id.iv_store:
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
            case R.id.llay_nrfk:
                if (OucUser.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CourseId", courseId);
                    startActivity(OucFeedBackActivity.class, bundle);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.tv_all:
                // tv_all slides the full list in from the right in place of the short list.
                // iv_close swaps back without any animation.
                animationForVisiableX(llay_two);
                llay_first.setVisibility(View.GONE);
                llay_two.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                view.setVisibility(View.VISIBLE);
                llay_first.setVisibility(View.VISIBLE);
                llay_two.setVisibility(View.GONE);
                break;
            case R.id.llay_note:
                if (OucUser.getInstance().isLogin()) {
                    String currentTimeFast = "";
                    // The note dialog gets the current module and the play position formatted by
                    // DateUtil. The saved note sends the raw position as a number string.
                    if (videoView != null) {
                        currentTimeFast = DateUtil.generateTime(videoView.getCurrentPosition());
                    }
                    OucWriteNoteDialog writeNoteDialog = new OucWriteNoteDialog(getActivity(), select, currentTimeFast);
                    writeNoteDialog.setPopupGravity(Gravity.BOTTOM);
                    writeNoteDialog.showPopupWindow();
                    writeNoteDialog.setCallBack(new OucWriteNoteDialog.CallBack() {
                        @Override
                        public void doSure(String content) {
                            mvpPresenter.saveNotes(courseId, "Video", moudleId, content, "" + videoView.getCurrentPosition());
                        }
                    });
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.tv_num:
                // The dialog lists the learners saved by getAllStudyUser. Tapping one opens the
                // add-friend screen for signed-in users.
                AllStudyUserDialog studyUserDialog = new AllStudyUserDialog(getActivity(), mfriendBeanList);
                studyUserDialog.setPopupGravity(Gravity.BOTTOM);
                studyUserDialog.showPopupWindow();
                studyUserDialog.setCallBack(new AllStudyUserDialog.CallBack() {
                    @Override
                    public void doSure(OucFriendBean friendBean) {
                        if (OucUser.getInstance().isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ConstUtil.ADD_FRIEND_MEMBER, friendBean);
                            startActivity(OucAddFriendActivity.class, bundle);
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                    }
                });
                break;
        }
    }

    /**
     * The session is closed with the last reported progress before the timer stops and the video
     * pauses, and a new one starts on resume. Because isLogin is checked, guests never send
     * endSeesion.
     */
    @Override
    public void onPause() {
        if (isLogin) {
            if (mvpPresenter != null)
                mvpPresenter.endSeesion(courseId, MOUDLETYPE, moudleId, progressBean.getSessionId(), progressBean.getInterruptData());
            sessionPaused = true;
        }
        // The timer stops for guests too, and the video is paused so it does not keep playing
        // while the fragment is paused.
        if (timer != null) timer.cancel();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new session starts only when onPause ended one and a module is known. The reply
        // reaches getSeesion, which restarts the timer.
        if (sessionPaused) {
            sessionPaused = false;
            if (isLogin && mvpPresenter != null && !TextUtils.isEmpty(moudleId)) {
                mvpPresenter.startSeesion(courseId, MOUDLETYPE, moudleId);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the progress ticks and detaches the token refresh callback, so it no longer
        // reaches this fragment.
        if (timer != null) {
            timer.cancel();
        }
        OucUser.getInstance().removeCallback(refreshCallback);
        super.onDestroy();
    }

    @Override
    public void getDamonList(OucDamonListBean list) {
        // Keeps only entries whose interruptData contains a colon, removing the others from the
        // reply's own list. Each remaining entry becomes a danmaku info for the stored video id,
        // all drawn in red. The list is then converted to a stream and the stored view is
        // prepared. An empty reply does nothing. An entry with null interruptData would throw in
        // the filter.
        if (list != null && list.getPageListInfos() != null && list.getPageListInfos().size() > 0) {
            List<OucDamonBean> beanList = list.getPageListInfos();
            Iterator<OucDamonBean> iterator = beanList.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().getInterruptData().contains(":")) {
                    iterator.remove();
                }
            }
            List<PolyvDanmakuInfo> danmakuInfoList = new ArrayList<>();
            for (OucDamonBean bean : beanList) {
                PolyvDanmakuInfo polyvDanmakuInfo = new PolyvDanmakuInfo(mvid, bean.getContent(), bean.getInterruptData(),
                        bean.getFontSize() + "", bean.getFontMode(), Color.RED);
                danmakuInfoList.add(polyvDanmakuInfo);
            }
            try {
                BaseDanmakuParser parser;
                InputStream inputStream = BilibiliDanmakuTransfer.transferToInputStream(danmakuInfoList);
                parser = createParser(inputStream);
                // The view is present only after getDamon has supplied it. Without it, the parser
                // is built but not used.
                if (iDanmakuView != null) {
                    iDanmakuView.prepare(parser, mContext);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void checklence(boolean isLicensed) {
        // With a licence, every module is marked as a trial so all of them play. The lists are
        // redrawn, a price event carrying null is posted and the current module plays. Without a
        // licence the course stays in preview mode, where doPlay plays trial modules and shows the
        // price for the others.
        if (isLicensed) {
            isPriceCourse = false;
            for (OucModuleBean bean : shareShowbean.getModules()) {
                bean.setTrialClass(true);
            }
            selectCatalogueAdapter.notifyDataSetChanged();
            selectTwoCatalogueAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new OucHavePriceEvent(null));
            doPlay();
        } else {
            isPriceCourse = true;
            doPlay();
        }
    }

    /**
     * 加载读取弹幕
     *
     * @param stream （给定xml文件流即可）
     * @return 根据stream流返回解析结果
     */
    private static BaseDanmakuParser createParser(InputStream stream) {
        // A null stream yields a parser that produces an empty comment set.
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        // Loads the stream with the loader registered under TAG_BILI. Bad data is only logged, and
        // a parser is still built from whatever the loader holds.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            LogUtil.w("createParser", e);
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        parser.load(loader.getDataSource());
        return parser;
    }

    @Override
    public void doPlayOverCall() {
    }

    /**
     * Slides the view in from one of its own widths to the right until it reaches its resting
     * place, over 500 ms.
     */
    public void animationForVisiableX(View layout) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                -1, 0.0f);
        animation.setDuration(500);
        layout.startAnimation(animation);
    }

    /**
     * Slides the view up from one of its own heights below until it reaches its resting place,
     * over 500 ms.
     */
    public void animationForVisiableY(View layout) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                -1, 0.0f);
        animation.setDuration(500);
        layout.startAnimation(animation);
    }

}
