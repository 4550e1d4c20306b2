/*
 * Lists course entries in a three-column grid, fetched from the presenter one page at a time with
 * a fixed page size. Pull-to-refresh and the adapter's load-more trigger both go through
 * loadCourse. The shared page and isLoadMore fields tell getCOurseList whether to replace the
 * shown items or append to them, and whether to advance the page. Tapping an item asks the
 * presenter for a URL if the user is logged in; the answer arrives in getUrl and opens a web page.
 * Otherwise the login screen opens.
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
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.sec.OucTushuguanAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.mvp.tushuguan.OucTushugaunPresenter;
import com.prinerel.lifelong.education.mvp.tushuguan.OucTushuguanView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

public class OucTushuguanActivity extends MvpActivity<OucTushugaunPresenter> implements OucTushuguanView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_study;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    OucTushuguanAdapter courseAdapter;
    /**
     * Next page to request. It starts at 1 and only advances after a full page has arrived.
     */
    private int page = 1;//页码值
    private int limit = 10;//每页几条数据
    /**
     * Must be set before each request, because getCOurseList reads it when the reply comes back.
     */
    private boolean isLoadMore = false;//true 是加载更多 false 是刷新 默认false

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_tushuguan);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
        initAdapter();
    }

    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new GridLayoutManager(this, 3));
        // Puts 20 dp of spacing, converted to pixels, between items of the grid; the 3 passed here
        // matches the span count of the layout manager above.
        recyclerView_study.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(this, 20), DensityUtil.dp2px(this, 20)));
        // Starts with no data; the first page is put in through setNewData.
        courseAdapter = new OucTushuguanAdapter(null, "");
        recyclerView_study.setAdapter(courseAdapter);
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raising the flag first makes the reply get appended after the items already
                // shown instead of replacing them.
                isLoadMore = true;
                loadCourse();
            }
        }, recyclerView_study);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page loaded so
                // far.
                OucCourseBean bean = courseAdapter.getData().get(position);
                if (OucUser.getInstance().isLogin()) {
                    mvpPresenter.getUrl(bean.getId());
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
            }
        });
    }

    private void initView() {
        title.setText("图书馆");
        loadCourse();//页面初始化的时候获取数据
    }

    @Override
    protected OucTushugaunPresenter createPresenter() {
        return new OucTushugaunPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Both fields are reset before the request so that the reply replaces the whole list,
        // starting again from page 1.
        isLoadMore = false;
        page = 1;
        loadCourse();
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        loadCourse();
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

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getCOurseList(OucCourseListBean courseList) {
        // The spinner is stopped whichever way the request was started.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // If the reply has no list, nothing else changes: the page number and the adapter's
        // load-more state stay as they were.
        if (courseList.getPageListInfos() != null) {
            if (!isLoadMore) {
                courseAdapter.setNewData(courseList.getPageListInfos());
            } else {
                courseAdapter.addData(courseList.getPageListInfos());
            }
            // A short page marks the end. With limit 10, a reply of 7 items ends loading and
            // leaves page unchanged; a reply of 10 moves page from 1 to 2 and allows the next
            // load-more.
            if (courseList.getPageListInfos().size() < limit) {
                courseAdapter.loadMoreEnd(true);
            } else {
                page++;
                courseAdapter.loadMoreComplete();
            }

        }
    }

    @Override
    public void getUrl(String url) {
        CommonWebActivity.startActivity(this, "", url);
    }

    private void loadCourse() {
        mvpPresenter.getCourseList(page, limit);
    }
}
