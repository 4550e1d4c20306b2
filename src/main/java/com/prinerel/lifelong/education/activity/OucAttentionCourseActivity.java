/*
 * Shows, in a two-column grid, the courses tied to one followed keyword passed in the "Searchkey"
 * extra, and lets the user follow or unfollow that keyword. Course pages are fetched through the
 * presenter with a page counter that getCOurseList advances only after a full page arrives.
 * Swipe-to-refresh and the adapter's load-more callback set isLoadMore, which decides whether the
 * next result replaces or extends the list. Follow state comes back through isAttention, which
 * shows exactly one of the two follow buttons, and successAttention asks for that state again
 * after a change.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.mvp.tag.OucTagCoursesPresenter;
import com.prinerel.lifelong.education.mvp.tag.OucTagCoursesView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

public class OucAttentionCourseActivity extends MvpActivity<OucTagCoursesPresenter> implements OucTagCoursesView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_course;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.llay_AddAttention)
    LinearLayout llay_AddAttention;
    @BindView(R.id.llay_cancleAttention)
    LinearLayout llay_cancleAttention;
    OucHomeCourseAdapter courseAdapter;
    /**
     * True while the pending request came from the load-more callback; getCOurseList reads it to
     * append instead of replace, and onRefresh clears it.
     */
    private boolean isLoadMore = false;
    /**
     * One-based number of the next page to request; it grows only after a full page arrives and
     * goes back to 1 on refresh.
     */
    private int page = 1;
    /**
     * Page size sent with every request, and also the threshold that marks the last page.
     */
    private int limit = 10;

    protected String searchKey = "";

    private boolean isAttention = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_attention_course);
        // Binding must follow setContentView and come before the status bar call and initView,
        // since both use the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected OucTagCoursesPresenter createPresenter() {
        return new OucTagCoursesPresenter(this);
    }

    private void initView() {
        // The keyword drives the title, the course query and every follow call; if the extra is
        // absent it is null and passed on as is.
        searchKey = getIntent().getStringExtra("Searchkey");
        tv_title.setText(searchKey);
        initCourseAdapter();
        // The adapter is built first so the first response has a list to fill; the follow-state
        // query is sent right after the course request.
        loadCourse();
        mvpPresenter.findMyFollow(searchKey);
    }

    private void initCourseAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_course.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView_course.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(this, 20), DensityUtil.dp2px(this, 20)));
        courseAdapter = new OucHomeCourseAdapter(null);
        recyclerView_course.setAdapter(courseAdapter);
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before requesting so the arriving page is appended after the rows already
                // shown.
                isLoadMore = true;
                loadCourse();
            }
        }, recyclerView_course);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so the position matches the shown rows,
                // appended pages included.
                OucCourseBean bean = courseAdapter.getData().get(position);
                OpenCourseUtil.openCourse(OucAttentionCourseActivity.this, bean);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.llay_AddAttention, R.id.llay_cancleAttention})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llay_cancleAttention:
                mvpPresenter.deleteFollow(searchKey);
                break;
            case R.id.llay_AddAttention:
                mvpPresenter.createFollow(searchKey);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getCOurseList(OucCourseListBean bean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null list leaves both the rows and the load-more state unchanged.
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
        }
    }

    @Override
    public void isAttention(boolean isAttention) {
        this.isAttention = isAttention;
        if (isAttention) {
            llay_cancleAttention.setVisibility(View.VISIBLE);
            llay_AddAttention.setVisibility(View.GONE);
        } else {
            llay_AddAttention.setVisibility(View.VISIBLE);
            llay_cancleAttention.setVisibility(View.GONE);
        }
    }

    @Override
    public void successAttention() {
        // The buttons are not flipped locally; the state is queried again so they follow the
        // server's answer.
        mvpPresenter.findMyFollow(searchKey);
    }

    @Override
    public void onRefresh() {
        // Resetting both fields makes the next response replace the list from page 1 instead of
        // appending.
        isLoadMore = false;
        page = 1;
        loadCourse();
    }


    private void loadCourse() {
        // Asks for page number page of size limit, filtered by searchKey; the four empty strings
        // and the final constant are the same on every call.
        mvpPresenter.getAttentionCourseList(page, limit, searchKey, "", "", "", "", "FollowName");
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
