/*
 * Shows the signed-in user's study-completion records as a paged, pull-to-refresh list. loadData
 * resets to page 1 and onLoadMoreRequested asks the presenter for the current page. The reply
 * arrives through getCompletionList or getCourseList, which replace the rows on a first-page load
 * or append them during load-more, then either move the page forward or end load-more. The
 * isLoadMore flag and the page counter are the state shared between each request and its reply.
 * Login and logout events, delivered on the main thread, switch the empty view between a login
 * prompt and the plain empty layout.
 */
package com.prinerel.lifelong.education.fragment.onlinelearn;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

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

public class AllCourseFragment extends MvpFragment<OucStudyPresenter>
        implements OucStudyView,BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    private View view;
    /**
     * True while the pending request is a load-more. The reply handlers read it to choose between
     * appending and replacing rows, and getDataFail reads it to decide whether to fail the
     * load-more footer.
     */
    private boolean isLoadMore = false;
    /**
     * Page to request next. loadData resets it to 1, and it is incremented only after a reply
     * shows that more pages remain.
     */
    private int page = 1;
    /**
     * Page size sent with every request. getCourseList also compares the returned course count
     * against it to find the last page.
     */
    private int limit = 10;
    OucStudyCourseAdapter studyCourseAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected OucStudyPresenter createPresenter() {
        return new OucStudyPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sends the first-page request once the host activity exists, which is after onCreateView
        // has bound the views and built the adapter that the reply handlers use.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. A later call detaches it from its old
        // parent and returns it unchanged, so EventBus registration, binding and adapter setup run
        // once per fragment instance.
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
        // Starts with no rows. Data comes only from setNewData or addData in the reply handlers.
        studyCourseAdapter = new OucStudyCourseAdapter(null);
        studyCourseAdapter.setOnLoadMoreListener(this,recyclerView_study);
        recyclerView_study.setAdapter( studyCourseAdapter);
        // When signed out, the empty view is a login prompt, and tapping its login area opens the
        // login web view. loginSuccessView later replaces this prompt with the plain empty layout.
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
                // Each row holds an OucCompletionBean. A record without a course summary ignores
                // the tap.
                OucCompletionBean oucCompletionBean = (OucCompletionBean) adapter.getData().get(position);
                OucCourseBean oucCourseBean = oucCompletionBean.getCourseSummary();

                if (oucCourseBean != null){
                    // A course marked deleted only shows a toast. Any other course is opened
                    // together with its completion record.
                    if (oucCourseBean.isDelete()){
                        ToastTool.showToast("课程已下架,该内容暂时无法收听~",Toast.LENGTH_SHORT);
                    }else {
                        OpenCourseUtil.openStudyCourse(getActivity(),oucCourseBean,oucCompletionBean);
                    }
                }

            }
        });

        studyCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OucCompletionBean oucCompletionBean = (OucCompletionBean) adapter.getData().get(position);

                OucCourseBean oucCourseBean = oucCompletionBean.getCourseSummary();
                   // Only taps on a row's note area are handled, and they open a bottom-anchored
                   // notes popup for that course.
                   if (view.getId() == R.id.llay_note && oucCourseBean != null){ //笔记
                        // This reads getCourseSummary().getId() only after the same null check the
                        // item click uses.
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
        // Any failure stops the refresh spinner. During load-more it also marks the load-more
        // attempt as failed. A first-page failure leaves the current rows in place.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore){
            studyCourseAdapter.loadMoreFail();
        }

    }

    @Override
    public void onRefresh() {
        // Pulling down restarts from page 1, so the reply replaces the list.
        loadData();
    }

    @Override
    public void getPayCourse(OucCompletionListBean oucCompletionListBean) {

    }

    @Override
    public void getSpaceSetting(OucSpaceSettingBean spaceSettingBean) {

    }

    @Override
    public void getOrigization(List<OucOrganizationBean> oucOrganizationBeans) {

    }

    @Override
    public void getCompletionList(OucCompletionListBean oucCompletionListBean) {
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }

        if (oucCompletionListBean.getPageListInfos() != null){
            if (!isLoadMore){
                studyCourseAdapter.setNewData(oucCompletionListBean.getPageListInfos());
            }else {
                studyCourseAdapter.addData(oucCompletionListBean.getPageListInfos());
            }

            // Example: pageNum 1 with pageCount 3 moves page to 2 and keeps load-more on. pageNum
            // 3 with pageCount 3 ends load-more.
            if (oucCompletionListBean.getPageNum() < oucCompletionListBean.getPageCount()){ //判断当前页是否大于总页数
                page++ ;
                studyCourseAdapter.loadMoreComplete();
            }else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        }else {
            // The empty view is swapped in only on the first-page load. A load-more that returns
            // no list ends load-more.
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
    public void getCourseList(List<OucCourseBean> courseBeans,OucCompletionListBean  oucCompletionListBean) {
        // Attaches each course to every completion record whose course id equals that course's id.
        // A record with no match is left without a new course bean.
        for (OucCompletionBean oucCompletionBean: oucCompletionListBean.getPageListInfos()){
            for (OucCourseBean oucCourseBean:courseBeans){
                        if (oucCompletionBean.getCourseId().equals(oucCourseBean.getId())){
                            oucCompletionBean.setCourseBean(oucCourseBean);
                        }
            }
        }

        if (!isLoadMore){
            studyCourseAdapter.setNewData(oucCompletionListBean.getPageListInfos());
        }else {
            studyCourseAdapter.addData(oucCompletionListBean.getPageListInfos());
        }
        // A batch shorter than limit is treated as the last page. Example: with limit 10, a batch
        // of 7 courses ends load-more, while 10 courses move page forward and allow another
        // request.
        if (courseBeans.size() < limit) {
            studyCourseAdapter.loadMoreEnd(true);
        } else {
            page++;
            studyCourseAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is set before the request so that the reply appends instead of replacing.
        isLoadMore = true;
        mvpPresenter.getCompletionList(page,limit);
    }
    public void loadData(){
        // Clearing the flag also covers a refresh that follows a load-more, so the next reply
        // replaces the rows.
        isLoadMore = false;
        page = 1;
        mvpPresenter.getCompletionList(page,limit);
    }

    private void initView() {

    }
    /**
     * Handlers run on the main thread because they change adapter and view state.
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
        // The null check covers an event that arrives before onCreateView has built the adapter.
        // Clearing the rows makes the login prompt visible as the empty view.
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
