/*
 * Renders a configurable home page inside a fragment. The presenter fetches a page description for
 * the dependent type and id passed in the arguments. getHomeData parses that description's JSON
 * rows and columns, filters rows by client platform, and appends one view per known column type to
 * a single vertical container. Some sections ask the presenter for more data and get it back
 * through the OucHomeView callbacks, along with the adapter to fill. Pull-to-refresh rebuilds the
 * whole page, and whether it is enabled is shared state between the refresh event handler and the
 * banner's touch listener through headerExpanded.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzf.easyfloat.EasyFloat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucCourseDetailMoodleActivity;
import com.prinerel.lifelong.education.activity.OucLibraryCourseActivity;
import com.prinerel.lifelong.education.activity.OucNoticeListActivity;
import com.prinerel.lifelong.education.activity.OucSpecialBookActivity;
import com.prinerel.lifelong.education.activity.OucSpecialCourseActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.adapter.ImageAdapter;
import com.prinerel.lifelong.education.adapter.MyGridViewAdapter;
import com.prinerel.lifelong.education.adapter.MyViewPagerAdapter;
import com.prinerel.lifelong.education.adapter.OucBookCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeImageAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeNoticeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeRankTypeAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucColumnsBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucDependentBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.bean.OucItemsListBean;
import com.prinerel.lifelong.education.bean.OucMybean;
import com.prinerel.lifelong.education.bean.OucRowsBean;
import com.prinerel.lifelong.education.bean.OucRowsListBean;
import com.prinerel.lifelong.education.bean.OucTypeCourseListBean;
import com.prinerel.lifelong.education.bean.RankTopCourseBean;
import com.prinerel.lifelong.education.event.SecondHomeRefreshEvent;
import com.prinerel.lifelong.education.mvp.home.OucHomePresenter;
import com.prinerel.lifelong.education.mvp.home.OucHomeView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ScreenUtils;
import com.prinerel.lifelong.education.utils.SharedPreferenceData;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;
import com.prinerel.lifelong.education.widget.VpSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view, receiving every data callback, and as the refresh listener
 * for its own swipe layout, so all network results and refresh gestures end up on this one object.
 */
public class SecondHomePageFragment extends MvpFragment<OucHomePresenter> implements OucHomeView, SwipeRefreshLayout.OnRefreshListener {
    private View view;
    /**
     * These strings are compared with each column's type in doForContent. A column whose type
     * matches none of them produces no view.
     */
    private static final String ORGANIZATIONNOTICE = "OrganizationNotice";
    private static final String ACTIVEMODALWINDOW = "ActiveModalWindow";
    private static final String RANKINGLIST = "RankingList";
    private static final String SEARCHBAR = "SearchBar";
    private static final String BUTTONLIST = "ButtonList";
    private static final String CAROUSElTYPE = "Carousel";
    private static final String NEWESTSPECIALCOURSELIST = "NewestSpecialCourseList";
    private static final String NEWESTSPECIALBOOKLIST = "NewestSpecialBookList";
    private static final String TEXTLINKLIST = "TextLinkList";
    private static final String MEDIAOBJECT = "MediaObject";
    private static final String IMAGELINK = "ImageLink";
    private static final String IMAGELINKLIST = "ImageLinkList";
    /**
     * Every section view built by this class is appended here in arrival order, and getHomeData
     * empties it before each rebuild, so this container is the whole visible page.
     */
    @BindView(R.id.llay_button)
    LinearLayout llay_button;
    @BindView(R.id.refresh_layout)
    VpSwipeRefreshLayout refreshLayout;
    EasyFloat easyFloat;
    /**
     * This is read from the arguments in initView, and every loadData call takes its dependent
     * type and id from it. Both the first load and refreshes therefore query the same source.
     */
    OucDependentBean oucDependentBean;

    /**
     * Stores the bean as a Serializable argument under the same key that initView reads back. A
     * fragment built without this factory has no arguments, and initView would then fail on
     * getArguments().
     */
    public static SecondHomePageFragment newInstance(OucDependentBean oucDependentBean) {
        SecondHomePageFragment fragment = new SecondHomePageFragment();
        Bundle args = new Bundle();
        args.putSerializable("oucDependentBean", oucDependentBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter is given this fragment as its view. Every result it fetches comes back through
     * the overridden callback methods below.
     */
    @Override
    protected OucHomePresenter createPresenter() {
        return new OucHomePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached for the fragment's lifetime. On a later onCreateView the
        // view is detached from its old parent and returned as is, so it can be attached again
        // without an "already has a parent" error. Because of this early return, EventBus
        // registration, view binding and the first data load happen only once.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_second_home_page, container, false);
        // Registration has to come before any SecondHomeRefreshEvent is posted, or onEvent never
        // sees it and the refresh layout keeps its default enabled state.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Must run before loadData, which dereferences oucDependentBean without a null check.
        oucDependentBean = (OucDependentBean) getArguments().getSerializable("oucDependentBean");
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        loadData();
    }

    /**
     * Shared by the first load and by onRefresh. The result always arrives in getHomeData on
     * success or in getDataFail on error.
     */
    private void loadData() {
        mvpPresenter.getHomeData(oucDependentBean.getDependentType(), oucDependentBean.getDependentId());
    }

    /**
     * Runs on the main thread because it touches the refresh layout. A null check covers events
     * that arrive before binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecondHomeRefreshEvent event) {
        if (refreshLayout == null) {
            return;
        }
        // Refresh is allowed only while the reported vertical offset is zero or positive. For
        // example, an offset of -120 disables pulling and an offset of 0 enables it again. The
        // value is kept so that the banner touch listener can restore this same state after a
        // horizontal swipe.
        headerExpanded = event.getVerticalOffset() >= 0;
        refreshLayout.setEnabled(headerExpanded);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Only stops the spinner. The container is not cleared on failure, so whatever the last
     * successful load drew stays on screen.
     */
    @Override
    public void getDataFail(String msg) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getHomeData(OucHomeBean oucHomeBean) {
        // Clearing comes first so that a refresh replaces the page rather than appending a second
        // copy. If the release JSON fails to parse, the page is left empty.
        llay_button.removeAllViews();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The home bean carries the layout as a JSON string. The string is parsed here into rows,
        // and each row holds a list of columns.
        OucRowsListBean rowsListBean = JsonTool.fromJson(oucHomeBean.getRelease(), OucRowsListBean.class);
        if (rowsListBean != null) {
            // Rows are handled in order. A new rankingList is made per row, so ranking items from
            // different rows are never merged into one strip.
            for (OucRowsBean rowsBean : rowsListBean.getRows()) {
                List<OucItemBean> rankingList = new ArrayList<>();
                // The platform filter has two modes. If the row has a non-empty secondary
                // display-method list, it is shown only when that list contains "Android".
                // Otherwise it is shown unless its single display method equals "PC". For example,
                // a row whose list holds only "PC" and "iOS" is skipped, while a row with no list
                // and method "All" is shown.
                if (rowsBean.getClientDisplayMethodSec() != null && rowsBean.getClientDisplayMethodSec().size() > 0) {
                    if (rowsBean.getClientDisplayMethodSec().contains("Android")) {
                        if (rowsBean.getColumns() != null) {
                            doForContent(rowsBean, rankingList);
                        }
                    }
                } else {
                    if (!"PC".equals(rowsBean.getClientDisplayMethod())) {
                        if (rowsBean.getColumns() != null) {
                            doForContent(rowsBean, rankingList);
                        }
                    }
                }
                // The ranking strip for a row is added after all of that row's other column views,
                // whatever position the ranking columns had inside the row.
                if (rankingList.size() >= 1) {
                    initRankingList(rankingList);
                }
            }
        }
    }

    /**
     * Builds one view per known column type and appends it to the container in column order.
     * Unknown types, null columns and the search bar add nothing.
     */
    public void doForContent(OucRowsBean rowsBean, List<OucItemBean> rankingList) {
        for (OucColumnsBean columnsBean : rowsBean.getColumns()) {
            if (columnsBean != null) {
                //滚动图片
                if (CAROUSElTYPE.equals(columnsBean.getColumnType())) {
                    // Each branch parses the column's data string into the shape that type
                    // expects. Item-list types parse a list bean, while the modal, notice and
                    // ranking types parse a single item bean.
                    OucItemsListBean oucItemsListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                    addBannerView(columnsBean, oucItemsListBean);
                    //搜索
                } else if (SEARCHBAR.equals(columnsBean.getColumnType())) {

                    //分页显示
                } else if (BUTTONLIST.equals(columnsBean.getColumnType())) {
                    OucItemsListBean oucItemsListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                    initButtonList(columnsBean, oucItemsListBean);
                    //图片
                } else if (IMAGELINK.equals(columnsBean.getColumnType())) {
                    initImageView(columnsBean);
                    //图片展示列表
                } else if (IMAGELINKLIST.equals(columnsBean.getColumnType())) {
                    OucItemsListBean oucItemsListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                    initImageListVIew(columnsBean, oucItemsListBean);
                    //精品课程
                } else if (NEWESTSPECIALCOURSELIST.equals(columnsBean.getColumnType())) {
                    OucItemsListBean oucItemsListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                    initCourse(columnsBean, oucItemsListBean);
                    //textView文字
                } else if (TEXTLINKLIST.equals(columnsBean.getColumnType())) {
                    OucItemsListBean oucItemsListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                    initText(columnsBean, oucItemsListBean);
                    //mddiaobject
                } else if (MEDIAOBJECT.equals(columnsBean.getColumnType())) {
                    OucItemsListBean oucItemsListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                    initMediaObjectCourse(columnsBean, oucItemsListBean);
                    //精品书籍
                } else if (NEWESTSPECIALBOOKLIST.equals(columnsBean.getColumnType())) {
                    OucItemsListBean oucItemsListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                    initBook(columnsBean, oucItemsListBean);
                    //广告弹窗
                } else if (ACTIVEMODALWINDOW.equals(columnsBean.getColumnType())) {
                    // Shown once: initPopuAds records "showAdsFirst" when it shows the ad.
                    if (!SharedPreferenceData.getBooleanSp(getActivity(), "showAdsFirst", false)) {
                        OucItemBean oucItemBean = JsonTool.fromJson(columnsBean.getData(), OucItemBean.class);
                        initPopuAds(columnsBean, oucItemBean);
                    }
                    //通知
                } else if (ORGANIZATIONNOTICE.equals(columnsBean.getColumnType())) {
                    initNotice(JsonTool.fromJson(columnsBean.getData(), OucItemBean.class));
                } else if (RANKINGLIST.equals(columnsBean.getColumnType())) {
                    // Ranking columns build no view here. Their parsed items are collected into
                    // the caller's list, and getHomeData renders them together in one horizontal
                    // strip once the row's columns are done.
                    OucItemBean itemBean = JsonTool.fromJson(columnsBean.getData(), OucItemBean.class);
                    rankingList.add(itemBean);

                }
            }
        }
    }

    /**
     * The strip is added to the container at once, empty, and filled later when the presenter's
     * result reaches getRankTopCourseList with this adapter.
     */
    private void initRankingList(List<OucItemBean> itemBeans) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        OucHomeRankTypeAdapter adapter = new OucHomeRankTypeAdapter(null);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dp2px(getActivity(), 10);
        layoutParams.rightMargin = DensityUtil.dp2px(getActivity(), 10);
        layoutParams.topMargin = DensityUtil.dp2px(getActivity(), 15);
        recyclerView.setLayoutParams(layoutParams);
        llay_button.addView(recyclerView);
        List<String> rankIDs = new ArrayList<>();
        if (itemBeans != null && itemBeans.size() > 0) {
            for (OucItemBean itemBean : itemBeans) {
                // One ranking id is taken per collected item, in column order. The presenter is
                // then asked once for all of them, with 3 passed alongside the ids.
                rankIDs.add(itemBean.getRankingListId());
            }
            //获取课程排行榜
            mvpPresenter.getRankTopCourseList(rankIDs, 3, adapter);
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child view with id llay_more react. They open the course
                // ranking page in the shared web activity; taps on other children do nothing.
                if (view.getId() == R.id.llay_more) {
                    CommonWebActivity.startActivity(getActivity(), "课程排行榜", "https://learning.example/rankCourseList");
                }
            }
        });
    }

    /**
     * A notice column whose data fails to parse adds no view at all.
     */
    private void initNotice(OucItemBean oucItemBean) {
        if (oucItemBean != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_notice_item, null);
            llay_button.addView(view);
            LinearLayout llay_more = view.findViewById(R.id.llay_more);
            llay_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TenantId", oucItemBean.getTenantId());
                    // The notice list screen receives only the tenant id of this column's item.
                    startActivity(OucNoticeListActivity.class, bundle);
                }
            });
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView_notice);
            recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
            recyclerView.setNestedScrollingEnabled(false);
            OucHomeNoticeAdapter adapter = new OucHomeNoticeAdapter(null);
            recyclerView.setAdapter(adapter);
            //初始化第一页通知
            mvpPresenter.getHomeNoticelist(oucItemBean, adapter, 1, oucItemBean.getCount());
        }
    }

    private void initPopuAds(OucColumnsBean columnsBean, OucItemBean oucItemBean) {
        if (oucItemBean != null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_ad_popu, null);
            ImageView iv_ads = inflate.findViewById(R.id.iv_show_ad);
            ImageView iv_ad_icon = inflate.findViewById(R.id.iv_ad_icon);
            // The ad image is as wide as the screen minus 60 dp. Its height is worked out later
            // from the bitmap's aspect ratio.
            int width_iv=ScreenUtils.getScreenWidth(getActivity())-DensityUtil.dp2px(getActivity(),60);
            RequestOptions options = new RequestOptions()
                    .placeholder(null)  //占位图
                    .error(R.mipmap.mine_header_bg)    //加载错误
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
                    .skipMemoryCache(true);   //忽略内存
            // The first load puts the image straight into the view so it appears quickly. The
            // second load below fetches the same URL as a bitmap only to learn its size and resize
            // the view. Both share the same options, including the error image and skipping the
            // memory cache.
            Glide.with(getActivity())
                    .load(oucItemBean.getImageUrl())
                    .apply(options)
                    .into(iv_ads);
            Glide.with(getActivity())
                    .asBitmap()
                    .load(oucItemBean.getImageUrl())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Keeps the bitmap's aspect ratio at the fixed width using integer
                            // math. For example, with width_iv 960 and a 600x400 bitmap, the
                            // height is 960*400/600 = 640.
                            int r_height=width_iv*height/width;
                            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width_iv,r_height);
                            iv_ads.setLayoutParams(layoutParams);
                            iv_ads.setImageBitmap(resource);
                        }
                    });
            easyFloat = new EasyFloat();
            // Shows the popup layout full screen in both directions, with no drag and no
            // animation.
            EasyFloat.with(getActivity()).setLayout(inflate)
                    .setDragEnable(false)
                    .setMatchParent(true,true)
                    .setAnimator(null)
                    .show();
            // The flag is written as soon as the popup is shown. Later loads, including
            // pull-to-refresh, then skip ACTIVEMODALWINDOW columns because doForContent checks
            // this flag first.
            SharedPreferenceData.writeBooleanSp(getActivity(),"showAdsFirst",true);
            //关闭
            iv_ad_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EasyFloat.dismiss();
                }
            });
            // The popup closes on its own 60000 ms (one minute) after it is shown, unless the
            // close icon has already dismissed it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EasyFloat.dismiss();
                }
            }, 60000);
        }
    }

    /**
     * A column with no parsed data or no item list adds nothing. Otherwise the items are split
     * into pages of five buttons, and each page is a GridView inside a ViewPager.
     */
    private void initButtonList(OucColumnsBean columnsBean, OucItemsListBean oucItemsListBean) {
        if (oucItemsListBean == null || oucItemsListBean.getItems() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_paging, null);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        ViewGroup points = view.findViewById(R.id.points);
        int pager = 5;
        // The page count is the item count divided by five, rounded up. For example, 12 items give
        // ceil(2.4) = 3 pages, and 5 items give 1. An empty item list gives 0 pages, which means
        // an empty pager with no dots.
        int pageSize = (int) Math.ceil(oucItemsListBean.getItems().size() * 1.0 / pager);//获得页面的数量
        List<View> gridViewList = new ArrayList<View>();
        for (int i = 0; i < pageSize; i++) {
            // 每一个gridView上显示5个数据
            GridView gridView = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_button_gridview, viewPager, false);
            // Every page adapter gets the full item list together with its page index and the page
            // size.
            gridView.setAdapter(new MyGridViewAdapter(getActivity(), oucItemsListBean.getItems(), i, pager));
            gridViewList.add(gridView);
        }
        //适配器
        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(gridViewList);
        viewPager.setAdapter(mAdapter);
        ImageView[] ivPoints = new ImageView[pageSize];
        for (int i = 0; i < pageSize; i++) {
            ImageView imageView = new ImageView(getActivity());
            // Each indicator dot is 13 dp wide, and -1 is MATCH_PARENT for its height.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dp2px(getActivity(), 13), -1);
            imageView.setLayoutParams(layoutParams);
            if (i == 0) {
                imageView.setImageResource(R.drawable.common_conner_page_select);//默认选中第一页
            } else {
                imageView.setImageResource(R.drawable.common_conner_page_unselect);
            }
            ivPoints[i] = imageView;
            points.addView(imageView);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 循环设置当前页的标记图
                for (int i = 0; i < ivPoints.length; i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.drawable.common_conner_page_select);
                    } else {
                        ivPoints[i].setImageResource(R.drawable.common_conner_page_unselect);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        llay_button.addView(view);
    }

    /**
     * The list view is added even when there are no items, so the section's margins take up space
     * while the list stays empty. Data arrives later through getCourseTypeList.
     */
    private void initCourse(OucColumnsBean columnsBean, OucItemsListBean itemsListBean) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        OucHomeCourseTypeAdapter adapter = new OucHomeCourseTypeAdapter(null);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dp2px(getActivity(), 10);
        layoutParams.rightMargin = DensityUtil.dp2px(getActivity(), 10);
        layoutParams.topMargin = DensityUtil.dp2px(getActivity(), 15);
        recyclerView.setLayoutParams(layoutParams);
        llay_button.addView(recyclerView);
        if (itemsListBean != null && itemsListBean.getItems() != null && itemsListBean.getItems().size() > 0) {
            List<OucMybean> oucMybeans = new ArrayList<>();
            for (OucItemBean itemBean : itemsListBean.getItems()) {
                // Every item becomes a request entry made of its special id and the constant "4".
                // The book section uses "3" in the same spot.
                oucMybeans.add(new OucMybean(itemBean.getSpecialId(), "4"));
            }
            mvpPresenter.getHomeCourses(oucMybeans, adapter);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the list set in getCourseTypeList, so each entry's id is
                // sent on as the specialId for the course screen.
                OucTypeCourseListBean oucTypeCourseListBean = (OucTypeCourseListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("specialId", oucTypeCourseListBean.getId());
                startActivity(OucSpecialCourseActivity.class, bundle);
            }
        });
    }

    /**
     * Mirrors initCourse: it asks for data through getHomeBooks, gets it back in getBookTypeList,
     * and opens the book screen on tap.
     */
    private void initBook(OucColumnsBean columnsBean, OucItemsListBean itemsListBean) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        OucBookCourseTypeAdapter adapter = new OucBookCourseTypeAdapter(null);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dp2px(getActivity(), 10);
        layoutParams.rightMargin = DensityUtil.dp2px(getActivity(), 10);
        layoutParams.topMargin = DensityUtil.dp2px(getActivity(), 15);
        recyclerView.setLayoutParams(layoutParams);
        llay_button.addView(recyclerView);
        if (itemsListBean != null && itemsListBean.getItems() != null && itemsListBean.getItems().size() > 0) {
            List<OucMybean> oucMybeans = new ArrayList<>();
            for (OucItemBean itemBean : itemsListBean.getItems()) {
                oucMybeans.add(new OucMybean(itemBean.getSpecialId(), "3"));
            }
            mvpPresenter.getHomeBooks(oucMybeans, adapter);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucTypeCourseListBean oucTypeCourseListBean = (OucTypeCourseListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("specialId", oucTypeCourseListBean.getId());
                startActivity(OucSpecialBookActivity.class, bundle);
            }
        });
    }

    /**
     * Only the first item's title is shown as the body text. Any further items in the column are
     * ignored.
     */
    private void initText(OucColumnsBean parentColumnsBean, OucItemsListBean oucItemsListBean) {
        if (oucItemsListBean != null && oucItemsListBean.getItems() != null && oucItemsListBean.getItems().size() > 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_text_link, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            llay_button.addView(view);
            // When the column's hide-header flag is set, the section title is removed from layout
            // entirely (GONE, not just invisible).
            if (parentColumnsBean.isHideHeader()) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(parentColumnsBean.getTitle());
                tv_title.setVisibility(View.VISIBLE);
            }
            tv_content.setText(oucItemsListBean.getItems().get(0).getTitle());
        }
    }

    /**
     * The two-column grid is filled directly from the column's own items, with no presenter
     * request. Every card gets the same fixed source label.
     */
    private void initMediaObjectCourse(OucColumnsBean columnsBean, OucItemsListBean itemsListBean) {
        final RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(getActivity(), 20), DensityUtil.dp2px(getActivity(), 15)));
        OucHomeCourseAdapter adapter = new OucHomeCourseAdapter(null);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams.rightMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams.topMargin = DensityUtil.dp2px(getActivity(), 10);
        recyclerView.setLayoutParams(layoutParams);
        llay_button.addView(recyclerView);

        if (itemsListBean != null && itemsListBean.getItems() != null && itemsListBean.getItems().size() > 0) {
            List<OucCourseBean> courseBeans = new ArrayList<>();
            OucCourseBean courseBean;
            for (OucItemBean itemBean : itemsListBean.getItems()) {
                courseBean = new OucCourseBean();
                courseBean.setCover(itemBean.getImageUrl());
                courseBean.setName(itemBean.getTitle());
                courseBean.setSourceName("点击参与活动");
                courseBean.setUrl(itemBean.getTarget());
                courseBeans.add(courseBean);
            }
            adapter.setNewData(courseBeans);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the web activity, using the card's name as the title and the item's
                // target as the URL.
                CommonWebActivity.startActivity(getActivity(), ((OucCourseBean) adapter.getData().get(position)).getName(), ((OucCourseBean) adapter.getData().get(position)).getUrl());

            }
        });
    }

    /**
     * Each of these callbacks receives the adapter that the matching init method created. Results
     * therefore land in the section that asked for them, even when several sections of the same
     * type exist.
     */
    @Override
    public void getCourseTypeList(List<OucTypeCourseListBean> oucTypeCourseListBeans, OucHomeCourseTypeAdapter adapter) {
        adapter.setNewData(oucTypeCourseListBeans);
    }

    @Override
    public void getBookTypeList(List<OucTypeCourseListBean> oucTypeCourseListBeans, OucBookCourseTypeAdapter adapter) {
        adapter.setNewData(oucTypeCourseListBeans);
    }

    @Override
    public void getHomeNoticeList(OucHomeNoticeListBean oucHomeNoticeListBean, OucItemBean oucItemBean, OucHomeNoticeAdapter adapter) {
        // Notices are appended, unlike the other callbacks, which replace their adapter's data
        // with setNewData.
        adapter.addData(oucHomeNoticeListBean.getPageListInfos());
    }

    @Override
    public void getRankTopCourseList(RankTopCourseBean rankTopCourseBeans, OucHomeRankTypeAdapter adapter) {
        adapter.setNewData(rankTopCourseBeans.getTopCourses());
    }

    /**
     * The banner is wrapped in a rounded white container whose height is set from the screen
     * width.
     */
    private void addBannerView(OucColumnsBean columnsBean, OucItemsListBean oucItemsListBean) {
        if (oucItemsListBean == null) {
            return;
        }
        LinearLayout lLay = new LinearLayout(getActivity());
        lLay.setBackgroundResource(R.drawable.common_conner_white);
        // The height follows the width at a 790 to 2305 ratio after subtracting 40 px. For
        // example, on a 1080 px wide screen this gives (1080 - 40) * 790 / 2305 = 356 px.
        int imageHeight = (ScreenUtils.getScreenWidth(getActivity()) - 40) * 790 / 2305;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
        layoutParams.leftMargin = DensityUtil.dp2px(getActivity(), 10);
        layoutParams.rightMargin = DensityUtil.dp2px(getActivity(), 10);
        lLay.setLayoutParams(layoutParams);
        final Banner mBanner = new Banner(getActivity());
        mBanner.setBannerRound(16);
        mBanner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lLay.addView(mBanner);
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new ImageAdapter(getActivity(), oucItemsListBean.getItems()))
                .setIndicator(new CircleIndicator(getActivity()));
        // Keeps horizontal banner swipes from being taken as pull-to-refresh. Once a move has
        // covered more horizontal than vertical distance since the press, refresh is disabled; for
        // example, dx 40 and dy 10 disables it. On release or cancel, refresh goes back to the
        // state recorded from the last event. The listener returns false, so the banner still gets
        // every touch.
        mBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float nowY = event.getY();
                        float nowX = event.getX();
                        if (Math.abs(nowX - startX) > Math.abs(nowY - startY)) {
                            refreshLayout.setEnabled(false);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        refreshLayout.setEnabled(headerExpanded);
                        break;
                    default:
                        break;
                }
                return false;
            }

        });
        // Auto-looping is off, so the banner only changes page when the user swipes it.
        mBanner.isAutoLoop(false);
        //点击
        mBanner.getAdapter().setOnBannerListener(new OnBannerListener<OucItemBean>() {
            @Override
            public void OnBannerClick(OucItemBean data, int position) {
                // The clicked item is looked up by position in the column's original list, not
                // taken from the data argument.
                OucItemBean bannerBean = oucItemsListBean.getItems().get(position);
                if (bannerBean != null) {
                    //外链
                    if ("Url".equals(bannerBean.getTargetType())) {
                        CommonWebActivity.startActivity(getActivity(), bannerBean.getTitle(), bannerBean.getTarget());
                    } else if ("Local".equals(bannerBean.getTargetType())) {
                        if (bannerBean.getTarget() != null) {
                            //本地 h5
                            if (!bannerBean.getTarget().contains("Event")) {
                                // The local target is split on "/". With a leading slash the first
                                // element is empty, so the page type is at index 1. For example,
                                // "/courseDetails/123/M1" gives page type courseDetails, course id
                                // 123 and module code M1. Missing parts stay as empty strings.
                                String[] targetList = bannerBean.getTarget().split("/");
                                String pageType = "";
                                String courseId = "";
                                String moduleCode = "";
                                if (targetList != null && targetList.length > 1) {
                                    pageType = targetList[1];
                                }
                                if (targetList != null && targetList.length > 2) {
                                    courseId = targetList[2];
                                    if (targetList.length > 3) {
                                        moduleCode = targetList[3];
                                    }
                                }
                                // Page types that are not recognised fall through to the web
                                // activity, with the target appended to the site's base address.
                                // Targets containing "Event" always take that web path as well.
                                if (pageType.equals("courseDetails")) {
                                    //详情
                                    Intent intent = new Intent(getActivity(), OucSecDetailVideoActivity.class);
                                    intent.putExtra("LastModuleCode", moduleCode);
                                    intent.putExtra("courseId", courseId);
                                    intent.putExtra("sourceId", "");
                                    startActivity(intent);
                                } else if (pageType.equals("educationCourseDetails")) {
                                    //专业核心课程详情=》moodle
                                    Intent intent = new Intent(getActivity(), OucCourseDetailMoodleActivity.class);
                                    intent.putExtra("courseId", courseId);
                                    startActivity(intent);
                                } else if (pageType.equals("externalCourseDetails")) {
                                    //课程详情跳moodle
                                    Intent intent = new Intent(getActivity(), OucCourseDetailMoodleActivity.class);
                                    intent.putExtra("courseId", courseId);
                                    startActivity(intent);
                                } else {
                                    String bannerUrl = "https://learning.example" + bannerBean.getTarget();
                                    CommonWebActivity.startActivity(getActivity(), bannerBean.getTitle(), bannerUrl);
                                }
                            } else {
                                String bannerUrl = "https://learning.example" + bannerBean.getTarget();
                                CommonWebActivity.startActivity(getActivity(), bannerBean.getTitle(), bannerUrl);
                            }
                        }
                    } else if ("None".equals(bannerBean.getTargetType())) {
                        //无动作
                    }
                }
            }
        });
        llay_button.addView(lLay);
    }

    /**
     * The press position is kept across touch events, because the move case compares against it.
     * headerExpanded starts true, so refresh is allowed before any offset event has arrived.
     */
    float startX, startY;
    boolean headerExpanded = true;

    /**
     * This section is built only when the column has data. It shows the parsed item's image under
     * an optional title.
     */
    private void initImageView(OucColumnsBean parentColumnsBean) {
        if (parentColumnsBean.getData() != null) {
            OucItemBean itemBean = JsonTool.fromJson(parentColumnsBean.getData(), OucItemBean.class);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_image_link, null);
            RoundedImageView iv_one = view.findViewById(R.id.iv_one);
            TextView tv_title = view.findViewById(R.id.tv_title);
            llay_button.addView(view);
            if (parentColumnsBean.isHideHeader()) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(parentColumnsBean.getTitle());
            }
            GlideUtil.loadImage(getActivity(), itemBean.getImageUrl(), iv_one);
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * The heading text is fixed and does not use the column's title or its hide-header flag. The
     * horizontal list is filled right away from the column's items, with no presenter request.
     */
    private void initImageListVIew(OucColumnsBean parentColumnsBean, OucItemsListBean itemsList) {
        if (itemsList == null) {
            return;
        }
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setPadding(DensityUtil.dp2px(getActivity(), 12), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 0), DensityUtil.dp2px(getActivity(), 10));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.common_conner_white);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = DensityUtil.dp2px(getActivity(), 6);
        linearLayoutParams.leftMargin = DensityUtil.dp2px(getActivity(), 10);
        linearLayoutParams.rightMargin = DensityUtil.dp2px(getActivity(), 10);
        linearLayout.setLayoutParams(linearLayoutParams);
        TextView textView = new TextView(getActivity());
        textView.setTextSize(17);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black_color_0)));
        textView.setText("合作伙伴");

        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        OucHomeImageAdapter adapter = new OucHomeImageAdapter(itemsList.getItems());
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutParams recyclerParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        recyclerParams.topMargin = DensityUtil.dp2px(getActivity(), 10);
        recyclerView.setLayoutParams(recyclerParams);
        linearLayout.addView(textView);
        linearLayout.addView(recyclerView);
        llay_button.addView(linearLayout);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucItemBean itemBean = (OucItemBean) adapter.getData().get(position);
                if (itemBean != null && itemBean.getTarget() != null) {
                    //图书馆
                    if (itemBean.getTarget().contains("SourceId=")) {
                        // Splits the target around "SourceId=", which is 9 characters long. For
                        // example, a target ending "?SourceId=42&Name=Math" gives libraryId
                        // "42&Name=Math", sourceId "42" (the text before the first "&"), and title
                        // "Math" (everything after "Name=" in the full target). An empty id after
                        // the key opens nothing.
                        String link = itemBean.getTarget().substring(0, itemBean.getTarget().indexOf("SourceId="));
                        String libraryId = itemBean.getTarget().substring(link.length() + 9, itemBean.getTarget().length());
                        if (!TextUtils.isEmpty(libraryId)) {
                            String sourceId = libraryId.contains("&") ? libraryId.split("&")[0] : libraryId;
                            Bundle bundle = new Bundle();
                            bundle.putString("libraryId", sourceId);
                            if (libraryId.contains("Name=")) {
                                String title = itemBean.getTarget().substring(0, itemBean.getTarget().indexOf("Name="));
                                bundle.putString("title", itemBean.getTarget().substring(title.length() + 5, itemBean.getTarget().length()));
                            }
                            startActivity(OucLibraryCourseActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }


}
