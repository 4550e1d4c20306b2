/*
 * Shows a paged list of completion certificates for one group, fetched through
 * CertificationTitlePresenter and drawn by an OucCompletionCertifitionAdapter. onCreateView
 * inflates once, binds views, reads groupId and asks for page 1; presenter callbacks then fill the
 * list. The fields page and isLoadMore decide whether a reply replaces or extends the list:
 * loadData resets both for a first page or pull-to-refresh, while onLoadMoreRequested sets
 * isLoadMore and asks for the current page. Tapping a course asks the presenter for its status,
 * and getStatus then opens a detail or a filling screen; tapping an event opens a web page.
 */
package com.prinerel.lifelong.education.fragment;

import android.os.Bundle;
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
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucCompletionCertifitionDetailActivity;
import com.prinerel.lifelong.education.activity.OucFillingCertifitionActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.adapter.OucCompletionCertifitionAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.CompletionCertificateBean;
import com.prinerel.lifelong.education.bean.CompletionCertificateListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitlePresenter;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitleView;

import java.util.List;

/**
 * Implements the presenter's view callbacks and both list listeners itself, so the adapter and
 * refresh layout call back into this instance.
 */
public class CourseCertificationFragment extends MvpFragment<CertificationTitlePresenter> implements CertificationTitleView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    OucCompletionCertifitionAdapter studyCourseAdapter;
    /**
     * Item from the most recent tap; onItemClick sets it before the status request, and getStatus
     * reads it when the reply arrives.
     */
    CompletionCertificateBean completionBean;
    /**
     * Root view cached across onCreateView calls so the layout is inflated, bound and loaded only
     * once per fragment instance.
     */
    private View view;
    /**
     * True while the outstanding request is a load-more, so its result is appended instead of
     * replacing the list.
     */
    private boolean isLoadMore = false;
    /**
     * Next page to request, starting at 1; raised only when a reply reports further pages.
     */
    private int page = 1;
    private int limit = 10;
    private String groupId = "";

    /**
     * initView reads groupId from the bundle set here by calling getString on getArguments()
     * directly, so the fragment needs these arguments.
     */
    public static CourseCertificationFragment newInstance(String groupId) {
        CourseCertificationFragment fragment = new CourseCertificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected CertificationTitlePresenter createPresenter() {
        return new CertificationTitlePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the refresh spinner, then branches on isLoadMore. A null bean or null list shows the
     * empty layout for a first page but marks the footer failed for a load-more; otherwise the
     * rows replace or extend the adapter data.
     */
    @Override
    public void getCertificitionList(CompletionCertificateListBean bean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (bean == null || bean.getPageListInfos() == null) {

            if (!isLoadMore) {
                View emptyview = getLayoutInflater().inflate(R.layout.layout_empty, null);
                studyCourseAdapter.setEmptyView(emptyview);
            } else {
                studyCourseAdapter.loadMoreFail();
            }
        } else {
            if (!isLoadMore) {
                studyCourseAdapter.setNewData(bean.getPageListInfos());
            } else {
                studyCourseAdapter.addData(bean.getPageListInfos());
            }
            // Example: loadData asks for page 1, the reply says pageNum 1 of pageCount 3, so page
            // becomes 2 for the next load-more; a reply of 3 of 3 calls loadMoreEnd(true) and
            // leaves page unchanged.
            if (bean.getPageNum() < bean.getPageCount()) {
                page++;
                studyCourseAdapter.loadMoreComplete();
            } else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Acts on completionBean from the last tap: status "2" opens the detail screen with the id
     * under "CourseId", "1" opens the filling screen with the id and name, and any other value,
     * null included, does nothing.
     */
    @Override
    public void getStatus(String status) {
        if ("2".equals(status)) {
            Bundle bundle = new Bundle();
            bundle.putString("CourseId", completionBean.getId());
            startActivity(OucCompletionCertifitionDetailActivity.class, bundle);
        } else if ("1".equals(status)) {
            Bundle bundle = new Bundle();
            bundle.putString("CourseId", completionBean.getId());
            bundle.putString("courseName", completionBean.getName());
            startActivity(OucFillingCertifitionActivity.class, bundle);
        }
    }

    /**
     * Required by CertificationTitleView; this screen does nothing with it.
     */
    @Override
    public void createCertifition(String message) {

    }

    @Override
    public void getOrigization(List<OucOrganizationBean> bean) {

    }

    /**
     * The spinner is reset, and a failed load-more marks the footer as failed.
     */
    @Override
    public void getDataFail(String string) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Uses the adapter's own load-more state, so a failed first-page request leaves the footer
        // alone; page is unchanged on failure, so the footer's retry asks for the same page again.
        if (studyCourseAdapter.isLoading()) {
            studyCourseAdapter.loadMoreFail();
        }
    }

    /**
     * Asks for page as the last successful reply left it; isLoadMore stays true until loadData
     * resets it.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        mvpPresenter.getorganizationCourse(page, limit, groupId);
    }

    /**
     * Pull-to-refresh goes through loadData, which restarts at page 1 and replaces the list.
     */
    @Override
    public void onRefresh() {
        loadData();
    }


    /**
     * A view that still has a parent cannot be added to a new container, so the cached root is
     * detached before being returned again; only the first call reaches the inflation below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_all_course, container, false);
        // Binding must come first: initView and initAdapter both use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initAdapter();
        return view;
    }

    /**
     * Connects the refresh layout and list to this fragment's listeners and creates the adapter
     * with no data. When nobody is logged in, the empty view becomes a login prompt whose tap
     * opens the login screen.
     */
    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new LinearLayoutManager(getActivity()));
        studyCourseAdapter = new OucCompletionCertifitionAdapter(null);
        studyCourseAdapter.setOnLoadMoreListener(this, recyclerView_study);
        recyclerView_study.setAdapter(studyCourseAdapter);
        if (!OucUser.getInstance().isLogin()) {
            View emptyview = getLayoutInflater().inflate(R.layout.layout_empty_login, null);
            studyCourseAdapter.setEmptyView(emptyview);
            RelativeLayout loginLay = emptyview.findViewById(R.id.rrlay_login);
            //登录页面
            loginLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   startActivity(OucLoginWebviewActivity.class);
                }
            });
        }

        // The tapped item is stored before the presenter call because getStatus needs it when the
        // reply arrives. Type "Course" goes through the status request, "Event" opens its page in
        // CommonWebActivity with an empty title, and any other type does nothing.
        studyCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                completionBean = (CompletionCertificateBean) adapter.getData().get(position);
                if (completionBean.getType().equals("Course")) {
                    mvpPresenter.getStatus(completionBean.getId());
                } else if (completionBean.getType().equals("Event")) {
                    //活动详情
                    String url = "https://courses.example/Event/" + completionBean.getId();
                    CommonWebActivity.startActivity(getActivity(), "", url);
                }

            }

        });
    }

    /**
     * Runs once per instance, because later onCreateView calls return the cached view before
     * reaching it.
     */
    private void initView() {
        groupId = getArguments().getString("groupId");
        loadData();
    }

    /**
     * Resets to a first-page request; isLoadMore is false, so the reply replaces the adapter data.
     */
    public void loadData() {
        isLoadMore = false;
        page = 1;
        mvpPresenter.getorganizationCourse(page, limit, groupId);
    }
}
