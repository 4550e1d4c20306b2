/*
 * Shows the paged comments for one course and lets the user post, like and delete comments, all
 * through OucCommentPresenter. onCreateView inflates once, registers on the default EventBus,
 * binds views, reads courseId from the host activity's intent and asks for page 1; onDestroy
 * unregisters. Each list reply first posts a CountEvent with the total, then replaces or extends
 * the rows according to isLoadMore, raising page only while more pages remain. After a post, a
 * delete or an OucCommentSuccessEvent, the list reloads from page 1 two seconds later.
 */
package com.prinerel.lifelong.education.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseCommentFragment extends MvpFragment<OucCommentPresenter>
        implements OucCommentView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    MsgView msgView;
    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Root view cached so later onCreateView calls skip inflation, bus registration and the first
     * request.
     */
    private View view;
    OucCommentAdapter adapter;
    /**
     * True while the outstanding request is a load-more; every reload path sets it back to false
     * together with page = 1.
     */
    private boolean isLoadMore = false;
    /**
     * Next page to request, starting at 1; raised only when a reply reports further pages.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Filled from the activity's "courseId" extra and used for both listing and creating comments.
     */
    private String courseId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OucCommentPresenter createPresenter() {
        return new OucCommentPresenter(this);
    }

    /**
     * The count event is posted before anything else, so listeners get the total on every reply,
     * empty and load-more ones included; getTotal is called on listBean, so it must not be null.
     */
    @Override
    public void getCommentList(OucCommentListBean listBean) {

        EventBus.getDefault().post(new CountEvent(listBean.getTotal()));

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null list shows the empty layout only for a first page; for a load-more the adapter is
        // left untouched.
        if (listBean.getPageListInfos() == null) {
            if (!isLoadMore) {
                View emptyview = getLayoutInflater().inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(emptyview);
            }
        } else {
            if (!isLoadMore) {
                adapter.setNewData(listBean.getPageListInfos());
            } else {
                adapter.addData(listBean.getPageListInfos());
            }
            // Example: pageNum 2 of pageCount 4 moves page to 3 and keeps load-more open; pageNum
            // 4 of 4 ends it with loadMoreEnd(true).
            if (listBean.getPageNum() < listBean.getPageCount()) {
                page++;
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Clears the input right away, then two seconds later reloads from page 1 so the list is
     * replaced, not appended.
     */
    @Override
    public void createComment(OucCommentDetailBean bean) {
        ToastTool.showToast("评论成功", Toast.LENGTH_LONG);
        et_content.setText("");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = false;
                page = 1;
                loadData();
            }
        }, 2000);
    }

    /**
     * Copies the like flag and count from the reply onto each loaded row with the same id, then
     * redraws the whole list; no reload is made, so other rows keep their values.
     */
    @Override
    public void dingCOmment(OucCommentDetailBean bean) {

        for (OucCommentDetailBean detailBean : adapter.getData()) {
            if (detailBean.getId().equals(bean.getId())) {
                detailBean.setHasRating(bean.isHasRating());
                detailBean.setDingNum(bean.getDingNum());
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Same delayed first-page reload as after posting, so the deleted row drops out of the
     * replaced list.
     */
    @Override
    public void deleteCOmment() {
        ToastTool.showToast("评论已删除", Toast.LENGTH_LONG);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = false;
                page = 1;
                loadData();
            }
        }, 2000);
    }

    /**
     * Footer failure is keyed on isLoadMore; initView sends the first request before
     * initRecycleview creates the adapter, which is why adapter is null-checked.
     */
    @Override
    public void getDataFail(String string) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore && adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_courses_comment, container, false);
        // Registration happens only on the first inflation, since later calls return early;
        // onDestroy balances it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        initView();
        initRecycleview();
        return view;
    }

    /**
     * Unregisters only when registered, so it has no effect if onCreateView never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        // Read from the host activity's intent, not the fragment's arguments, so the activity must
        // carry a "courseId" extra.
        courseId = getActivity().getIntent().getStringExtra("courseId");
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Connects the refresh layout and list to this fragment's listeners and creates the adapter
     * with no data.
     */
    private void initRecycleview() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OucCommentAdapter(null);
        adapter.setOnLoadMoreListener(this, recyclerView_study);
        recyclerView_study.setAdapter(adapter);

        // A whole-row tap opens the reply thread, passing the row bean as a Serializable extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                OucCommentDetailBean bean = (OucCommentDetailBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("OucCommentDetailBean", bean);
                startActivity(OucSecondCommentActivity.class, bundle);
            }
        });
        // The reply count opens the same thread screen; like and delete need a logged-in user and
        // open the login screen otherwise. Their replies arrive in dingCOmment and deleteCOmment.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                OucCommentDetailBean bean = (OucCommentDetailBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_replay_numm) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OucCommentDetailBean", bean);
                    startActivity(OucSecondCommentActivity.class, bundle);
                }
                if (view.getId() == R.id.llay_like) {
                    if (OucUser.getInstance().isLogin()) {
                        mvpPresenter.dingComment(bean.getId());
                    } else {
                        startActivity(OucLoginWebviewActivity.class);
                    }
                }
                if (view.getId() == R.id.tv_delete) {
                    if (OucUser.getInstance().isLogin()) {
                        mvpPresenter.deleteComment(bean.getId());
                    } else {
                        startActivity(OucLoginWebviewActivity.class);
                    }
                }
            }

        });
    }

    /**
     * Sends the current page unchanged, so callers set page and isLoadMore first; does nothing
     * until the presenter exists.
     */
    public void loadData() {

        if (mvpPresenter != null) {
            mvpPresenter.getCommentList("Course", courseId, page, limit);

        }
    }

    /**
     * Pull-to-refresh restarts at page 1 so the reply replaces the list.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        loadData();
    }

    /**
     * Asks for page as the last successful reply left it; after page 1 of 4 that is 2.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        loadData();
    }

    /**
     * Posts only for a logged-in user whose text is non-blank after trimming; blank text shows a
     * prompt toast, and a logged-out user goes to the login screen.
     */
    @OnClick({R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (OucUser.getInstance().isLogin()) {
                    String content = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastTool.showToast("请输入评论内容", Toast.LENGTH_SHORT);
                    } else {
                        mvpPresenter.createComment("Course", courseId, "Video", content);
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN and, like createComment, waits two
     * seconds before reloading page 1; each event received schedules its own reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucCommentSuccessEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = false;
                page = 1;
                loadData();
            }
        }, 2000);
    }
}
