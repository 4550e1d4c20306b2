/*
 * Shows a course's comments as a paged, pull-to-refresh list and offers a collapsible box for
 * posting a new comment. The course id comes from the host activity's intent. Requests go through
 * OucCommentPresenter, and results come back through the OucCommentView callbacks. The fields page
 * and isLoadMore are shared between the refresh path, the load-more path and the list callback.
 * Creating or deleting a comment, or receiving an OucCommentSuccessEvent, reloads the first page
 * after a 2000 ms delay. Every list response also posts a CountEvent carrying the total.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.widget.MsgView;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.OucSecondCommentActivity;
import com.prinerel.lifelong.education.adapter.OucCommentAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucCommentDetailBean;
import com.prinerel.lifelong.education.bean.OucCommentListBean;
import com.prinerel.lifelong.education.event.CountEvent;
import com.prinerel.lifelong.education.event.OucCommentSuccessEvent;
import com.prinerel.lifelong.education.mvp.comment.OucCommentPresenter;
import com.prinerel.lifelong.education.mvp.comment.OucCommentView;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.GridItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondCommentFragment extends MvpFragment<OucCommentPresenter> implements OucCommentView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    MsgView msgView;
    /**
     * Caches the inflated root so later onCreateView calls can return it without inflating,
     * binding or registering again.
     */
    private View view;

    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    OucCommentAdapter adapter;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    /**
     * Tells getCommentList whether to replace or append rows, and tells getDataFail whether to
     * mark the load-more as failed.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number sent to the presenter. It advances only in getCommentList when more
     * pages remain, and is reset to 1 by every full reload.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Replaced in initView by the "courseId" intent extra, which is null if the activity was
     * started without it.
     */
    private String courseId = "";

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.llay_comment_min)
    LinearLayout llay_comment_min;
    @BindView(R.id.rrlay_comment_max)
    RelativeLayout rrlay_comment_max;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected OucCommentPresenter createPresenter() {
        return new OucCommentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // On reuse, the cached view is detached from its old parent, because a view that still has
        // a parent cannot be added to a new container. The early return also avoids a second
        // EventBus registration, which EventBus rejects.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                //把控件从父容器中移除
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_second_comment, container, false);
        EventBus.getDefault().register(this);
        // Binding must happen before initView, which immediately changes the visibility of bound
        // layouts.
        ButterKnife.bind(this, view);
        initView();
        initRecycleview();

        return view;
    }

    private void initView() {
        // Requires the fragment to be attached to an activity whose intent carries "courseId".
        courseId = getActivity().getIntent().getStringExtra("courseId");
        llay_comment_min.setVisibility(View.VISIBLE);
        rrlay_comment_max.setVisibility(View.GONE);
        // The first request uses the field defaults: page 1 and replace mode.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void initRecycleview() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new LinearLayoutManager(getActivity()));
        GridItemDecoration decoration = new GridItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.driver));
        recyclerView_study.addItemDecoration(decoration);
        // Starts with no rows; data arrives later through setNewData or addData in getCommentList.
        adapter = new OucCommentAdapter(null);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        adapter.setOnLoadMoreListener(this, recyclerView_study);
        recyclerView_study.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转页面
                OucCommentDetailBean bean = (OucCommentDetailBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("OucCommentDetailBean", bean);
                startActivity(OucSecondCommentActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OucCommentDetailBean bean = (OucCommentDetailBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_replay_numm://查看回复列表
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("OucCommentDetailBean", bean);
                        startActivity(OucSecondCommentActivity.class, bundle);
                        break;
                    case R.id.llay_like://评论点赞
                        // Liking and deleting require a logged-in user. Otherwise the login page
                        // opens and no request is sent.
                        if (OucUser.getInstance().isLogin()) {
                            mvpPresenter.dingComment(bean.getId());
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case R.id.tv_delete://删除评论
                        if (OucUser.getInstance().isLogin()) {
                            mvpPresenter.deleteComment(bean.getId());
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void getDataFail(String msg) {
        // Stops the refresh spinner. A failed load-more is reported to the adapter, and page is
        // left unchanged, so a retry asks for the same page again.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if (isLoadMore) adapter.loadMoreFail();

    }

    @Override
    public void getCommentList(OucCommentListBean bean) {
        //跟新评论数量
        EventBus.getDefault().post(new CountEvent(bean.getTotal()));
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if (bean.getPageListInfos() != null) {
            if (!isLoadMore) {
                adapter.setNewData(bean.getPageListInfos());
            } else {
                adapter.addData(bean.getPageListInfos());
            }
            // For example, if the response has pageNum 1 and pageCount 3, page becomes 2 and the
            // footer resets. If it has pageNum 3 and pageCount 3, loadMoreEnd(true) stops further
            // requests and hides the end footer.
            if (bean.getPageNum() < bean.getPageCount()) {
                page++;
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            // A null list on a first-page load shows the empty layout. A null list during
            // load-more changes nothing.
            if (!isLoadMore) {
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(view);
            }
        }
    }

    @Override
    public void createComment(OucCommentDetailBean bean) {
        //收起评论输入框
        llay_comment_min.setVisibility(View.VISIBLE);
        rrlay_comment_max.setVisibility(View.GONE);
        //显示提交成功
        ToastTool.showToast("评论成功", Toast.LENGTH_LONG);
        //清空输入框
        et_content.setText("");
        //重新加载数据
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = false;
                page = 1;
                loadData();
            }
        }, 2000);
    }

    @Override
    public void dingCOmment(OucCommentDetailBean bean) {
        // Rows are matched by id with equals, so a row whose getId() is null would throw here.
        // Every matching row gets the new rating state and count, and then the whole list redraws.
        for (OucCommentDetailBean data : adapter.getData()) {
                if (data.getId().equals(bean.getId())) {
                    data.setHasRating(bean.isHasRating());
                    data.setDingNum(bean.getDingNum());
                }
            }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void deleteCOmment() {
        // The deleted comment's id is not passed back, so the list is reloaded from page 1 instead
        // of removing a single row.
        ToastTool.showToast("评论已删除", Toast.LENGTH_LONG);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = false;
                page = 1;
                loadData();
            }
        }, 2000);
    }


    public void loadData() {
        // Silently does nothing if there is no presenter. The "Course" subject type is fixed.
        if (mvpPresenter != null) {
            mvpPresenter.getCommentList("Course", courseId, page, limit);
        }
    }
    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        loadData();
    }
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        loadData();
    }
    @OnClick({R.id.llay_comment_min, R.id.iv_suoxiao, R.id.llay_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_comment_min:
                //展开评论界面
                llay_comment_min.setVisibility(View.GONE);
                rrlay_comment_max.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_suoxiao:
                //缩小评论界面
                llay_comment_min.setVisibility(View.VISIBLE);
                rrlay_comment_max.setVisibility(View.GONE);
                break;
            case R.id.llay_send:
                //提交评论
                if (OucUser.getInstance().isLogin()) {
                    // Trimmed before the check, so input made only of whitespace counts as empty
                    // and sends nothing.
                    String str_content = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(str_content)) {
                        ToastTool.showToast("请输入评论内容", Toast.LENGTH_SHORT);
                    } else {
                        mvpPresenter.createComment("Course", courseId, "Video", str_content);
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucCommentSuccessEvent event) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = false;
                page = 1;
                loadData();
            }
        }, 2000);
    }
}
