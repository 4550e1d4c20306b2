/*
 * Shows one course library's courses in a two-column grid with pull-to-refresh and infinite
 * scrolling. initView reads the library id and a URL-encoded title from the launching intent and
 * sends the first request. The presenter answers through getCOurseList, which replaces or appends
 * the adapter data depending on isLoadMore. page, limit and isLoadMore are shared by the refresh,
 * load-more and result paths: refresh and load-more set the flag and call loadCourse, and the
 * result handler advances page only after a full page arrives. Tapping a course hands it to
 * OpenCourseUtil.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.mvp.course.OucCoursesPresenter;
import com.prinerel.lifelong.education.mvp.course.OucCoursesView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 课程库课程
 */
public class OucLibraryCourseActivity extends MvpActivity<OucCoursesPresenter> implements OucCoursesView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_study;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView title;
    OucHomeCourseAdapter courseAdapter;
    /**
     * The next page to request; only the result handler advances it, and refresh resets it to 1.
     */
    private int page = 1;//页码
    private int limit = 10;//每页显示条数
    /**
     * Tells getCOurseList whether the incoming page extends or replaces the list; it is set just
     * before each request.
     */
    private boolean isLoadMore = false;//是否加载更多
    private String libraryId = "";//课程库ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_library_course);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        // initView runs first, so the first request goes out before courseAdapter is created.
        initView();
        initAdapter();
    }

    //初始化adapter
    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with 20 dp of spacing, converted to pixels for the current screen density.
        recyclerView_study.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(this, 20), DensityUtil.dp2px(this, 20)));
        // Starts with no data; the first result fills it through setNewData.
        courseAdapter = new OucHomeCourseAdapter(null);
        recyclerView_study.setAdapter(courseAdapter);
        // The adapter calls this anonymous listener, not the activity's own onLoadMoreRequested,
        // when the list nears its end; it requests the current page value, which already points
        // past the last loaded page.
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                loadCourse();
            }
        }, recyclerView_study);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so it follows whatever setNewData
                // or addData last produced.
                OucCourseBean courseBean = courseAdapter.getData().get(position);
                OpenCourseUtil.openCourse(OucLibraryCourseActivity.this, courseBean);
            }
        });
    }

    @Override
    public void getBookList(OucCourseListBean courseListBean) {

    }

    @Override
    public void getBookUrl(String url) {

    }

    @Override
    public void doLogin() {

    }

    @Override
    public void getChannel(List<OucChannelBean> channelBeans) {

    }

    @Override
    protected OucCoursesPresenter createPresenter() {
        return new OucCoursesPresenter(this);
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
        if (courseAdapter.isLoading()) {
            courseAdapter.loadMoreFail();
        }
    }

    private void initView() {
        // A missing extra yields null, which loadCourse passes on as the library id.
        libraryId = getIntent().getStringExtra("libraryId");
        String titleStr = getIntent().getStringExtra("title");
        String result= null;
        try {
            // The title extra is treated as URL-encoded and decoded as UTF-8 before display; on
            // UnsupportedEncodingException the title view keeps its layout text, but the course
            // request is still sent.
            result = URLDecoder.decode(titleStr, "UTF-8");
            title.setText(result);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        loadCourse();
    }

    @Override
    public void onRefresh() {
        // Back to page 1 in replace mode, so the response overwrites the list instead of appending
        // to it.
        isLoadMore = false;
        page = 1;//刷新页数
        loadCourse();
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        loadCourse();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getCOurseList(OucCourseListBean courseListBean) {
        // Stops the spinner whether this response answers a swipe refresh or a load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null list leaves the adapter and page untouched, and ends a pending load-more.
        if (courseListBean.getPageListInfos() != null) {
            if (!isLoadMore) {
                courseAdapter.setNewData(courseListBean.getPageListInfos());
            } else {
                courseAdapter.addData(courseListBean.getPageListInfos());
            }
            // A short page means there is no more data. With limit 10, a 7-item page calls
            // loadMoreEnd(true) and keeps page. A 10-item page moves page from 1 to 2 and re-arms
            // load-more, so a total that is an exact multiple of 10 ends only after one more
            // request comes back empty.
            if (courseListBean.getPageListInfos().size() < limit) {
                courseAdapter.loadMoreEnd(true);
            } else {
                page += 1;
                courseAdapter.loadMoreComplete();
            }
        } else if (isLoadMore) {
            courseAdapter.loadMoreEnd(true);
        }
    }

    private void loadCourse() {
        // Only page, limit and libraryId vary here; the four other arguments are always empty
        // strings.
        mvpPresenter.getCourseList(page, limit, "", "", "", "", libraryId);
    }
}
