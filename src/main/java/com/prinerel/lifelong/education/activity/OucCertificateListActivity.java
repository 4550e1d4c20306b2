/*
 * Shows the user's certificates in a paged vertical list with an empty-state view, and opens a web
 * page for a certificate when its row is tapped. Requests go through the presenter's
 * getCertificatelist with a page and size. getCertificateList uses the response's page number and
 * page count, not its row count, to decide whether more pages remain. Swipe-to-refresh restarts
 * from page 1 and load-more appends, with isLoadMore telling the callback which of the two to do.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucCertificateAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.CertificateBean;
import com.prinerel.lifelong.education.bean.OucCertificateListBean;
import com.prinerel.lifelong.education.mvp.certificate.OucCertificatePresenter;
import com.prinerel.lifelong.education.mvp.certificate.OucCertificateView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

public class OucCertificateListActivity extends MvpActivity<OucCertificatePresenter> implements OucCertificateView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.recyclerView_certificate)
    RecyclerView recyclerView_library;
    @BindView(R.id.title)
    TextView title;
    /**
     * Holds CertificateBean rows; its data list is typed, so the click handler needs no cast.
     */
    OucCertificateAdapter libraryAdapter;
    private int page = 1;
    private int limit = 10;
    private boolean isLoadMore = false;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    public static final String CERTIFICATE = "Certificate";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_list_certificate);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
        initAdapter();
    }

    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_library.setLayoutManager(new LinearLayoutManager(this));
        libraryAdapter = new OucCertificateAdapter(null);
        recyclerView_library.setAdapter(libraryAdapter);
        // Inflated without a parent so the adapter can place it; it is shown while the list holds
        // no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        libraryAdapter.setEmptyView(view);
        libraryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same steps as the activity's own onLoadMoreRequested; this anonymous listener is
                // the one registered with the adapter.
                isLoadMore = true;
                mvpPresenter.getCertificatelist(page, limit);
            }
        }, recyclerView_library);
        libraryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CertificateBean certificateBean = libraryAdapter.getData().get(position);
                // The certificate id is appended to a fixed base address, and the page is opened
                // with an empty title.
                String url = "https://app.example/Event/" + certificateBean.getId();
                CommonWebActivity.startActivity(OucCertificateListActivity.this, "", url);
            }
        });
    }

    private void initView() {
        title.setText("证书");
        // The literal arguments equal the initial page and limit, so with isLoadMore false the
        // first reply replaces the list as page 1.
        mvpPresenter.getCertificatelist(1, 10);
    }

    @Override
    protected OucCertificatePresenter createPresenter() {
        return new OucCertificatePresenter(this);
    }

    @Override
    public void getCertificateList(OucCertificateListBean bean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (bean.getPageListInfos() != null) {
            if (!isLoadMore) {
                libraryAdapter.setNewData(bean.getPageListInfos());
            } else {
                libraryAdapter.addData(bean.getPageListInfos());
            }
            if (bean.getPageNum() >= bean.getPageCount()) {
                libraryAdapter.loadMoreEnd(true);
            } else {
                page++;
                libraryAdapter.loadMoreComplete();
            }
        } else {
            // On a first load or refresh with no list, a fresh empty view is set; a load-more with
            // no list ends load-more.
            if(!isLoadMore) {
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                libraryAdapter.setEmptyView(view);
            } else {
                libraryAdapter.loadMoreEnd(true);
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            libraryAdapter.loadMoreFail();
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMoreRequested() {
        // Matches the anonymous listener: marks the request as load-more and asks for the current
        // page.
        isLoadMore = true;
        mvpPresenter.getCertificatelist(page, limit);
    }



    @Override
    public void onRefresh() {
        // Resetting both fields makes the reply replace the list from page 1.
        isLoadMore = false;
        page = 1;
        mvpPresenter.getCertificatelist(page, limit);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
