/*
 * Lists announcements page by page, with pull-to-refresh and load-more. Each request carries the
 * tenant id from the intent extra "TenantId", plus the current page and limit. Replies come back
 * through getHomeNoticeList, which replaces or appends items according to isLoadMore and advances
 * page only after a full page. pendingRequests goes up with each request and down in hideLoading,
 * and a pull-to-refresh is dropped while it is above zero. Tapping an item opens
 * OucNoticeDetailActivity with that notice's id.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucHomeNoticeAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucHomeNoticeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;
import com.prinerel.lifelong.education.mvp.noticelist.OucNoticeListPresenter;
import com.prinerel.lifelong.education.mvp.noticelist.OucNoticeListView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;

/**
 * description:通知公告列表
 */
public class OucNoticeListActivity extends MvpActivity<OucNoticeListPresenter> implements OucNoticeListView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_study;
    OucHomeNoticeAdapter noticeAdapter;

    /**
     * Next page to request, starting at 1. It goes up after each full page and is reset to 1 on
     * refresh.
     */
    private int page = 1;
    /**
     * Page size; a reply with fewer items than this ends load-more.
     */
    private int limit = 10;
    /**
     * Decides whether the next reply replaces the list (false) or is appended to it (true); it is
     * set before each call to loadCourse.
     */
    private boolean isLoadMore = false;
    /**
     * Sent with every list request; null if the starting intent lacks the extra.
     */
    private String tenantId = "";
    /**
     * Requests sent whose reply has not yet come back.
     */
    private int pendingRequests = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_list_notice);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);

        // initView sends the first request, and the adapter that receives its reply is created
        // right after in initAdapter.
        initView();
        initAdapter();


    }


    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new NoScrollLinearLayoutManager(this));
        noticeAdapter = new OucHomeNoticeAdapter(null);
        recyclerView_study.setAdapter(noticeAdapter);

        // Bound to recyclerView_study so the adapter fires it when the end of the list is reached;
        // it marks the next reply as an append.
        noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                loadCourse();
            }
        },recyclerView_study);

        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data by position, and only its id is passed
                // on, under the key the detail screen reads.
                OucHomeNoticeBean bean = (OucHomeNoticeBean)adapter.getData().get(position);
                Bundle bundle =new Bundle();
                bundle.putString("noticeId",bean.getId());
                startActivity(OucNoticeDetailActivity.class,bundle);

            }
        });
    }

    private void initView() {
        title.setText("通知公告");
        tenantId = getIntent().getStringExtra("TenantId");
        loadCourse();

    }

    @Override
    protected OucNoticeListPresenter createPresenter() {
        return new OucNoticeListPresenter(this);
    }

    @Override
    public void onRefresh() {
        // While any request is still outstanding, the refresh spinner is stopped at once and no
        // new request is sent, so a refresh never overlaps an in-flight page load.
        if (pendingRequests > 0) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // A refresh that goes ahead restarts from page 1 and replaces the list.
        isLoadMore = false;
        page = 1;
        loadCourse();
    }

    @Override
    public void onLoadMoreRequested() {
        // Same behaviour as the anonymous load-more listener registered in initAdapter.
        isLoadMore = true;
        loadCourse();
    }



    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Floored at zero, so an extra hideLoading call cannot push the count below zero.
        if (pendingRequests > 0) {
            pendingRequests--;
        }
    }

    @Override
    public void getDataFail(String errorMsg) {
        // Stops whichever indicator is active. page is not advanced on failure, so the next
        // attempt asks for the same page again.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (noticeAdapter.isLoading()) {
            noticeAdapter.loadMoreFail();
        }
    }

    @Override
    public void getHomeNoticeList(OucHomeNoticeListBean bean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null list leaves the adapter as it was, and a load-more request is ended.
        if (bean.getPageListInfos() != null) {
            if (!isLoadMore) {
                noticeAdapter.setNewData(bean.getPageListInfos());

            } else {
                noticeAdapter.addData(bean.getPageListInfos());
            }
            // Example with limit 10: a reply of 7 items ends load-more for good, while a reply of
            // 10 moves page from 1 to 2 and lets the next scroll fetch page 2. If the last page
            // holds exactly 10 items, one more request is needed, and it returns fewer items.
            if (bean.getPageListInfos().size() < limit) {
                noticeAdapter.loadMoreEnd(true);
            } else {
                page++;
                noticeAdapter.loadMoreComplete();
            }
        } else if (isLoadMore) {
            noticeAdapter.loadMoreEnd(true);
        }

    }

    @Override
    public void getHomeNoticeDetail(OucHomeNoticeBean bean) {

    }

    private void loadCourse() {
        // Counted before the call, so onRefresh treats the request as outstanding until
        // hideLoading lowers the count.
        pendingRequests++;
        mvpPresenter.getHomeNoticelist(tenantId,page, limit);
    }
}
