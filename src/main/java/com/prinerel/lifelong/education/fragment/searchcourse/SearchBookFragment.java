/*
 * Shows library books that match a search key in a three-column pull-to-refresh grid, fetched page
 * by page through OucSearchCoursesPresenter.getBookList. The first request goes out when the view
 * is first inflated. A refresh resets page and isLoadMore, and the adapter's anonymous load-more
 * listener sets isLoadMore before requesting the current page. getBookList or getDataFail then
 * replace or append rows and decide whether page advances. Tapping a book asks the presenter for
 * its URL when the user is signed in, and getBookUrl opens that URL in a web screen; otherwise the
 * login screen opens.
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
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.sec.OucTushuguanAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.mvp.searchCourse.OucSearchCoursesPresenter;
import com.prinerel.lifelong.education.mvp.searchCourse.OucSearchCoursesView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.List;

public class SearchBookFragment extends MvpFragment<OucSearchCoursesPresenter> implements OucSearchCoursesView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_library;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    OucTushuguanAdapter libraryAdapter;
    private View view;
    private boolean isLoadMore = false;
    private int page = 1;
    private int limit = 10;
    /**
     * Used as the search term in every request. It is read back from the arguments in onCreate,
     * before the first request goes out.
     */
    protected String searchKey = "";

    /**
     * The key is kept in the arguments too, so a fragment that the system recreates with the
     * no-argument constructor searches for it again.
     */
    public SearchBookFragment() {
    }

    public SearchBookFragment(String searchKey) {
        this.searchKey = searchKey;
        Bundle arguments = new Bundle();
        arguments.putString("searchKey", searchKey);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the key saved by the one-argument constructor. This also covers a fragment the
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
        // The layout is shared with the course lists, which is why the bound field ids carry the
        // study names.
        view = inflater.inflate(R.layout.fragment_all_course, container, false);
        ButterKnife.bind(this, view);
        initView();
        initLibraryAdapter();
        return view;
    }

    private void initView() {
        // Sends the page-1 request as soon as the view is first inflated.
        loadCourse();
    }

    private void initLibraryAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_library.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Three columns, with 20dp horizontal and vertical spacing converted to pixels for the
        // decoration.
        recyclerView_library.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(getActivity(), 20), DensityUtil.dp2px(getActivity(), 20)));
        libraryAdapter = new OucTushuguanAdapter(null,"");
        recyclerView_library.setAdapter(libraryAdapter);
        // The plain empty view is shown while the grid has no rows, both before the first response
        // and when a search finds nothing.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        libraryAdapter.setEmptyView(view);
        // Load-more is wired to this anonymous listener, not to the fragment's own
        // onLoadMoreRequested. This listener marks the request as a load-more so the rows it
        // brings are appended.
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
                OucCourseBean courseBean = libraryAdapter.getData().get(position);
                if (OucUser.getInstance().isLogin()) {
                    // The URL for the book's id comes back through getBookUrl.
                    mvpPresenter.getUrl(courseBean.getId());
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
            }
        });
    }

    @Override
    public void getBookUrl(String url) {
        // Opens the book's URL in the shared web screen with an empty title.
        CommonWebActivity.startActivity(getActivity(), "", url);
    }

    @Override
    public void doLogin() {
        startActivity(OucLoginWebviewActivity.class);
    }

    @Override
    public void getCOurseList(OucCourseListBean bean) {

    }

    @Override
    public void getBookList(OucCourseListBean bean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (null != bean.getPageListInfos()) {
            if (!isLoadMore) {
                //刷新
                libraryAdapter.setNewData(bean.getPageListInfos());
            } else {
                //加载更多
                libraryAdapter.addData(bean.getPageListInfos());
            }
            // For example, pageNum 2 of pageCount 2 ends load-more, while pageNum 1 of 2 moves
            // page to 2. Using >= also ends load-more if pageNum ever exceeds pageCount.
            if (bean.getPageNum() >= bean.getPageCount()) {
                libraryAdapter.loadMoreEnd(true);
            } else {
                page++;
                libraryAdapter.loadMoreComplete();
            }
        } else {
            if (!isLoadMore) {
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                libraryAdapter.setEmptyView(view);
            } else {
                libraryAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void getChannel(List<OucChannelBean> channel) {

    }

    @Override
    public void getDataFail(String message) {
        // A failure leaves page and the rows unchanged. Only the spinner stops, and a failed
        // load-more is reported so the adapter can offer a retry of the same page.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            libraryAdapter.loadMoreFail();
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
        // Only the page, the page size and the search key change between calls. The other filter
        // arguments are always empty strings here.
        mvpPresenter.getBookList(page, limit, searchKey, "", "", "","");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

}
