/*
 * Screen that lists the books of one special topic in a three-column grid with pull-to-refresh.
 * onCreate binds the views. initView then reads the topic id from the intent and asks the
 * presenter for up to COUNTCOURSE books, and initAdapter sets up the grid and the refresh
 * listener. The presenter answers through getHotsale, which stops the refresh spinner, sets the
 * title from the response and replaces the grid data; a swipe repeats the same request. Opening a
 * book requires a login.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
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
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.mvp.special.OucSpecialCoursePresenter;
import com.prinerel.lifelong.education.mvp.special.OucSpecialCourseView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.LoadBookUrlUtiles;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

public class OucSpecialBookActivity extends MvpActivity<OucSpecialCoursePresenter> implements OucSpecialCourseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Maximum number of books requested, sent to getHotSaleBook together with the topic id.
     */
    public static final int COUNTCOURSE = 100;  //请求个数

    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_library;

    OucTushuguanAdapter libraryAdapter;
    /**
     * Topic id sent with every request; initView replaces it with the intent's specialId extra,
     * which is null if the starting intent lacks that extra.
     */
    private String specialId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_special_course);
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
        // The decoration's first argument must match the layout manager's span count of 3; both
        // spacings are 20 converted by DensityUtil.
        recyclerView_library.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(this, 20), DensityUtil.dp2px(this, 20)));
        // The adapter starts without data; getHotsale fills it when the response arrives.
        libraryAdapter = new OucTushuguanAdapter(null, "");
        recyclerView_library.setAdapter(libraryAdapter);

        libraryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current list, so position indexes the data
                // most recently passed to setNewData.
                OucCourseBean item = libraryAdapter.getData().get(position);

                // A book opens only for a logged-in user; otherwise the tap leads to the login web
                // view.
                if (OucUser.getInstance().isLogin()) {
                    LoadBookUrlUtiles.doLoadBookUrl(OucSpecialBookActivity.this, item);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
            }
        });
    }


    private void initView() {
        // The title stays empty until a response supplies the topic name.
        title.setText("");

        specialId = getIntent().getStringExtra("specialId");
        mvpPresenter.getHotSaleBook(specialId, COUNTCOURSE);

    }

    @Override
    protected OucSpecialCoursePresenter createPresenter() {
        return new OucSpecialCoursePresenter(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the first request with the same id and count; getHotsale stops
        // the spinner.
        mvpPresenter.getHotSaleBook(specialId, COUNTCOURSE);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Override
    public void getDataFail(String msg) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getHotsale(OucHotSaleBean bean) {
        // The spinner is stopped before the null check, so it also stops when the response has no
        // book list.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null book list leaves the title and the current grid unchanged, while an empty,
        // non-null list clears the grid.
        if (bean.getBooks() == null)
            return;

        title.setText(bean.getName());

        libraryAdapter.setNewData(bean.getBooks());

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
