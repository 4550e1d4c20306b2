/*
 * Shows the user's favourited courses in a two-column paged grid, and lets the user remove a
 * favourite and set who may see their favourites. Loading takes two presenter round trips.
 * getCourseList returns a page of favourite entries to getStoreCOurseList, which collects their
 * dependent ids and passes them to getCourseDetailList. The course details arrive in
 * getCourseList(list, bean), which attaches each course to its entry and fills the adapter. page
 * and isLoadMore are shared by refresh, load-more and delete, so each result knows whether to
 * replace or append the list and which page to request next.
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
import com.prinerel.lifelong.education.mvp.store.OucStorePresenter;
import com.prinerel.lifelong.education.mvp.store.OucStoreView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OucStoreActivity extends MvpActivity<OucStorePresenter> implements
        OucStoreView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_study;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    OucStoreCourseAdapter courseAdapter;

    /**
     * page is the next page to request and advances only when a result shows more pages remain;
     * limit is the page size.
     */
    private int page = 1, limit = 10;
    /**
     * Decides in both result callbacks whether data replaces the list or is appended. Only
     * onLoadMoreRequested sets it true; refresh and delete reset it.
     */
    private boolean isLoadMore = false;
    /**
     * Favourite-visibility id received in getSpaceSetting. The values 0, 1 and 2 choose which
     * option is pre-checked in the settings dialog, and it stays 0 until that result arrives.
     */
    private int isibility=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_store);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);

        initView();
        initAdapter();
    }


    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView_study.setLayoutManager(gridLayoutManager);
        // Two columns, matching the GridLayoutManager span count, with 0 dp and 15 dp gaps.
        recyclerView_study.addItemDecoration(new GridSpaceItemDecoration(2,
                DensityUtil.dp2px(OucStoreActivity.this, 0),
                DensityUtil.dp2px(OucStoreActivity.this, 15)));
        // Starts with no data; the list is filled in getCourseList.
        courseAdapter = new OucStoreCourseAdapter(null, "store");
        recyclerView_study.setAdapter(courseAdapter);
        courseAdapter.setOnLoadMoreListener(this, recyclerView_study);

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the course that getCourseList attached to this entry.
                OucCompletionBean oucCompletionBean = (OucCompletionBean) adapter.getData().get(position);
                OucCourseBean bean = oucCompletionBean.getCourseBean();
                OpenCourseUtil.openCourse(OucStoreActivity.this, bean);
            }
        });
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llay_delete) {
                    // Only the delete child view reacts, and it asks for confirmation in a bottom
                    // dialog before anything is sent.
                    CancleStoreDialog cancleStoreDialog = new CancleStoreDialog(OucStoreActivity.this, "取消收藏");
                    cancleStoreDialog.setPopupGravity(Gravity.BOTTOM);
                    cancleStoreDialog.showPopupWindow();
                    cancleStoreDialog.setCallBack(new CancleStoreDialog.CallBack() {
                        @Override
                        public void doSure() {
                            // The entry is fetched by the position captured at tap time, but only
                            // once the user confirms. Its course id is sent with the type
                            // "Course".
                            OucCompletionBean oucCompletionBean = (OucCompletionBean) adapter.getData().get(position);
                            if (oucCompletionBean.getDependent() != null) {
                                mvpPresenter.deleteSotreStatus("Course", oucCompletionBean.getDependent().getDependentId());
                            }
                            cancleStoreDialog.dismiss();
                        }
                    });
                }
            }
        });
    }


    private void initView() {
        title.setText("我的收藏");
        // The first page is requested with the literals 1 and 10, which equal page and limit at
        // this point. The adapter that the result fills is built in initAdapter, which onCreate
        // calls right after this method.
        mvpPresenter.getCourseList(1, 10);
        mvpPresenter.getSpaceSetting();
    }


    @OnClick({R.id.iv_back,
            R.id.llay_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.llay_setting: {
                List<OucVisiableBean> visiableBeans=new ArrayList<>();
                OucVisiableBean everyoneBean=new OucVisiableBean("所有人可见我的收藏",false,0);
                OucVisiableBean friendsBean=new OucVisiableBean("仅好友可见我的收藏",false,1);
                OucVisiableBean nobodyBean=new OucVisiableBean("所有人不可见我的收藏",false,2);
               // The stored visibility pre-checks one of the three options; a value outside 0 to 2
               // leaves all of them unchecked.
               if (isibility==0){
                   everyoneBean.setSelect(true);
               }else if (isibility==1){
                   friendsBean.setSelect(true);
               }else if (isibility==2){
                   nobodyBean.setSelect(true);
               }


                visiableBeans.add(everyoneBean);
                visiableBeans.add(friendsBean);
                visiableBeans.add(nobodyBean);

                CommonDialog commonDialog=new CommonDialog(this,visiableBeans);
                commonDialog.setPopupGravity(Gravity.BOTTOM);
                commonDialog.showPopupWindow();
                commonDialog.setCallBack(new CommonDialog.CallBack() {
                    @Override
                    public void doSure(OucVisiableBean bean) {
                        // The chosen option's id is sent as the new setting and the dialog closes.
                        // A null choice keeps the dialog open and sends nothing.
                        if (bean!=null){
                            mvpPresenter.doSetSpace(bean.getId());
                            commonDialog.dismiss();
                        }
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected OucStorePresenter createPresenter() {
        return new OucStorePresenter(this);
    }


    @Override
    public void getStoreCOurseList(OucCompletionListBean bean) {
        // Stops the pull-to-refresh spinner, whichever request produced this result.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Entries with no dependent contribute no id, so the detail request may cover fewer
        // courses than the page has entries.
        if (bean.getPageListInfos() != null && bean.getPageListInfos().size() > 0) {
            List<String> ids=new ArrayList<>();
            for (OucCompletionBean oucCompletionBean:bean.getPageListInfos()){
                if (oucCompletionBean.getDependent()!=null){
                    ids.add(oucCompletionBean.getDependent().getDependentId());
                }
            }
            mvpPresenter.getCourseDetailList(ids,bean);
        } else {
            // An empty first page clears the grid and shows the empty layout. An empty load-more
            // page leaves the grid as it is.
            if (!isLoadMore) {
                courseAdapter.setNewData(null);
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                courseAdapter.setEmptyView(view);
            }
        }
    }

    @Override
    public void getCourseList(List<OucCourseBean> list,OucCompletionListBean bean) {
        // For each entry, every returned course is compared with the entry's dependent id, and the
        // match is attached. An entry with no matching course keeps whatever course bean it
        // already had.
        for (OucCompletionBean oucCompletionBean:bean.getPageListInfos()){
            // entries without a dependent were skipped when the ids were collected
            if (oucCompletionBean.getDependent() == null) {
                continue;
            }
            for (OucCourseBean oucCourseBean:list){
                if (oucCompletionBean.getDependent().getDependentId().equals(oucCourseBean.getId())){
                    oucCompletionBean.setCourseBean(oucCourseBean);
                }
            }
        }

        // Refresh, delete and first-load results replace the list; load-more results are appended
        // after it.
        if (!isLoadMore) {
            courseAdapter.setNewData(bean.getPageListInfos());
        } else {
            courseAdapter.addData(bean.getPageListInfos());
        }
        // For example, with 3 pages, the result for page 1 moves page to 2 and re-arms load-more.
        // The result for page 3 is not below 3, so loadMoreEnd(true) stops further requests.
        if (bean.getPageNum() < bean.getPageCount()) {
            page++;
            courseAdapter.loadMoreComplete();
        } else {
            courseAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void deleteStoreStatus(OucBaseBean bean) {
        ToastTool.showToast("取消成功", Toast.LENGTH_LONG);
        // After a removal the list is reloaded from page 1 in replace mode, so the removed entry
        // disappears and paging starts over.
        isLoadMore=false;
        page = 1;
        mvpPresenter.getCourseList(page, limit);
    }

    @Override
    public void getSpaceSetting(OucSpaceSettingBean bean) {
        isibility = bean.getFavoriteVisibility();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 in replace mode.
        isLoadMore=false;
        page = 1;
        mvpPresenter.getCourseList(page, limit);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page that the previous result already advanced to, in append mode.
        isLoadMore = true;
        mvpPresenter.getCourseList(page, limit);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String error) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            courseAdapter.loadMoreFail();
        }
        ToastTool.showToast(error, Toast.LENGTH_SHORT);
    }


}
