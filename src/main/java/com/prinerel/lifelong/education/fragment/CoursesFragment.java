/*
 * Shows a paged, filterable catalogue: a horizontal channel strip above a two-column course grid
 * and a three-column library grid, with only one grid visible at a time. loadCourse picks the grid
 * and request from the selected channel's id ("book" goes to the book list, anything else to the
 * course list) and sends both through the presenter. Channel taps, the search icon, swipe refresh
 * and OucSelectCourseEvent messages reset paging before calling loadCourse, while load-more on
 * either grid calls it with the current page. Responses arrive in getCOurseList, getBookList or
 * getDataFail, which replace or append items, advance page and stop the refresh spinner. The
 * fields page, isLoadMore and the filter ids carry the query state between each request and its
 * response.
 */
package com.prinerel.lifelong.education.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucSearchActivity;
import com.prinerel.lifelong.education.adapter.OucChannelAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.adapter.sec.OucTushuguanAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.course.OucChooseTypeActivity;
import com.prinerel.lifelong.education.event.OucSelectCourseEvent;
import com.prinerel.lifelong.education.mvp.course.OucCoursesPresenter;
import com.prinerel.lifelong.education.mvp.course.OucCoursesView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.LoadBookUrlUtiles;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursesFragment extends MvpFragment<OucCoursesPresenter> implements OucCoursesView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflated root, cached so that onCreateView can return the same view again instead of
     * rebuilding it.
     */
    private View view;
    @BindView(R.id.recyclerView_channel)
    RecyclerView recyclerView_channel;
    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_course;
    @BindView(R.id.recyclerView_library)
    RecyclerView recyclerView_library;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    OucChannelAdapter channelAdapter;
    OucHomeCourseAdapter courseAdapter;
    OucTushuguanAdapter libraryAdapter;
    /**
     * Current channel; its id decides which grid and request loadCourse uses and is handed to the
     * search and type-choosing screens. It starts as a locally built "全部" bean with an empty id,
     * which is a separate object from the "全部" entry later placed in the adapter.
     */
    private OucChannelBean selectBean;

    /**
     * True while the pending request is a load-more: responses then append instead of replacing,
     * and getDataFail reports the failure to the adapter's footer.
     */
    private boolean isLoadMore = false;
    /**
     * Next page to request, counted from 1; it is raised only when a response says more pages
     * remain and is reset to 1 by every new query.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Filter ids sent with every list request, where an empty string means no filter. channelId is
     * set by channel taps and events; firstId, sourceId and zykId are set only by events and
     * cleared on a channel tap.
     */
    private String channelId = "";
    private String firstId = "";
    private String secondId = "";
    private String zykId = "";
    private String sourceId = "";

    @BindView(R.id.llay_title)
    LinearLayout llay_title;


    @BindView(R.id.et_search)
    TextView et_search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OucCoursesPresenter createPresenter() {
        return new OucCoursesPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root is detached from its old parent before being returned, since a view can
        // have only one parent. Binding, EventBus registration and adapter setup therefore run
        // only on the first creation.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_courses, container, false);
            ButterKnife.bind(this, view);
            StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, llay_title);
            StatusBarUtil.setLightMode(getActivity());
            // Registers onEvent to receive OucSelectCourseEvent.
            EventBus.getDefault().register(this);

            initView();
            initChannelAdapte();
            initCourseAdapter();
            initLibraryAdapter();
        }
        return view;
    }

    private void initCourseAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView_course.setLayoutManager(gridLayoutManager);
        // Spacing values are given in dp and converted to pixels for the current screen density.
        recyclerView_course.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(getActivity(), 20), DensityUtil.dp2px(getActivity(), 10)));
        courseAdapter = new OucHomeCourseAdapter(null);
        recyclerView_course.setAdapter(courseAdapter);
        // Load-more keeps the current filters and requests the page number that the last
        // successful course response advanced to.
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                loadCourse();
            }
        }, recyclerView_course);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list, so the bean opened matches the
                // tapped cell.
                OucCourseBean item = courseAdapter.getData().get(position);
                OpenCourseUtil.openCourse(getActivity(), item);
            }
        });


    }

    private void initLibraryAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView_library.setLayoutManager(gridLayoutManager);
        recyclerView_library.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(getActivity(), 20), DensityUtil.dp2px(getActivity(), 20)));
        libraryAdapter = new OucTushuguanAdapter(null, "");
        recyclerView_library.setAdapter(libraryAdapter);
        // Shares page and isLoadMore with the course grid; since only one grid is visible at a
        // time, only one paging sequence is active.
        libraryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                loadCourse();
            }
        }, recyclerView_library);
        libraryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                OucCourseBean item = libraryAdapter.getData().get(position);
                // Books need a logged-in user; otherwise the login screen opens and the tapped
                // book is not remembered.
                if(OucUser.getInstance().isLogin()){
                    LoadBookUrlUtiles.doLoadBookUrl(getActivity(),item);
                }else{
                    startActivity(OucLoginWebviewActivity.class);
                }
            }
        });


    }

    private void initChannelAdapte() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_channel.setLayoutManager(linearLayoutManager);
        channelAdapter = new OucChannelAdapter(null);
        recyclerView_channel.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is compared by object identity, so exactly the tapped bean is marked
                // before the whole strip is redrawn.
                selectBean = (OucChannelBean) adapter.getData().get(position);
                List<OucChannelBean> data = adapter.getData();
                for (OucChannelBean bean : data) {
                    if (selectBean == bean) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The "全部" entry means no channel filter; any other channel filters by its own id.
                if (selectBean.getName().equals("全部")) {
                    channelId = "";
                } else {
                    channelId = selectBean.getId();
                }
                // A channel tap starts a fresh query: page 1, results replace the grid, and any
                // filters that came from an event are dropped. loadCourse still applies the typed
                // search text.
                isLoadMore = false;
                page = 1;
                firstId = "";
                sourceId = "";
                zykId = "";
                loadCourse();
            }
        });
    }

    private void initView() {
        // Placeholder selection, so that loadCourse, getDataFail and onClick have a non-null
        // selectBean before any tap or event.
        selectBean = new OucChannelBean();
        selectBean.setId("");
        selectBean.setName("全部");
        selectBean.setSelect(true);
        mvpPresenter.getChannel();
        recyclerView_course.setVisibility(View.VISIBLE);
        recyclerView_library.setVisibility(View.GONE);
        // The first load is an unfiltered course list: page 1 with an empty key and empty ids.
        mvpPresenter.getCourseList(1, limit, "", "", "", "", "");
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void getChannel(List<OucChannelBean> data) {
        // Prepends a selected "全部" entry with an empty id, so the strip shows one more item than
        // the server returned.
        List<OucChannelBean> list = new ArrayList<>();
        OucChannelBean allBean = new OucChannelBean();
        allBean.setId("");
        allBean.setName("全部");
        allBean.setSelect(true);
        list.add(allBean);
        list.addAll(data);
        channelAdapter.setNewData(list);
    }

    @Override
    public void getCOurseList(OucCourseListBean data) {
        // A refresh started by swipe ends when the response arrives. Failures go to getDataFail,
        // which also stops the spinner.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null page list leaves the grid unchanged and does not update the load-more footer.
        if (data.getPageListInfos() != null) {
            if (!isLoadMore) {
                courseAdapter.setNewData(data.getPageListInfos());
            } else {
                courseAdapter.addData(data.getPageListInfos());
            }
            // Example: a first response with pageNum 1 of pageCount 3 moves page to 2 for the next
            // load-more, while pageNum 3 of 3 ends paging and hides the footer. page rises only
            // here, so a failed page is requested again with the same number.
            if (data.getPageNum() >= data.getPageCount()) {
                courseAdapter.loadMoreEnd(true);
            } else {
                page++;
                courseAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getBookList(OucCourseListBean data) {
        // Same flow as getCOurseList, applied to the library grid; page and isLoadMore are shared
        // with it.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (data.getPageListInfos() != null) {
            if (!isLoadMore) {
                libraryAdapter.setNewData(data.getPageListInfos());
            } else {
                libraryAdapter.addData(data.getPageListInfos());
            }
            if (data.getPageNum() >= data.getPageCount()) {
                libraryAdapter.loadMoreEnd(true);
            } else {
                page++;
                libraryAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getBookUrl(String url) {
        CommonWebActivity.startActivity(getActivity(),"",url);
    }

    @Override
    public void doLogin() {
        startActivity(OucLoginWebviewActivity.class);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Only load-more failures reach an adapter, and only as footer state; a failed first page
        // or refresh just stops the spinner and keeps the old items. The grid is chosen by the
        // same "book" test as in loadCourse.
        if (isLoadMore) {
            if ("book".equals(selectBean.getId())) {
                libraryAdapter.loadMoreFail();
            } else {
                courseAdapter.loadMoreFail();
            }
        }
    }

    private void loadCourse() {
        // The search text is read fresh on each load, so load-more, refresh and channel changes
        // all keep applying whatever is currently typed.
        String key = et_search.getText().toString().trim();
        // Switches the visible grid before the request, so the response fills the grid that is on
        // screen; both requests take the same arguments.
        if ("book".equals(selectBean.getId())) {
            recyclerView_course.setVisibility(View.GONE);
            recyclerView_library.setVisibility(View.VISIBLE);
            mvpPresenter.getBookList(page, limit, key, channelId, firstId, sourceId, zykId);
        } else {
            recyclerView_course.setVisibility(View.VISIBLE);
            recyclerView_library.setVisibility(View.GONE);
            mvpPresenter.getCourseList(page, limit, key, channelId, firstId, sourceId, zykId);
        }

    }

    @Override
    public void onRefresh() {
        // Refresh keeps the selected channel and all filters and only restarts at page 1.
        isLoadMore = false;
        page = 1;
        loadCourse();
    }

    @OnClick({R.id.iv_more, R.id.iv_search, R.id.llay_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                Bundle bundle = new Bundle();
                // Hands the current channel bean to OucChooseTypeActivity.
                bundle.putSerializable("selectBean", selectBean);
                startActivity(OucChooseTypeActivity.class, bundle);
                break;
            case R.id.iv_search:
                // The search icon reruns the current query from page 1 with the typed text.
                isLoadMore = false;
                page = 1;
                loadCourse();
                break;
            case R.id.llay_search:
                Bundle bundle1 = new Bundle();
                // The search screen gets only the selected channel's id, for example "book" or an
                // empty string for "全部".
                bundle1.putSerializable("search_type", selectBean.getId());
                startActivity(OucSearchActivity.class, bundle1);
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler changes adapter data and view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucSelectCourseEvent event) {
        // Replaces all four filters with the event's values and marks the channel whose id equals
        // the event's channel id; an empty id matches the "全部" entry. If no channel matches, all
        // channels are unmarked and selectBean keeps its old value, so loadCourse still chooses
        // the grid from the previous selection.
        if (event != null) {
            isLoadMore = false;
            page = 1;
            channelId = event.getChannelId();
            firstId = event.getFirstId();
            sourceId = event.getSourceId();
            zykId = event.getZykId();
            List<OucChannelBean> data = channelAdapter.getData();
            for (OucChannelBean bean : data) {
                if (bean.getId().equals(event.getChannelId())) {
                    bean.setSelect(true);
                    selectBean = bean;
                } else {
                    bean.setSelect(false);
                }

            }
            channelAdapter.notifyDataSetChanged();
            loadCourse();
        }
    }
}
