/*
 * Shows courses that match a search key in a two-column pull-to-refresh grid, fetched page by page
 * through OucSearchCoursesPresenter.getCourseList. The first request goes out when the view is
 * first inflated. A refresh resets page and isLoadMore, and the adapter's anonymous load-more
 * listener sets isLoadMore before requesting the current page. getCOurseList or getDataFail then
 * replace or append rows. Unlike the book search, the end of paging is judged from how many rows a
 * page returns, and a tap opens the course directly through OpenCourseUtil with no login check
 * here.
 */
package com.prinerel.lifelong.education.fragment.searchcourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.mvp.searchCourse.OucSearchCoursesPresenter;
import com.prinerel.lifelong.education.mvp.searchCourse.OucSearchCoursesView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.List;

public class SearchCourseFragment extends MvpFragment<OucSearchCoursesPresenter> implements OucSearchCoursesView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_course;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    OucHomeCourseAdapter courseAdapter;
    private View view;
    private boolean isLoadMore = false;
    private int page = 1;
    private int limit = 10;
    /**
     * Used as the search term in every request. It is read back from the arguments in onCreate.
     */
    protected String searchKey = "";

    /**
     * The key is kept in the arguments too, so a fragment that the system recreates with the
     * no-argument constructor searches for it again.
     */
    public SearchCourseFragment() {
    }

    public SearchCourseFragment(String searchKey) {
        this.searchKey = searchKey;
        Bundle arguments = new Bundle();
        arguments.putString("searchKey", searchKey);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the key saved by the one-argument constructor, including for a fragment the
        // system rebuilt with the empty constructor.
        if (getArguments() != null) {
            searchKey = getArguments().getString("searchKey");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    protected OucSearchCoursesPresenter createPresenter() {
        return new OucSearchCoursesPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_all_course, container, false);
        ButterKnife.bind(this, view);
        initView();
        initCourseAdapter();
        return view;
    }

    private void initView() {
        // Sends the page-1 request as soon as the view is first inflated.
        loadCourse();
    }

    private void initCourseAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        // Two columns, with 20dp spacing converted to pixels for the decoration.
        recyclerView_course.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView_course.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(getActivity(), 20), DensityUtil.dp2px(getActivity(), 20)));
        courseAdapter = new OucHomeCourseAdapter(null);
        recyclerView_course.setAdapter(courseAdapter);
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        courseAdapter.setEmptyView(view);
        // Load-more is handled by this anonymous listener, which marks the request as a load-more
        // so the rows it brings are appended.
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
                OucCourseBean courseBean = courseAdapter.getData().get(position);
                // Opens the tapped course straight from its row data.
                OpenCourseUtil.openCourse(getActivity(),courseBean);
            }
        });
    }

    @Override
    public void getBookUrl(String url) {

    }

    @Override
    public void doLogin() {

    }

    @Override
    public void getCOurseList(OucCourseListBean bean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (null != bean.getPageListInfos()) {
            if (!isLoadMore) {
                //刷新
                courseAdapter.setNewData(bean.getPageListInfos());
            } else {
                //加载更多
                courseAdapter.addData(bean.getPageListInfos());
            }
            // The stop rule counts rows instead of reading page totals. With limit 10, a page of
            // 10 moves page on, while a page of 7 ends load-more. When the last page happens to
            // hold exactly 10 rows, one more request follows, and its short or null reply ends
            // paging.
            if (bean.getPageListInfos().size() < limit) {
                courseAdapter.loadMoreEnd(true);
            } else {
                page++;
                courseAdapter.loadMoreComplete();
            }
        } else {
            if (!isLoadMore) {
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                courseAdapter.setEmptyView(view);
            } else {
                // A null list during load-more ends paging. On a first-page load it shows the
                // plain empty view instead.
                courseAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void getBookList(OucCourseListBean bean) {

    }

    @Override
    public void getChannel(List<OucChannelBean> channel) {

    }

    @Override
    public void getDataFail(String message) {
        // A failure leaves page and the rows unchanged, so a retried load-more asks for the same
        // page again.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            courseAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {
        // Back to page 1 with isLoadMore cleared, so the response replaces the grid.
        isLoadMore = false;
        page = 1;
        loadCourse();
    }

    private void loadCourse() {
        // Only the page, the page size and the search key vary. The remaining filter arguments are
        // always empty strings here.
        mvpPresenter.getCourseList(page, limit, searchKey, "", "", "","");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
