/*
 * Lists the user's books in a three-column grid with pull-to-refresh, paging and removal. page and
 * isLoadMore are shared state. Refresh and removal reset them to page 1 so the response replaces
 * the list. A load-more request keeps page so the response is appended, and getMineBookList moves
 * page forward only when more pages remain. Tapping a book opens it for a logged-in user or opens
 * the login screen instead, and the delete button asks for confirmation before deleteBook.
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
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.sec.OucTushuguanAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.dialog.CancleStoreDialog;
import com.prinerel.lifelong.education.mvp.minebook.OucMineBookPresenter;
import com.prinerel.lifelong.education.mvp.minebook.OucMineBookView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.LoadBookUrlUtiles;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

public class OucMineBookActivity extends MvpActivity<OucMineBookPresenter>
        implements OucMineBookView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    OucTushuguanAdapter libraryAdapter;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_library;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView title;
    /**
     * Next page to request; starts at 1 and grows only after a response that is not the last page.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Tells the response handlers whether the pending request was a load-more, which decides
     * append versus replace and whether loadMoreFail is reported.
     */
    private boolean isLoadMore = false;
    private int isibility = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_like);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
        initAdapter();

    }

    private void initAdapter() {

        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_library.setLayoutManager(new GridLayoutManager(this, 3));
        // Spacing of 20dp, converted to pixels, between cells of the three-column grid.
        recyclerView_library.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(this, 20), DensityUtil.dp2px(this, 20)));
        // Starts with no data; getMineBookList fills it.
        libraryAdapter = new OucTushuguanAdapter(null, "minebook");
        recyclerView_library.setAdapter(libraryAdapter);
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        libraryAdapter.setEmptyView(view);
        // The adapter calls this listener when the list nears its end; it marks the request as a
        // load-more and asks for the current page.
        libraryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                mvpPresenter.getBooklist(page, limit);
            }
        }, recyclerView_library);
        libraryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucCourseBean item = libraryAdapter.getData().get(position);
                // Login is checked at tap time, so a user who logged out is sent to the login
                // screen.
                if (OucUser.getInstance().isLogin()) {
                    LoadBookUrlUtiles.doLoadBookUrl(OucMineBookActivity.this, item);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }

            }
        });
        libraryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete view inside an item reacts; other child clicks are ignored.
                if (view.getId() == R.id.llay_delete) {
                    CancleStoreDialog cancleStoreDialog = new CancleStoreDialog(OucMineBookActivity.this, "取消图书");
                    cancleStoreDialog.setPopupGravity(Gravity.BOTTOM);
                    cancleStoreDialog.showPopupWindow();
                    cancleStoreDialog.setCallBack(new CancleStoreDialog.CallBack() {
                        @Override
                        public void doSure() {
                            // The item is looked up when the user confirms; the list reload
                            // happens later in deleteStoreStatus.
                            OucCourseBean item = (OucCourseBean) adapter.getData().get(position);
                            mvpPresenter.deleteBook(item.getId());
                            cancleStoreDialog.dismiss();
                        }
                    });
                }
            }
        });
    }


    private void initView() {
        title.setText("我的图书");
        // First request, for the same page and size as the field defaults; with isLoadMore false
        // the response replaces the list.
        mvpPresenter.getBooklist(1, 10);
    }

    @Override
    protected OucMineBookPresenter createPresenter() {
        return new OucMineBookPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {
        // Stops the refresh spinner. For a failed load-more it marks the footer as failed so the
        // user can retry; isLoadMore is left as it is.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            libraryAdapter.loadMoreFail();
        }
        ToastTool.showToast(msg, Toast.LENGTH_LONG);
    }

    @Override
    public void getMineBookList(OucCourseListBean data) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (data.getPageListInfos() != null) {
            if (!isLoadMore) {
                libraryAdapter.setNewData(data.getPageListInfos());
            } else {
                libraryAdapter.addData(data.getPageListInfos());
            }
            // For example, with pageNum 1 of pageCount 3, page becomes 2 and loading may continue;
            // with pageNum 3 of 3, loading ends and the end footer is hidden.
            if (data.getPageNum() >= data.getPageCount()) {
                libraryAdapter.loadMoreEnd(true);
            } else {
                page++;
                libraryAdapter.loadMoreComplete();
            }
        } else {
            // A null list on a first load or refresh shows the empty view; either way, loading
            // more stops.
            if (!isLoadMore) {
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                libraryAdapter.setEmptyView(view);
            }
            libraryAdapter.loadMoreEnd(true);
        }
    }

    /**
     * After a removal, the first page is reloaded as a refresh so the removed book disappears from
     * the list.
     */
    @Override
    public void deleteStoreStatus(OucBaseBean data) {
        ToastTool.showToast("取消成功", Toast.LENGTH_LONG);
        isLoadMore = false;
        page = 1;
        mvpPresenter.getBooklist(page,limit);

    }

    /**
     * Pull-to-refresh resets paging so the response replaces the whole list.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        mvpPresenter.getBooklist(page,limit);
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        mvpPresenter.getBooklist(page,limit);
    }

    /**
     * Only the back icon is bound here; it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
