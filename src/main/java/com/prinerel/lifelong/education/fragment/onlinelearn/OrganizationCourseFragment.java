/*
 * Lists the courses of one organization, identified by the groupId passed at construction, as a
 * paged, pull-to-refresh list. Every request goes through the presenter's organization-course call
 * with page, limit and groupId. The reply arrives through getPayCourse, which replaces or appends
 * rows and moves the page counter forward; most other view callbacks here are empty. isLoadMore
 * and page carry state between each request and its reply. Login and logout events switch the
 * empty view between a login prompt and the plain empty layout, and sign-in reloads the first
 * page.
 */
package com.prinerel.lifelong.education.fragment.onlinelearn;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizationCourseFragment extends MvpFragment<OucStudyPresenter>
        implements OucStudyView,BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    private View view;
    /**
     * True while the pending request is a load-more. getPayCourse reads it to append instead of
     * replace, and getDataFail reads it to fail the load-more footer.
     */
    private boolean isLoadMore = false;
    /**
     * Page to request next. It is reset to 1 by loadData and incremented only when the reply
     * reports more pages.
     */
    private int page = 1;
    private int limit = 10;
    OucStudyCourseAdapter studyCourseAdapter;
    /**
     * Organization whose courses are listed. It is sent unchanged with every page request from
     * loadData and onLoadMoreRequested.
     */
    private String groupId = "";
    public OrganizationCourseFragment(String groupId) {
          this.groupId = groupId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Sends the first-page request once the activity exists, after onCreateView has built the
        // adapter that getPayCourse fills.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is reused across view recreation: it is detached from any old parent and
        // returned, so registration, binding and adapter setup happen once per instance.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_all_course, container, false);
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
        studyCourseAdapter = new OucStudyCourseAdapter(null);
        studyCourseAdapter.setOnLoadMoreListener(this,recyclerView_study);
        recyclerView_study.setAdapter( studyCourseAdapter);
        // When signed out, the empty view is a login prompt whose login area opens the login web
        // view.
        if (!OucUser.getInstance().isLogin()){
            View errorView = getLayoutInflater().inflate(R.layout.layout_empty_login, null);
             studyCourseAdapter.setEmptyView(errorView);

            RelativeLayout rrlay_login = errorView.findViewById(R.id.rrlay_login);
            rrlay_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(OucLoginWebviewActivity.class);
                }
            });
        }

        studyCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucCompletionBean oucCompletionBean = (OucCompletionBean) adapter.getData().get(position);
                OucCourseBean oucCourseBean = oucCompletionBean.getCourseSummary();
                // Before the course opens, the summary's id is overwritten with the completion
                // record's id and its source type is set to a fixed marker, so OpenCourseUtil
                // receives both through the course bean.
                if (oucCourseBean != null){
                    oucCourseBean.setId(oucCompletionBean.getId());
                    oucCourseBean.setFromType("STYUYLIST");
                    OpenCourseUtil.openStudyCourse(getActivity(),oucCourseBean,oucCompletionBean);
                }

            }
        });

        studyCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OucCompletionBean oucCompletionBean = (OucCompletionBean) adapter.getData().get(position);

                OucCourseBean oucCourseBean = oucCompletionBean.getCourseSummary();
                   // Only the note area reacts, opening a bottom-anchored notes popup for the
                   // summary's current id.
                   if (view.getId() == R.id.llay_note && oucCourseBean != null){ //笔记
                        CourseNotesDialog courseNotesDialog   = new CourseNotesDialog(getActivity(),oucCourseBean.getId());
                        courseNotesDialog.setPopupGravity(Gravity.BOTTOM);
                        courseNotesDialog.showPopupWindow();

                   }
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {
        // A failure stops the refresh spinner and, during load-more, fails the load-more attempt.
        // A failed first-page load keeps the existing rows.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore){
            studyCourseAdapter.loadMoreFail();
        }

    }

    @Override
    public void onRefresh() {
        loadData();
    }
    @Override
    public void getPayCourse(OucCompletionListBean oucCompletionListBean) {
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }

        // A null response or null list on the first page shows the empty view. During load-more it
        // ends load-more.
        if (oucCompletionListBean != null && oucCompletionListBean.getPageListInfos() != null){
            if (!isLoadMore){
                 studyCourseAdapter.setNewData(oucCompletionListBean.getPageListInfos());
            }else {
                 studyCourseAdapter.addData(oucCompletionListBean.getPageListInfos());
            }

            // Example: pageNum 2 with pageCount 5 sets page to 3 and keeps load-more on. pageNum 5
            // with pageCount 5 ends load-more.
            if (oucCompletionListBean.getPageNum() < oucCompletionListBean.getPageCount()){ //判断当前页是否大于总页数
                page++ ;
                studyCourseAdapter.loadMoreComplete();
            }else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        }else {
            if (!isLoadMore) { //非加载更多
                View errorView = getLayoutInflater().inflate(R.layout.layout_empty, null);
                studyCourseAdapter.setEmptyView(errorView);
            } else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        }
   }

    @Override
    public void getNotesList(OucNotesListBean oucNotesListBean) {

    }

    @Override
    public void getCourseList(List<OucCourseBean> courseBeans, OucCompletionListBean oucCompletionListBean) {

    }

    @Override
    public void getSpaceSetting(OucSpaceSettingBean spaceSettingBean) {

    }

    @Override
    public void getOrigization(List<OucOrganizationBean> oucOrganizationBeans) {

    }

    @Override
    public void getCompletionList(OucCompletionListBean oucCompletionListBean) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Set before the request so that getPayCourse appends this page.
        isLoadMore = true;
        mvpPresenter.getorganizationCourse(page,limit,groupId);
    }
    public void loadData(){
        isLoadMore = false;
        // A refresh or reload starts over from the first page and replaces the rows.
        page = 1;
        mvpPresenter.getorganizationCourse(page,limit,groupId);
    }

    private void initView() {

    }
    /**
     * Runs on the main thread because it changes the adapter's empty view and starts a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final OucLoginSuccessEvent event) {
         loginSuccessView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final OucLoginOutEvent event) {
        logoutInitView();

    }


    public void logoutInitView(){
        // Skipped when no adapter exists yet. Clearing the rows makes the login prompt show as the
        // empty view.
        if (studyCourseAdapter != null) {
            studyCourseAdapter.setNewData(null);
            View errorView = getLayoutInflater().inflate(R.layout.layout_empty_login, null);
            studyCourseAdapter.setEmptyView(errorView);

            RelativeLayout rrlay_login = errorView.findViewById(R.id.rrlay_login);
            rrlay_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(OucLoginWebviewActivity.class);
                }
            });
        }
    }

    public void loginSuccessView(){
        // Restores the plain empty layout before reloading, so an empty result after sign-in no
        // longer shows the login prompt.
        View errorView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        studyCourseAdapter.setEmptyView(errorView);
        loadData();
    }
}
