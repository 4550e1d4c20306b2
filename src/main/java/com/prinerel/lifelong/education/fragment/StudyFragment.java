/*
 * Shows the signed-in user's courses in two tabs, all courses and paid courses, with
 * pull-to-refresh and paged load-more. loadData resets the page counter and the append flag,
 * colours the active tab and asks the presenter for page 1. The presenter's callbacks then replace
 * or append the rows and move page forward. courseType, page and isLoadMore are shared by those
 * callbacks and by onLoadMoreRequested, so they must stay in step with each request. Login and
 * logout events, and each entering animation, switch between the logged-in list and a login
 * prompt. A settings dialog changes who may see the course list.
 */
package com.prinerel.lifelong.education.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucStudyCourseAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucCompletionBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;
import com.prinerel.lifelong.education.bean.OucVisiableBean;
import com.prinerel.lifelong.education.dialog.CommonDialog;
import com.prinerel.lifelong.education.dialog.CourseNotesDialog;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.mvp.study.OucStudyPresenter;
import com.prinerel.lifelong.education.mvp.study.OucStudyView;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：我的课程
 */
public class StudyFragment extends MvpFragment<OucStudyPresenter> implements OucStudyView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final int ALL_COURSE = 0;
    public static final int PAY_COURSE = 1;

    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.llay_setting)
    LinearLayout llay_setting;

    @BindView(R.id.tv_allCourse)
    TextView tv_allCourse;
    @BindView(R.id.tv_payCourse)
    TextView tv_payCourse;

    OucStudyCourseAdapter studyCourseAdapter;
    /**
     * When true, the next response is appended to the rows instead of replacing them; only
     * onLoadMoreRequested sets it and loadData clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Number of the next page to request, starting at 1; each successful page that is not the last
     * adds one.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Holds 0, 1 or 2, matching the ids of the three options in the settings dialog, so the
     * current choice can be pre-selected there.
     */
    private int isibility = 0;//可见性 0 默认

    private View view;

    private int courseType = ALL_COURSE;//0 所有课程， 1付费课程

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation; it is detached from its old parent
        // first because a view can have only one parent. The early return also skips binding,
        // setup and the first load.
        if (view != null) {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
            return view;
        }

        view = inflater.inflate(R.layout.fragment_study, container, false);

        // Registration happens only on the first inflation. MvpFragment.onDestroy unregisters.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this, view);

        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, llay_title);
        StatusBarUtil.setLightMode(getActivity());

        initView();

        initAdapter();
        return view;
    }

    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no rows; they arrive through the presenter callbacks.
        studyCourseAdapter = new OucStudyCourseAdapter(null);

        // Scrolling to the footer of this recycler view calls onLoadMoreRequested.
        studyCourseAdapter.setOnLoadMoreListener(this, recyclerView_study);
        recyclerView_study.setAdapter(studyCourseAdapter);
        studyCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucCompletionBean oucCompletionBean = (OucCompletionBean) adapter.getData().get(position);
                OucCourseBean courseSummary = oucCompletionBean.getCourseSummary();
                // In the paid tab the course id comes from the record rather than the summary, so
                // a row with courseId 42 opens course 42 whatever id its summary carried.
                if (courseType == PAY_COURSE && courseSummary != null) {
                    courseSummary.setId(oucCompletionBean.getCourseId());
                }
                if (courseSummary != null) {
                    OpenCourseUtil.openStudyCourse(getActivity(), courseSummary, oucCompletionBean);
                }
            }
        });
        studyCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OucCompletionBean oucCompletionBean = (OucCompletionBean) adapter.getData().get(position);
                OucCourseBean courseSummary = oucCompletionBean.getCourseSummary();
                switch (view.getId()) {
                    case R.id.llay_note:
                        // A row without a course has no notes, as in the item click handler above.
                        if (courseSummary == null) {
                            break;
                        }
                        CourseNotesDialog dialog = new CourseNotesDialog(getActivity(),courseSummary.getId());
                        dialog.setPopupGravity(Gravity.BOTTOM);
                        dialog.showPopupWindow();
                        break;
                }
            }
        });
    }

    private void initView() {
        // The first load always uses the all-courses tab, matching the initial courseType.
        loadData(ALL_COURSE);
    }

    @Override
    public void getDataFail(String msg) {
        // A failed request stops the refresh spinner, and a failed page is offered again on the
        // footer. isLoadMore and page are left unchanged.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            studyCourseAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onRefresh() {
        // A pull reloads the current tab from page 1.
        loadData(courseType);
    }

    @Override
    public void getCompletionList(OucCompletionListBean oucCompletionListBean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null page list is treated as empty: on a first-page load the old rows go and the empty
        // view shows, and during load-more paging ends.
        if (oucCompletionListBean.getPageListInfos() != null) {
            if (!isLoadMore) {
                studyCourseAdapter.setNewData(oucCompletionListBean.getPageListInfos());
            } else {
                studyCourseAdapter.addData(oucCompletionListBean.getPageListInfos());
            }
            // For example, pageNum 1 of pageCount 3 moves page to 2 and keeps the footer active,
            // while pageNum 3 of 3 ends paging.
            if (oucCompletionListBean.getPageNum() < oucCompletionListBean.getPageCount()) {
                page++;
                studyCourseAdapter.loadMoreComplete();
            } else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        } else {
            if (!isLoadMore) {
                studyCourseAdapter.setNewData(null);
                View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
                studyCourseAdapter.setEmptyView(emptyView);
            } else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void getOrigization(List<OucOrganizationBean> oucOrganizationBeans) {

    }

    @Override
    public void getNotesList(OucNotesListBean oucNotesListBean) {

    }

    @Override
    public void getCourseList(List<OucCourseBean> oucCourseBeans, OucCompletionListBean oucCompletionListBean) {
        // Attaches to each completion record the course whose id equals its courseId; if several
        // courses share an id, the last match wins.
        for (OucCompletionBean completionBean : oucCompletionListBean.getPageListInfos()) {
            for (OucCourseBean courseBean : oucCourseBeans) {
                if (completionBean.getCourseId().equals(courseBean.getId())) {
                    completionBean.setCourseBean(courseBean);
                }
            }
        }

        if (!isLoadMore) {
            studyCourseAdapter.setNewData(oucCompletionListBean.getPageListInfos());
        } else {
            studyCourseAdapter.addData(oucCompletionListBean.getPageListInfos());
        }
        // Here the end of paging is judged by count, not by page numbers: with limit 10, a reply
        // with 7 courses ends paging, while a reply with 10 moves to the next page.
        if (oucCourseBeans.size() < limit) {
            studyCourseAdapter.loadMoreEnd(true);
        } else {
            page++;
            studyCourseAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getSpaceSetting(OucSpaceSettingBean oucSpaceSettingBean) {
        // Only remembered here; it is read when the settings dialog is built.
        isibility = oucSpaceSettingBean.getMyCourseVisibility();
    }

    @Override
    public void getPayCourse(OucCompletionListBean oucCompletionListBean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (oucCompletionListBean.getPageListInfos() != null) {
            if (!isLoadMore) {
                studyCourseAdapter.setNewData(oucCompletionListBean.getPageListInfos());
            } else {
                studyCourseAdapter.addData(oucCompletionListBean.getPageListInfos());
            }
            if (oucCompletionListBean.getPageNum() < oucCompletionListBean.getPageCount()) {
                page++;
                studyCourseAdapter.loadMoreComplete();
            } else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        } else {
            if (!isLoadMore) {
                studyCourseAdapter.setNewData(null);
                View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
                studyCourseAdapter.setEmptyView(emptyView);
            } else {
                studyCourseAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points at the next page, since the last successful response advanced it, so
        // no increment is needed before the request.
        isLoadMore = true;
        if (courseType == ALL_COURSE) {
            mvpPresenter.getCompletionList(page, limit);
        } else if (courseType == PAY_COURSE) {
            mvpPresenter.getPayCourse(page, limit);
        }
    }

    @OnClick({R.id.llay_setting, R.id.llay_payCourse, R.id.llay_allCourse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_allCourse:
                // Switching tabs restarts from page 1 with the list replaced, not appended.
                courseType = ALL_COURSE;
                loadData(courseType);
                break;
            case R.id.llay_payCourse:
                courseType = PAY_COURSE;
                loadData(courseType);
                break;
            case R.id.llay_setting:
                List<OucVisiableBean> visiableBeanList = new ArrayList<>();
                OucVisiableBean bean1 = new OucVisiableBean("所有人可见我的课程", false, 0);
                OucVisiableBean bean2 = new OucVisiableBean("仅好友可见我的课程", false, 1);
                OucVisiableBean bean3 = new OucVisiableBean("所有人不可见我的课程", false, 2);
                // A value outside 0 to 2 leaves no option pre-selected.
                if (isibility == 0) {
                    bean1.setSelect(true);
                } else if (isibility == 1) {
                    bean2.setSelect(true);
                } else if (isibility == 2) {
                    bean3.setSelect(true);
                }
                visiableBeanList.add(bean1);
                visiableBeanList.add(bean2);
                visiableBeanList.add(bean3);
                // Each option carries its visibility code as its id; the chosen id is what is sent
                // to the presenter.
                CommonDialog commmentDialog = new CommonDialog(getActivity(), visiableBeanList);
                commmentDialog.setPopupGravity(Gravity.BOTTOM);
                commmentDialog.showPopupWindow();
                commmentDialog.setCallBack(new CommonDialog.CallBack() {
                    @Override
                    public void doSure(OucVisiableBean spaceCode) {
                        // If nothing was chosen, the dialog stays open and no request is sent.
                        if (spaceCode != null) {
                            ((OucStudyPresenter) mvpPresenter).doSetSpace(spaceCode.getId());
                            commmentDialog.dismiss();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Any type other than the two constants does nothing. Resetting isLoadMore and page before the
     * request is what makes the response replace the list.
     */
    public void loadData(int type) {
        if (type == ALL_COURSE) {
            tv_allCourse.setTextColor(getResources().getColor(R.color.common_blue, null));
            tv_payCourse.setTextColor(getResources().getColor(R.color.colorordergrey, null));
            isLoadMore = false;
            page = 1;
            mvpPresenter.getCompletionList(page, limit);
        } else if (type == PAY_COURSE) {
            tv_allCourse.setTextColor(getResources().getColor(R.color.colorordergrey, null));
            tv_payCourse.setTextColor(getResources().getColor(R.color.common_blue, null));
            isLoadMore = false;
            page = 1;
            mvpPresenter.getPayCourse(page, limit);
        }
    }

    /**
     * Runs on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginSuccessEvent oucLoginSuccessEvent) {
        loginSuccessView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginOutEvent oucLoginOutEvent) {
        logoutInitView();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On each entering animation a logged-in user's token is refreshed. The callback then
        // shows the course list if the refresh succeeded or the login prompt if it failed; a
        // logged-out user gets the prompt at once.
        if (enter) {
            if (OucUser.getInstance().isLogin()) {
                OucUser.getInstance().doRefreshToken();
                OucUser.getInstance().setCallback(new OucUser.RefreshCallback() {
                    @Override
                    public void reshTokenStatus(boolean status) {
                        if (status) {
                            loginSuccessView();
                        } else {
                            logoutInitView();
                        }
                    }
                });
            } else {
                logoutInitView();
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public void logoutInitView() {
        llay_setting.setVisibility(View.GONE);
        // The adapter is null until initAdapter has run, so the list reset is skipped then; old
        // rows are cleared so they are not shown under the login prompt.
        if (studyCourseAdapter != null) {
            studyCourseAdapter.setNewData(null);
            View view = getLayoutInflater().inflate(R.layout.layout_empty_login, null);
            studyCourseAdapter.setEmptyView(view);
        }
    }

    public void loginSuccessView() {
        llay_setting.setVisibility(View.VISIBLE);
        // Restores the ordinary empty view in place of the login prompt set by logoutInitView,
        // then reloads the current tab from page 1.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        studyCourseAdapter.setEmptyView(emptyView);
        loadData(courseType);
    }

}
