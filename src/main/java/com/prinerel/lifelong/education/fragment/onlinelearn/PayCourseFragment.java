/*
 * Shows the signed-in user's course completion records as a pull-to-refresh list, fetched page by
 * page through OucStudyPresenter.getPayCourse. loadData resets to page 1 and requests it, while
 * the adapter's load-more callback asks for the current page with isLoadMore set. The presenter
 * answers through getPayCourse or getDataFail, and these use isLoadMore to decide whether to
 * replace or append rows and whether to advance page. EventBus login and logout events swap the
 * empty view, then reload or clear the list. The root view is cached in view, so binding, adapter
 * setup and EventBus registration happen only on the first inflation.
 */
package com.prinerel.lifelong.education.fragment.onlinelearn;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.OucStudyCourseAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucCompletionBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;
import com.prinerel.lifelong.education.dialog.CourseNotesDialog;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.mvp.study.OucStudyPresenter;
import com.prinerel.lifelong.education.mvp.study.OucStudyView;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayCourseFragment extends MvpFragment<OucStudyPresenter> implements OucStudyView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    OucStudyCourseAdapter studyCourseAdapter;
    private View view;
    /**
     * Tells the response callbacks whether the request in flight was a load-more, whose rows are
     * appended, or a first-page load, whose rows replace the list. onLoadMoreRequested sets it to
     * true and loadData sets it to false.
     */
    private boolean isLoadMore = false;
    /**
     * Next page to request, starting at 1. It is raised only when a response reports that more
     * pages remain.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, after onCreateView has bound the views and built the adapter
        // that the response callbacks write to.
        loadData();


    }
    @Override
    protected OucStudyPresenter createPresenter() {
        return new OucStudyPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view inflated earlier is detached from its old parent and returned as is. A view may
        // have only one parent, and adding it to the new container while still attached throws.
        // This also keeps the list, the adapter and the EventBus registration.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_all_course, container, false);
        // Registration sits inside the first-inflation path, so the fragment registers only once.
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        initView();
        initAdapter();
        return view;
    }

    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data. Rows arrive through getPayCourse.
        studyCourseAdapter = new OucStudyCourseAdapter(null);
        // When the list scrolls to its end, the adapter calls this fragment's onLoadMoreRequested.
        studyCourseAdapter.setOnLoadMoreListener(this, recyclerView_study);
        recyclerView_study.setAdapter(studyCourseAdapter);
        //判断用户是否登录，设置emptyview
        if (!OucUser.getInstance().isLogin()) {
            // For a signed-out user, the empty view is a login prompt whose rrlay_login area opens
            // the login screen. The adapter shows it only while it holds no rows.
            View view = getLayoutInflater().inflate(R.layout.layout_empty_login, null);
            studyCourseAdapter.setEmptyView(view);
            RelativeLayout rrLayLogin = view.findViewById(R.id.rrlay_login);
            rrLayLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(OucLoginWebviewActivity.class);
                }
            });
        }
        studyCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data list is untyped here, and each row in it is an
                // OucCompletionBean.
                OucCompletionBean oucCompletionBean = (OucCompletionBean) adapter.getData().get(position);
                OucCourseBean courseSummary = oucCompletionBean.getCourseSummary();
                if (courseSummary != null) {
                    // The summary gets the completion's course id before it is checked or passed
                    // on, so the course that opens carries that id.
                    courseSummary.setId(oucCompletionBean.getCourseId());
                    // For a delisted course, a short toast is shown and nothing opens.
                    if (courseSummary.isDelete()) {
                        ToastTool.showToast("课程已下架,该内容暂时无法收听~", Toast.LENGTH_SHORT);
                        return;
                    }
                    OpenCourseUtil.openStudyCourse(getActivity(), courseSummary, oucCompletionBean);
                }
            }
        });
        studyCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with no summary is ignored here, as in onItemClick.
                OucCourseBean courseSummary = ((OucCompletionBean) adapter.getData().get(position)).getCourseSummary();
                if (courseSummary == null) {
                    return;
                }
                // Only the notes child view is handled. Clicks on any other child id fall through
                // and do nothing.
                switch (view.getId()) {
                    case R.id.llay_note:
                        // Opens the notes popup for this course's id, anchored at the bottom of
                        // the screen.
                        CourseNotesDialog courseNotesDialog = new CourseNotesDialog(getActivity(), courseSummary.getId());
                        courseNotesDialog.setPopupGravity(Gravity.BOTTOM);
                        courseNotesDialog.showPopupWindow();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void getCompletionList(OucCompletionListBean bean) {

    }

    @Override
    public void getDataFail(String message) {
        // On failure the spinner is stopped and a failed load-more is reported to the adapter.
        // page and the list are left as they were, so a retry asks for the same page.
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        if (isLoadMore)
            studyCourseAdapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void getPayCourse(OucCompletionListBean bean) {
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        // A null page list ends a pending load-more. Only a non-load-more response swaps in the
        // plain empty view.
        if (bean.getPageListInfos() != null) {
            if (!isLoadMore) {
                //刷新
                studyCourseAdapter.setNewData(bean.getPageListInfos());
            } else {
                studyCourseAdapter.addData(bean.getPageListInfos());
            }
            // For example, pageNum 1 of pageCount 3 moves page to 2 and keeps load-more active.
            // pageNum 3 of 3 ends load-more, so the list asks for nothing further until the next
            // loadData.
            if (bean.getPageNum() < bean.getPageCount()) {
                page++;
                studyCourseAdapter.loadMoreComplete();
            } else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        } else {
            if (!isLoadMore) {
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                studyCourseAdapter.setEmptyView(view);
            } else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        }
    }
    @Override
    public void getCourseList(List<OucCourseBean> courseBeans, OucCompletionListBean bean) {

    }

    @Override
    public void getOrigization(List<OucOrganizationBean> organizationBeans) {

    }

    @Override
    public void getSpaceSetting(OucSpaceSettingBean spaceSettingBean) {

    }

    @Override
    public void getNotesList(OucNotesListBean bean) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current value of page, which getPayCourse has already moved past the last
        // page shown.
        isLoadMore = true;
        mvpPresenter.getPayCourse(page, limit);
    }

    private void initView() {
    }


    public void loadData() {
        // After three pages have loaded, page may be 3 or 4. It goes back to 1 here, and clearing
        // isLoadMore makes the response replace the rows instead of appending them.
        isLoadMore = false;
        page = 1;
        mvpPresenter.getPayCourse(page, limit);
    }

    /**
     * ThreadMode.MAIN delivers both login events on the main thread, so the handlers can touch the
     * adapter and views whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginSuccessEvent oucLoginSuccessEvent) {
        loginSuccessView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginOutEvent oucLoginOutEvent) {
        logoutInitView();
    }

    public void logoutInitView() {
        // The adapter is null until the view has first been created, and then there is nothing to
        // reset. Otherwise the rows are cleared and the same login prompt that initAdapter
        // installs is shown again.
        if (studyCourseAdapter != null) {
            studyCourseAdapter.setNewData(null);
            View view = getLayoutInflater().inflate(R.layout.layout_empty_login, null);
            studyCourseAdapter.setEmptyView(view);
            RelativeLayout rrLayLogin = view.findViewById(R.id.rrlay_login);
            rrLayLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(OucLoginWebviewActivity.class);
                }
            });
        }
    }

    public void loginSuccessView() {
        // The login prompt is swapped for the plain empty view before reloading. That way a
        // signed-in user with no records is not offered login.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        studyCourseAdapter.setEmptyView(view);
        loadData();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
