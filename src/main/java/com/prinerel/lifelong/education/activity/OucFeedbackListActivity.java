/*
 * Lists feedback entries page by page through OucShowFeedBackPresenter, which answers through
 * getFeedbackList or getDataFail. page and limit hold the next request's position and size.
 * isLoadMore tells the callbacks whether a response comes from the first load or a
 * pull-to-refresh, which replace the list, or from a scroll-triggered load-more, which appends to
 * it. A full page advances page; a short or empty page ends load-more. Tapping an entry opens
 * OucFeedbackDetailActivity with that entry passed as a Serializable.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucFeedBackAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucShowFeedbackListBean;
import com.prinerel.lifelong.education.mvp.showfeedback.OucShowFeedBackPresenter;
import com.prinerel.lifelong.education.mvp.showfeedback.OucShowFeedBackView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

public class OucFeedbackListActivity extends MvpActivity<OucShowFeedBackPresenter> implements OucShowFeedBackView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
@BindView(R.id.recyclerView_course)
RecyclerView recyclerView_course;
@BindView(R.id.refresh_layout)
SwipeRefreshLayout refreshLayout;
    /**
     * False means the next response replaces the list. The load-more listener sets it to true and
     * onRefresh resets it, so the first request from initView runs with it false.
     */
    private boolean isLoadMore = false;
OucFeedBackAdapter adapter;
    /**
     * 1-based index of the page to request next; it only grows after a full page arrives.
     */
    private int page=1;
    /**
     * Page size; any response with fewer items than this is treated as the last page.
     */
    private int limit=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_feedback_list);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);

        initView();
    }

    @Override
    protected OucShowFeedBackPresenter createPresenter() {
        return new OucShowFeedBackPresenter(this);
    }

    private void initView() {
        title.setText("问题反馈");
        // Requests page 1 while isLoadMore is still false, so its result replaces the list.
        mvpPresenter.getCourseList(page,limit);
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        // A one-column grid, which lays items out like a vertical list.
        recyclerView_course.setLayoutManager(new GridLayoutManager(this, 1));
        // Starts with no data; getFeedbackList fills it through setNewData or addData.
        adapter=new OucFeedBackAdapter(null);
        recyclerView_course.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before loadData so getFeedbackList appends the result and getDataFail
                // reports the failure to the load-more footer.
                isLoadMore = true;
                loadData();
            }
        }, recyclerView_course);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucShowFeedbackListBean.ShowFeedBackDetail bean= (OucShowFeedbackListBean.ShowFeedBackDetail) adapter.getData().get(position);

                Bundle bundle=new Bundle();
                // The key must match the one OucFeedbackDetailActivity reads with
                // getSerializableExtra.
                bundle.putSerializable("ShowFeedBackDetail",bean);

                startActivity(OucFeedbackDetailActivity.class,bundle);
            }
        });

    }


    /**
     * Requests whatever page currently holds; callers set isLoadMore, and page when needed, before
     * calling.
     */
    private void loadData() {
        mvpPresenter.getCourseList(page,limit);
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
    public void getDataFail(String mgs) {
        // Clears the spinner and marks a load-more as failed; page is left unchanged, so the next
        // attempt asks for the same page again.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if (isLoadMore) adapter.loadMoreFail();
        Toast.makeText(this, mgs, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void getFeedbackList(OucShowFeedbackListBean bean) {
        // Stops the pull-to-refresh spinner on a successful response; getDataFail stops it on
        // failure.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        // An empty first page clears the list and shows the empty view, while an empty load-more
        // page ends load-more.
        if (bean.getPageListInfos()==null||bean.getPageListInfos().size()<=0) {
            if (!isLoadMore){
                adapter.setNewData(null);
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(view);
            }else {
                adapter.loadMoreEnd(true);
            }
        }else {
            if (!isLoadMore){
                adapter.setNewData(bean.getPageListInfos());
            }else {
                adapter.addData(bean.getPageListInfos());
            }
            // With limit 10, a page of 10 items moves page from 1 to 2 and keeps load-more open,
            // while a page of 7 ends load-more and leaves page as it is.
            if (bean.getPageListInfos().size()<limit){
                adapter.loadMoreEnd(true);
            }else {
                page++;
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 with isLoadMore false, so the response replaces the list and any
        // later load-more starts again from the first page.
        isLoadMore = false;
        page = 1;
        loadData();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
