/*
 * Builds a home screen whose sections are described by the server rather than fixed in the layout.
 * The presenter fetches the page, getHomeData parses its release JSON into rows and columns, and
 * each column type that is recognised either reveals a view already in the layout or appends a new
 * view to a shared container in the order received. Course and book sections are added empty
 * first, and the presenter later fills the adapter it was handed through the list callbacks.
 * Pull-to-refresh reloads the whole page, and it is enabled only while the app bar is fully
 * expanded and no horizontal banner swipe is in progress.
 */
package com.prinerel.lifelong.education.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucChannelPageActivity;
import com.prinerel.lifelong.education.activity.OucCourseDetailMoodleActivity;
import com.prinerel.lifelong.education.activity.OucLibraryCourseActivity;
import com.prinerel.lifelong.education.activity.OucSearchActivity;
import com.prinerel.lifelong.education.activity.OucSpecialBookActivity;
import com.prinerel.lifelong.education.activity.OucSpecialCourseActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.adapter.ImageAdapter;
import com.prinerel.lifelong.education.adapter.OucBookCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeButtonsAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeImageAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeNoticeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeRankTypeAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucColumnsBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.bean.OucItemsListBean;
import com.prinerel.lifelong.education.bean.OucMybean;
import com.prinerel.lifelong.education.bean.OucRowsBean;
import com.prinerel.lifelong.education.bean.OucRowsListBean;
import com.prinerel.lifelong.education.bean.OucTwoButtonListBean;
import com.prinerel.lifelong.education.bean.OucTypeCourseListBean;
import com.prinerel.lifelong.education.bean.RankTopCourseBean;
import com.prinerel.lifelong.education.mvp.home.OucHomePresenter;
import com.prinerel.lifelong.education.mvp.home.OucHomeView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;
import com.prinerel.lifelong.education.widget.VpSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends MvpFragment<OucHomePresenter> implements OucHomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root view inflated once and kept for the fragment's lifetime, so a later onCreateView
     * returns the same view instead of building the page again.
     */
    private View view;

    /**
     * Column type names compared with each column's getColumnType in getHomeData; a column whose
     * type matches none of them adds nothing to the page.
     */
    private static final String CAROUSElTYPE = "Carousel";
    private static final String SEARCHBAR = "SearchBar";
    private static final String TEXTLINKLIST = "TextLinkList";

    private static final String ORGANIZATIONNOTICE = "OrganizationNotice";

    private static final String NEWESTSPECIALCOURSELIST = "NewestSpecialCourseList";

    private static final String NEWESTSPECIALBOOKLIST = "NewestSpecialBookList";

    private static final String IMAGELINK = "ImageLink";

    private static final String IMAGELINKLIST = "ImageLinkList";
    private static final String BUTTONLIST = "ButtonList";
    private static final String MEDIAOBJECT = "MediaObject";



    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    /**
     * Container that receives every view built from a column; getHomeData empties it first, so
     * each load rebuilds the sections in server order.
     */
    @BindView(R.id.llay_button)
    LinearLayout llay_button;

    /**
     * The banner and search bar are part of the layout and are only made visible and wired up when
     * their columns arrive, so they are not cleared by a reload.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.relay_banner)
    RelativeLayout relay_banner;
    @BindView(R.id.refresh_layout)
    VpSwipeRefreshLayout refreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.llay_searchBar)
    LinearLayout llay_searchBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OucHomePresenter createPresenter() {
        // The presenter receives this fragment as its view, so results come back through the
        // OucHomeView callbacks overridden below.
        return new OucHomePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view may still belong to the container of a previous attach; it is detached
        // here so it can be returned and attached again, and setup is not repeated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_news, container, false);
            ButterKnife.bind(this, view);

            // Status bar setup runs only on first inflation, together with binding and the first
            // data load.
            StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
            StatusBarUtil.setLightMode(getActivity());

            initView();
            // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses,
            // e.g. -40 after scrolling 40 px up. Pull-to-refresh is enabled only at 0, so a
            // downward drag over the scrolling content is not taken as a refresh, and the divider
            // line appears once the bar starts to collapse.
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The listener can fire when the bound view is not available; it returns early
                    // in that case.
                    if (refreshLayout == null) {
                        return;
                    }
                    // Recorded so the banner's touch handler can restore the correct refresh state
                    // when a gesture ends.
                    headerExpanded = verticalOffset >= 0;
                    refreshLayout.setEnabled(headerExpanded);

                    if (verticalOffset >= 0){
                        view_line.setVisibility(View.GONE);
                    }else {
                        view_line.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        return view;
    }


    /**
     * Runs once per cached root view: it sets the spinner colour, registers this fragment as the
     * refresh listener, and starts the first load.
     */
    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);

        loadData();
    }

    private void loadData() {
        // Both the first load and every pull-to-refresh make this same request; the answer arrives
        // in getHomeData or getDataFail.
        mvpPresenter.getHomeData("homepage", "home");
    }

    @Override
    public void getDataFail(String msg) {
        // On failure only the refresh spinner is stopped; msg is not shown and the sections from
        // the last successful load stay on screen.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getHomeData(OucHomeBean data) {
        // Clears the previous sections before anything is added, so a refresh does not append a
        // second copy of the page.
        llay_button.removeAllViews();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The page layout arrives as a JSON string inside the bean and is parsed here; if parsing
        // gives null, the container stays empty.
        OucRowsListBean bean = JsonTool.fromJson(data.getRelease(), OucRowsListBean.class);
        if (bean != null) {

            for (OucRowsBean oucRowsBean : bean.getRows()) {
                // Rows marked for display method "PC" are skipped, as are rows without columns;
                // null columns inside a row are skipped one by one.
                if (!"PC".equals(oucRowsBean.getClientDisplayMethod()) && oucRowsBean.getColumns() != null) {
                    for (OucColumnsBean oucColumnsBean : oucRowsBean.getColumns()) {
                        if (oucColumnsBean == null) {
                            continue;
                        }
                        // Every branch except SEARCHBAR and IMAGELINK parses the column's data
                        // string into an item list and passes both column and list on; the
                        // handlers deal with a null list themselves.
                        if (CAROUSElTYPE.equals(oucColumnsBean.getColumnType())) {
                            OucItemsListBean oucItemBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);
                            addBannerView(oucColumnsBean, oucItemBean);
                        } else if (SEARCHBAR.equals(oucColumnsBean.getColumnType())) {
                            addSearchBar();
                        } else if (BUTTONLIST.equals(oucColumnsBean.getColumnType())) {
                            OucItemsListBean oucItemBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);
                            initButtonList(oucColumnsBean, oucItemBean);
                        } else if (IMAGELINK.equals(oucColumnsBean.getColumnType())) {
                            // This column's data holds a single item rather than a list, so
                            // initImageView parses it itself.
                            initImageView(oucColumnsBean);
                        } else if (IMAGELINKLIST.equals(oucColumnsBean.getColumnType())) {
                            OucItemsListBean oucItemBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);

                            initImageListVIew(oucColumnsBean, oucItemBean);

                        }else if (NEWESTSPECIALCOURSELIST.equals(oucColumnsBean.getColumnType())) {
                            OucItemsListBean oucItemBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);
                            initCourse(oucColumnsBean, oucItemBean);
                        } else if (TEXTLINKLIST.equals(oucColumnsBean.getColumnType())) {
                            OucItemsListBean oucItemBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);
                            initText(oucColumnsBean, oucItemBean);
                        } else if (MEDIAOBJECT.equals(oucColumnsBean.getColumnType())) {
                            //活动
                            OucItemsListBean oucItemBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);
                            initMediaObjectCourse(oucColumnsBean, oucItemBean);
                        }else if (NEWESTSPECIALBOOKLIST.equals(oucColumnsBean.getColumnType())) {
                            OucItemsListBean oucItemBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);
                            initBook(oucColumnsBean, oucItemBean);
                        } else if (ORGANIZATIONNOTICE.equals(oucColumnsBean.getColumnType())) {
                            OucItemsListBean oucItemBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemsListBean.class);
                            initNotice(oucColumnsBean, oucItemBean);
                        }
                    }
                }

            }
        }

    }

    /**
     * Shows the items as a two-column grid and maps each item into a course bean: the image URL
     * becomes the cover, the title becomes the name, and the target becomes the URL. Each card
     * gets the same fixed caption.
     */
    private void initMediaObjectCourse(OucColumnsBean oucColumnsBean, OucItemsListBean oucItemBean) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Item spacing for the two-column grid, converted from dp to pixels so it keeps its size
        // across screen densities.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(getActivity(), 20), DensityUtil.dp2px(getActivity(), 15)));
        OucHomeCourseAdapter courseAdapter = new OucHomeCourseAdapter(null);
        recyclerView.setAdapter(courseAdapter);
        // All sections built as RecyclerViews use the same margins: 24 dp left and right and 30 dp
        // above.
        RecyclerView.LayoutParams layoutParams1 = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams1.rightMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams1.topMargin = DensityUtil.dp2px(getActivity(), 30);
        recyclerView.setLayoutParams(layoutParams1);
        // The grid is added before its data is set, so a column with no items still leaves an
        // empty grid in the page.
        llay_button.addView(recyclerView);
        if (oucItemBean != null) {
            if (oucItemBean.getItems() != null && oucItemBean.getItems().size() > 0) {
                List<OucCourseBean> listBeans = new ArrayList<>();
                for (OucItemBean itemBean : oucItemBean.getItems()){
                    OucCourseBean courseBean = new OucCourseBean();
                    courseBean.setCover(itemBean.getImageUrl());
                    courseBean.setName(itemBean.getTitle());
                    courseBean.setSourceName("点击参与活动");
                    courseBean.setUrl(itemBean.getTarget());
                    listBeans.add(courseBean);
                }
                courseAdapter.setNewData(listBeans);
            }
        }
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the web screen with the tapped bean's getTitle and getUrl values;
                // the URL was taken from the item's target above.
                CommonWebActivity.startActivity(getActivity(), courseAdapter.getData().get(position).getTitle(), courseAdapter.getData().get(position).getUrl());
            }
        });
    }

    /**
     * Adds a text block only when at least one item exists, and it shows only the first item's
     * title; any further items are ignored.
     */
    private void initText(OucColumnsBean oucColumnsBean, OucItemsListBean oucItemBean) {
        if (oucItemBean != null) {
            if (oucItemBean.getItems() != null && oucItemBean.getItems().size() > 0) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_text_link, null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_content = view.findViewById(R.id.tv_content);
                llay_button.addView(view);
                // isHideHeader hides the section title; otherwise the column title is shown.
                if (oucColumnsBean.isHideHeader()) {
                    tv_title.setVisibility(View.GONE);
                } else {
                    tv_title.setText(oucColumnsBean.getTitle());
                    tv_title.setVisibility(View.VISIBLE);
                }
                tv_content.setText(oucItemBean.getItems().get(0).getTitle());
            }
        }

    }

    /**
     * Adds an empty course list at once and asks the presenter to load the contents; each item
     * becomes a request bean made of its special ID and the fixed type "4".
     */
    private void initCourse(OucColumnsBean oucColumnsBean, OucItemsListBean oucItemBean) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        OucHomeCourseTypeAdapter courseTypeAdapter = new OucHomeCourseTypeAdapter(null);
        recyclerView.setAdapter(courseTypeAdapter);
        RecyclerView.LayoutParams layoutParams1 = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams1.rightMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams1.topMargin = DensityUtil.dp2px(getActivity(), 30);
        recyclerView.setLayoutParams(layoutParams1);
        llay_button.addView(recyclerView);
        if (oucItemBean != null) {
            if (oucItemBean.getItems() != null && oucItemBean.getItems().size() > 0) {
                List<OucMybean> listBeans = new ArrayList<>();
                for (OucItemBean itemBean : oucItemBean.getItems()) {
                    OucMybean bean = new OucMybean(itemBean.getSpecialId(), "4");
                    listBeans.add(bean);
                }
                // The adapter is passed along so the presenter can hand it back through
                // getCourseTypeList, which keeps several course columns from filling each other's
                // lists.
                mvpPresenter.getHomeCourses(listBeans, courseTypeAdapter);
            }
        }
        courseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is whatever getCourseTypeList put there, so the cast matches
                // the type sent back by the presenter.
                OucTypeCourseListBean item = (OucTypeCourseListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("specialId", item.getId());
                startActivity(OucSpecialCourseActivity.class, bundle);
            }
        });

    }

    /**
     * Same as initCourse, but with type "3", the book adapter, results delivered through
     * getBookTypeList, and taps opening the special book screen.
     */
    private void initBook(OucColumnsBean oucColumnsBean, OucItemsListBean oucItemBean) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        OucBookCourseTypeAdapter bookTypeAdapter = new OucBookCourseTypeAdapter(null);
        recyclerView.setAdapter(bookTypeAdapter);
        RecyclerView.LayoutParams layoutParams1 = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams1.rightMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams1.topMargin = DensityUtil.dp2px(getActivity(), 30);
        recyclerView.setLayoutParams(layoutParams1);
        llay_button.addView(recyclerView);
        if (oucItemBean != null) {
            if (oucItemBean.getItems() != null && oucItemBean.getItems().size() > 0) {
                List<OucMybean> listBeans = new ArrayList<>();
                for (OucItemBean itemBean : oucItemBean.getItems()) {
                    OucMybean bean = new OucMybean(itemBean.getSpecialId(), "3");
                    listBeans.add(bean);
                }
                mvpPresenter.getHomeBooks(listBeans, bookTypeAdapter);
            }
        }
        bookTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucTypeCourseListBean item = (OucTypeCourseListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("specialId", item.getId());
                startActivity(OucSpecialBookActivity.class, bundle);
            }
        });

    }

    private void initNotice(OucColumnsBean oucColumnsBean, OucItemsListBean oucItemBean) {
    }

    @Override
    public void getHomeNoticeList(OucHomeNoticeListBean oucHomeNoticeListBean, OucItemBean itemBean, OucHomeNoticeAdapter noticeAdapter) {
    }

    @Override
    public void getRankTopCourseList(RankTopCourseBean bean, OucHomeRankTypeAdapter rankTypeAdapter) {
    }

    /**
     * Shows the items in a horizontal list. Unlike the grid and course sections, the items go
     * straight to the adapter, and a null list is passed through unchanged.
     */
    private void initImageListVIew(OucColumnsBean oucColumnsBean, OucItemsListBean oucItemBean) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        OucHomeImageAdapter imageAdapter = new OucHomeImageAdapter(oucItemBean != null ? oucItemBean.getItems() : null);
        recyclerView.setAdapter(imageAdapter);
        RecyclerView.LayoutParams layoutParams1 = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams1.rightMargin = DensityUtil.dp2px(getActivity(), 24);
        layoutParams1.topMargin = DensityUtil.dp2px(getActivity(), 30);
        recyclerView.setLayoutParams(layoutParams1);
        llay_button.addView(recyclerView);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucItemBean bean = imageAdapter.getData().get(position);

                if (bean != null && bean.getTarget() != null) {
                    // Taps are handled only when the target contains "SourceId="; any other target
                    // does nothing.
                    if (bean.getTarget().contains("SourceId=")) {
                        // Example: target "/lib?SourceId=12&Name=Math" gives beforeUrl "/lib?",
                        // and skipping the 9 characters of "SourceId=" gives query "12&Name=Math".
                        String beforeUrl = bean.getTarget().substring(0, bean.getTarget().indexOf("SourceId="));
                        String query = bean.getTarget().substring(beforeUrl.length() + 9, bean.getTarget().length());
                        // If "SourceId=" ends the target, the query is empty and the tap is
                        // ignored.
                        if (!TextUtils.isEmpty(query)) {
                            String libraryId = query;
                            // The library ID ends at the first "&", so the query above gives "12".
                            if (libraryId.contains("&")) {
                                libraryId = libraryId.split("&")[0];
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("libraryId", libraryId);

                            // The title is everything after the first "Name=" in the whole target,
                            // up to its end; "Math" in the example. Any later parameters would
                            // stay in the title.
                            if (query.contains("Name=")) {
                                String beforeUrl1 = bean.getTarget().substring(0, bean.getTarget().indexOf("Name="));
                                String title = bean.getTarget().substring(beforeUrl1.length() + 5, bean.getTarget().length());
                                bundle.putString("title", title);
                            }

                            startActivity(OucLibraryCourseActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows one image with an optional header; the column's data is a single item, and this
     * section sets no tap handler.
     */
    private void initImageView(OucColumnsBean oucColumnsBean) {
        if (oucColumnsBean.getData() != null) {
            OucItemBean itemBean = JsonTool.fromJson(oucColumnsBean.getData(), OucItemBean.class);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_image_link, null);
            RoundedImageView imageView = view.findViewById(R.id.iv_one);
            TextView tv_title = view.findViewById(R.id.tv_title);
            llay_button.addView(view);
            if (oucColumnsBean.isHideHeader()) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(oucColumnsBean.getTitle());
            }
            GlideUtil.loadImage(getActivity(), itemBean.getImageUrl(), imageView);
        }
    }

    /**
     * Shows the items as a horizontal strip of two-button cells. Each cell holds an item at an
     * even index and the item after it, so five items give three cells, and the last cell has only
     * its first button set.
     */
    private void initButtonList(OucColumnsBean oucColumnsBean, OucItemsListBean oucItemBean) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        List<OucTwoButtonListBean> listBeans = new ArrayList<>();
        // Missing or unparsable items leave the list empty.
        for (int i = 0; oucItemBean != null && oucItemBean.getItems() != null && i < oucItemBean.getItems().size(); i++) {

            // Only even indexes start a cell; odd ones are consumed as the second button of the
            // previous cell.
            if (i % 2 == 0) {
                OucTwoButtonListBean itemBean = new OucTwoButtonListBean();
                itemBean.setItemOne(oucItemBean.getItems().get(i));
                if ((i + 1) < oucItemBean.getItems().size()) {
                    itemBean.setItemTwo(oucItemBean.getItems().get(i + 1));
                }
                listBeans.add(itemBean);
            }

        }
        OucHomeButtonsAdapter buttonsAdapter = new OucHomeButtonsAdapter(listBeans);
        recyclerView.setAdapter(buttonsAdapter);
        llay_button.addView(recyclerView);
        // A child click is passed on for the button that was tapped, told apart by the view ID of
        // the first or second half of the cell.
        buttonsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OucTwoButtonListBean itemBean = (OucTwoButtonListBean) adapter.getData().get(position);
                if (view.getId() == R.id.llay_one) {
                    OucItemBean item = itemBean.getItemOne();
                    doButtonClick(item);
                } else if (view.getId() == R.id.llay_two) {
                    OucItemBean item = itemBean.getItemTwo();
                    doButtonClick(item);
                }
            }
        });
    }

    /**
     * Only reveals the search bar that is already in the layout and makes a tap open the search
     * screen; it adds nothing to the container.
     */
    private void addSearchBar() {
        llay_searchBar.setVisibility(View.VISIBLE);
        llay_searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(OucSearchActivity.class);
            }
        });
    }

    /**
     * Touch-down coordinates on the banner, kept between events so each move can be compared with
     * where the gesture started.
     */
    float startX;
    float startY;
    // Whether the app bar was last reported fully expanded.
    boolean headerExpanded = true;

    /**
     * Returns without showing the banner when the item list is missing; otherwise the banner is
     * shown, tied to this fragment's lifecycle, and given an image adapter and a circle indicator.
     */
    private void addBannerView(OucColumnsBean oucColumnsBean, final OucItemsListBean oucItemBean) {
        if (oucItemBean == null || oucItemBean.getItems() == null) {
            return;
        }
        relay_banner.setVisibility(View.VISIBLE);
        banner.addBannerLifecycleObserver(this).setAdapter(new ImageAdapter(getActivity(), oucItemBean.getItems())).setIndicator(new CircleIndicator(getActivity()));
        banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        startX = event.getX();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endY = event.getY();
                        float endX = event.getX();

                        // A move that is more horizontal than vertical, e.g. dx 30 and dy 10 px,
                        // disables pull-to-refresh so the swipe pages the banner instead of
                        // starting a refresh.
                        if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                            refreshLayout.setEnabled(false);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Refresh is turned back on when the gesture ends or is cancelled, or it
                        // would stay disabled after a banner swipe; a collapsed app bar keeps it
                        // off.
                        refreshLayout.setEnabled(headerExpanded);
                        break;
                }
                return false;
            }
        });
        // Tap targets depend on the item's target type: "Url" opens the target in the web screen,
        // "Local" is routed by its path, and "None" or any other value does nothing.
        banner.getAdapter().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                // position indexes the same list that was given to the banner adapter, so it
                // points at the tapped item.
                OucItemBean item = oucItemBean.getItems().get(position);

                if (item != null) {
                    if ("Url".equals(item.getTargetType())) {
                        CommonWebActivity.startActivity(getActivity(), item.getTitle(), item.getTarget());
                    } else if ("Local".equals(item.getTargetType())) {
                        if (item.getTarget() != null) {
                            // Local targets containing "Event" skip path routing and always open
                            // in the web screen with the site base prepended.
                            if (!item.getTarget().contains("Event")) {

                                // Example: "/courseDetails/123/M1" splits into "",
                                // "courseDetails", "123" and "M1"; the leading slash puts the type
                                // at index 1, the course ID at 2 and the extra parameter at 3.
                                // Missing parts stay empty strings.
                                String[] split = item.getTarget().split("/");
                                String type = "";
                                String content = "";
                                String param = "";
                                if (split != null && split.length > 1) {
                                    type = split[1];
                                }
                                if (split != null && split.length > 2) {
                                    content = split[2];
                                    if (split.length > 3) {
                                        param = split[3];
                                    }
                                }
                                // Three path types open native course screens; all others,
                                // including an empty type, open the path as a page under the site
                                // base.
                                if (type.equals("courseDetails")) {
                                    Intent intent2 = new Intent(getActivity(), OucSecDetailVideoActivity.class);
                                    intent2.putExtra("LastModuleCode", param);
                                    intent2.putExtra("courseId", content);
                                    // The video detail screen is given an empty source ID, and the
                                    // third path segment is passed as LastModuleCode.
                                    intent2.putExtra("sourceId", "");
                                    startActivity(intent2);
                                } else if (type.equals("educationCourseDetails")) {
                                    Intent intent2 = new Intent(getActivity(), OucCourseDetailMoodleActivity.class);
                                    intent2.putExtra("courseId", content);
                                    startActivity(intent2);
                                } else if (type.equals("externalCourseDetails")) {
                                    Intent intent2 = new Intent(getActivity(), OucCourseDetailMoodleActivity.class);
                                    intent2.putExtra("courseId", content);
                                    startActivity(intent2);
                                } else {
                                    String url = "https://learning.example" + item.getTarget();
                                    CommonWebActivity.startActivity(getActivity(), item.getTitle(), url);
                                }
                            } else {
                                String url = "https://learning.example" + item.getTarget();
                                CommonWebActivity.startActivity(getActivity(), item.getTitle(), url);
                            }
                        }
                    } else if ("None".equals(item.getTargetType())) {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Presenter callback for initCourse: it replaces the data of the exact adapter that initCourse
     * created and passed along.
     */
    @Override
    public void getCourseTypeList(List<OucTypeCourseListBean> bean, OucHomeCourseTypeAdapter courseTypeAdapter) {
        courseTypeAdapter.setNewData(bean);
    }

    /**
     * Presenter callback for initBook: it fills the book adapter passed along with the request.
     */
    @Override
    public void getBookTypeList(List<OucTypeCourseListBean> bean, OucBookCourseTypeAdapter bookTypeAdapter) {
        bookTypeAdapter.setNewData(bean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles a tap on either button of a ButtonList cell. "Url" items open their target as a web
     * page. "Local" items open a channel page when the title matches one of seven fixed labels,
     * each mapped to a channel type key, with the label itself passed as the channel name. Any
     * other title or target type does nothing.
     */
    public void doButtonClick(OucItemBean item) {
        if ("Url".equals(item.getTargetType())) {
            CommonWebActivity.startActivity(getActivity(), item.getTitle(), item.getTarget());
        } else if ("Local".equals(item.getTargetType())) {

            if ("生活".equals(item.getTitle())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelType", "life");
                bundle.putString("channelName", "生活");
                startActivity(OucChannelPageActivity.class, bundle);
            } else if ("兴趣".equals(item.getTitle())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelType", "interest");
                bundle.putString("channelName", "兴趣");
                startActivity(OucChannelPageActivity.class, bundle);
            } else if ("职场".equals(item.getTitle())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelType", "jobmarket");
                bundle.putString("channelName", "职场");
                startActivity(OucChannelPageActivity.class, bundle);
            } else if ("老年".equals(item.getTitle())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelType", "oldage");
                bundle.putString("channelName", "老年");
                startActivity(OucChannelPageActivity.class, bundle);
            } else if ("技能".equals(item.getTitle())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelType", "skill");
                bundle.putString("channelName", "技能");
                startActivity(OucChannelPageActivity.class, bundle);
            } else if ("学历".equals(item.getTitle())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelType", "education");
                bundle.putString("channelName", "学历");
                startActivity(OucChannelPageActivity.class, bundle);

            } else if ("图书馆".equals(item.getTitle())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelType", "book");
                bundle.putString("channelName", "图书馆");
                startActivity(OucChannelPageActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the whole page; getHomeData clears the container and stops the spinner once the
        // response arrives.
        loadData();
    }

}
