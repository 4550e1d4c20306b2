/*
 * Lists the tags the user follows, twenty per page, in a single column with a drawable divider
 * between rows. Tapping a row opens OucAttentionCourseActivity with the tag's dependent name under
 * the "Searchkey" extra, which that screen reads as its keyword. The cancel button inside a row
 * asks the presenter to drop that follow by id, name and type. Paging works as in the course
 * screen: isLoadMore chooses replace or append, page advances only after a full page, and a
 * positive isAttention callback reloads from page 1.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucMineTagAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucListDependentBean;
import com.prinerel.lifelong.education.bean.OucTagListBean;
import com.prinerel.lifelong.education.mvp.taglist.OucTagListPresenter;
import com.prinerel.lifelong.education.mvp.taglist.OucTagListView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridItemDecoration;

public class OucAttentionTagsActivity extends MvpActivity<OucTagListPresenter> implements OucTagListView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.recyclerView_tags)
    RecyclerView recyclerView_tags;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView title;
    /**
     * Holds followed tags despite its name; its rows are OucListDependentBean items.
     */
    OucMineTagAdapter courseAdapter;
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Twenty rows per request; a response with fewer rows is taken as the last page.
     */
    private int limit = 20;

    private boolean isAttention = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_attention_tags);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected OucTagListPresenter createPresenter() {
        return new OucTagListPresenter(this);
    }

    private void initView() {
        // Fixed title; this screen reads no extras.
        title.setText("我的关注");
        initCourseAdapter();
        loadCourse();
    }

    private void initCourseAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_tags.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by the divider drawable set on this decoration.
        GridItemDecoration decoration = new GridItemDecoration(this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.driver));
        recyclerView_tags.addItemDecoration(decoration);
        courseAdapter = new OucMineTagAdapter(null);
        recyclerView_tags.setAdapter(courseAdapter);
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                loadCourse();
            }
        }, recyclerView_tags);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter handed to the callback, which is courseAdapter, so position
                // indexes the shown data.
                OucListDependentBean bean = (OucListDependentBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The key must match what OucAttentionCourseActivity reads, or that screen gets a
                // null keyword.
                bundle.putString("Searchkey", bean.getDependent().getDependentName());
                startActivity(OucAttentionCourseActivity.class, bundle);
            }
        });
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OucListDependentBean bean = (OucListDependentBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Only the cancel view is handled; child clicks with any other id fall
                    // through.
                    case R.id.llay_cancle_tags:
                        // Id, name and type all come from the row's dependent; nothing here
                        // removes the row, so it stays until a reload brings a new list.
                        mvpPresenter.deleteFollow(bean.getDependent().getDependentId(), bean.getDependent().getDependentName(), bean.getDependent().getDependentType());

                        break;
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void geTagsList(OucTagListBean bean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (bean.getPageListInfos() != null) {
            if (!isLoadMore) {
                courseAdapter.setNewData(bean.getPageListInfos());
            } else {
                courseAdapter.addData(bean.getPageListInfos());
            }

            if (bean.getPageListInfos().size() < limit) {
                courseAdapter.loadMoreEnd(true);

            } else {
                page++;
                courseAdapter.loadMoreComplete();
            }
        } else if (isLoadMore) {
            courseAdapter.loadMoreEnd(true);
        }

    }

    @Override
    public void isAttention(boolean isAttention) {
        this.isAttention = isAttention;
        if (isAttention) {
            isLoadMore = false;
            page = 1;
            loadCourse();
        }
    }


    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        loadCourse();
    }


    private void loadCourse() {
        // Asks for page number page of size limit, with both remaining filters left empty.
        mvpPresenter.getTagListList(page, limit, "", "");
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
        if (isLoadMore) {
            courseAdapter.loadMoreFail();
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
