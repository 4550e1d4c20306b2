/*
 * Lists the courses the user has liked in a two-column grid, with pull-to-refresh, paging,
 * unliking and a visibility setting. Loading happens in two stages: the presenter returns a page
 * of OucCompletionBean records through getStoreCOurseList, their dependent ids are sent back to
 * fetch course details, and getCourseList attaches each matching OucCourseBean to its record
 * before the page reaches the adapter. page and isLoadMore decide whether a page replaces or
 * extends the list, and a confirmed unlike reloads from page 1. isibility holds the visibility
 * value from getSpaceSetting and sets which option the settings dialog preselects.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.Gravity;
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
import com.prinerel.lifelong.education.adapter.OucStoreCourseAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCompletionBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;
import com.prinerel.lifelong.education.bean.OucVisiableBean;
import com.prinerel.lifelong.education.dialog.CancleStoreDialog;
import com.prinerel.lifelong.education.dialog.CommonDialog;
import com.prinerel.lifelong.education.mvp.like.OucLikePresenter;
import com.prinerel.lifelong.education.mvp.like.OucLikeView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞列表
 */
public class OucLikeActivity extends MvpActivity<OucLikePresenter> implements OucLikeView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_study;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView title;

    OucStoreCourseAdapter courseAdapter;
    private int page = 1;//页码
    private int limit = 10;//每页显示条数
    private boolean isLoadMore = false;//是否加载更多
    /**
     * Only 0, 1 and 2 map to a dialog option; any other value leaves no option preselected.
     */
    private int isibility = 0;//0.公开   1.公开对好友   2.私有

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_like);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        // initView sends the first list and settings requests before initAdapter creates
        // courseAdapter.
        initView();
        initAdapter();
    }

    //初始化adapter
    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView_study.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(this, 0), DensityUtil.dp2px(this, 15)));
        // Adapter items are OucCompletionBean records, as the click handlers below cast them;
        // "store" is passed as given.
        courseAdapter = new OucStoreCourseAdapter(null,"store");
        recyclerView_study.setAdapter(courseAdapter);
        // Here the activity itself is the load-more listener, so the onLoadMoreRequested below
        // runs when the list nears its end.
        courseAdapter.setOnLoadMoreListener(this, recyclerView_study);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the course that getCourseList attached; records whose dependent was null
                // never received one.
                OucCompletionBean bean = (OucCompletionBean) adapter.getData().get(position);
                OucCourseBean courseBean = bean.getCourseBean();
                OpenCourseUtil.openCourse(OucLikeActivity.this, courseBean);
            }
        });
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the llay_delete child starts an unlike, and the request goes out only after
                // the user confirms in the bottom popup.
                if (view.getId() == R.id.llay_delete) {
                    CancleStoreDialog cancleStoreDialog = new CancleStoreDialog(OucLikeActivity.this, "取消点赞");
                    cancleStoreDialog.setPopupGravity(Gravity.BOTTOM);
                    cancleStoreDialog.showPopupWindow();
                    cancleStoreDialog.setCallBack(new CancleStoreDialog.CallBack() {
                        @Override
                        public void doSure() {
                            // The record is read when the user confirms, from the adapter's data
                            // at that moment, using the position captured when delete was tapped.
                            OucCompletionBean bean = (OucCompletionBean) adapter.getData().get(position);
                            // The "Course" type and the course id identify what to remove; the
                            // result comes back through deleteStoreStatus.
                            if (bean.getDependent() != null) {
                                mvpPresenter.deleteSotreStatus("Course", bean.getDependent().getDependentId());
                            }
                            cancleStoreDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getDataFail(String msg) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            courseAdapter.loadMoreFail();
        }
        ToastTool.showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected OucLikePresenter createPresenter() {
        return new OucLikePresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    //初始化UI
    private void initView() {
        title.setText("我的点赞");
        // The first load uses literal page 1 and size 10, which match the field defaults, and
        // isLoadMore is still false, so the result replaces the list.
        mvpPresenter.getCourseList(1, 10);
        // Also fetches the visibility setting so the settings dialog can preselect the current
        // choice.
        mvpPresenter.getSpaceSetting();
    }

    @Override
    public void getStoreCOurseList(OucCompletionListBean completionListBean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // For a non-empty page, collects the dependent ids, skipping records without a dependent,
        // and asks for their course details. The page is shown only when those details arrive in
        // getCourseList.
        if (completionListBean.getPageListInfos() != null && completionListBean.getPageListInfos().size() > 0) {
            List<String> ids = new ArrayList<>();
            for (OucCompletionBean bean : completionListBean.getPageListInfos()) {
                if (bean.getDependent() != null)
                    ids.add(bean.getDependent().getDependentId());
            }
            mvpPresenter.getCourseDetailList(ids,completionListBean);
        } else {
            // An empty first page or refresh clears the list and shows the empty layout. An empty
            // load-more page leaves the list as it is and ends load-more.
            if (!isLoadMore) {
                courseAdapter.setNewData(null);
                View empty = getLayoutInflater().inflate(R.layout.layout_empty, null);
                courseAdapter.setEmptyView(empty);
            } else {
                courseAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void getCourseList(List<OucCourseBean> courseBeanList,OucCompletionListBean completionListBean) {
        // Joins by id: every course whose id equals a record's dependentId is attached to that
        // record, and the last match wins. The cost grows with records times courses.
        for (OucCompletionBean bean : completionListBean.getPageListInfos()) {
            if (bean.getDependent() == null) {
                continue;
            }
            for (OucCourseBean courseBean  :courseBeanList) {
                if (bean.getDependent().getDependentId().equals(courseBean.getId())){
                    bean.setCourseBean(courseBean);
                }
            }
        }
        // The whole page goes in, including records that got no course bean.
        if (!isLoadMore) {
            courseAdapter.setNewData(completionListBean.getPageListInfos());
        } else {
            courseAdapter.addData(completionListBean.getPageListInfos());
        }
        // Paging follows the server's page counts, not the item count. pageNum 2 with pageCount 3
        // moves page from 2 to 3 and re-arms load-more, while pageNum 3 with pageCount 3 ends it.
        if (completionListBean.getPageNum() < completionListBean.getPageCount()) {//还有下一页
            page = page + 1;//页码加1
            courseAdapter.loadMoreComplete();
        } else {
            courseAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void deleteStoreStatus(OucBaseBean baseBean) {
        ToastTool.showToast("取消成功", Toast.LENGTH_LONG);
        // Reloads from page 1 in replace mode so the removed course disappears and paging
        // restarts.
        isLoadMore = false;
        page=1;
        mvpPresenter.getCourseList(page, limit);
    }

    /**
     * 获取空间设置
     *
     * @param spaceSettingBean
     */
    @Override
    public void getSpaceSetting(OucSpaceSettingBean spaceSettingBean) {
        // Only stores the value; the dialog reads it the next time it opens.
        isibility = spaceSettingBean.getFavoriteVisibility();
    }

    @Override
    public void onRefresh() {
        // Replace mode from page 1, as after an unlike.
        isLoadMore = false;
        page = 1;//刷新页数
        mvpPresenter.getCourseList(page, limit);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current page, which getCourseList has already advanced past the last loaded
        // page.
        isLoadMore = true;
        mvpPresenter.getCourseList(page, limit);
    }

    @OnClick({R.id.iv_back, R.id.llay_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_setting:
                // The options carry ids 0, 1 and 2, matching isibility's values, and the one equal
                // to isibility starts selected.
                List<OucVisiableBean> visiableBeans = new ArrayList<>();
                OucVisiableBean publicBean = new OucVisiableBean("所有人可见我的收藏", false, 0);
                OucVisiableBean friendsBean = new OucVisiableBean("仅好友可见我的收藏", false, 1);
                OucVisiableBean privateBean = new OucVisiableBean("所有人不可见我的收藏", false, 2);
                if (isibility == 0) {
                    publicBean.setSelect(true);
                } else if (isibility == 1) {
                    friendsBean.setSelect(true);
                } else if (isibility == 2) {
                    privateBean.setSelect(true);
                }
                visiableBeans.add(publicBean);
                visiableBeans.add(friendsBean);
                visiableBeans.add(privateBean);
                CommonDialog dialog = new CommonDialog(this, visiableBeans);
                dialog.setPopupGravity(Gravity.BOTTOM);
                dialog.showPopupWindow();
                dialog.setCallBack(new CommonDialog.CallBack() {
                    @Override
                    public void doSure(OucVisiableBean visiableBean) {
                        // A null choice keeps the dialog open and sends nothing. A chosen option's
                        // id goes to doSetSpace, but isibility is only changed by getSpaceSetting,
                        // so the next dialog preselects whatever that last returned.
                        if (visiableBean != null) {
                            mvpPresenter.doSetSpace(visiableBean.getId());
                            dialog.dismiss();
                        }
                    }
                });
                break;
        }
    }
}
