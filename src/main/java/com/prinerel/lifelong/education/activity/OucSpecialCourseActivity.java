/*
 * Screen that lists the courses of one special topic in a two-column grid with pull-to-refresh.
 * onCreate binds the views. initView then reads the topic id from the intent and asks the
 * presenter for up to COUNTCOURSE courses, and initAdapter builds the grid and the refresh
 * listener. The presenter replies through getHotsale, which stops the spinner, takes the title
 * from the response and replaces the list. Tapping a course passes it to OpenCourseUtil with no
 * login check in this class.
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
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucHomeCourseAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.mvp.special.OucSpecialCoursePresenter;
import com.prinerel.lifelong.education.mvp.special.OucSpecialCourseView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

public class OucSpecialCourseActivity extends MvpActivity<OucSpecialCoursePresenter> implements OucSpecialCourseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Maximum number of courses requested, sent to getHotSale together with the topic id.
     */
    public static final int COUNTCOURSE = 20;  //请求个数

    @BindView(R.id.recyclerView_course)
    RecyclerView recyclerView_study;

    OucHomeCourseAdapter courseAdapter;
    /**
     * Topic id sent with every request; initView replaces it with the intent's specialId extra,
     * which is null if the extra is absent.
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

        recyclerView_study.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration's first argument must equal the layout manager's span count of 2; both
        // spacings are 20 converted by DensityUtil.
        recyclerView_study.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(this, 20), DensityUtil.dp2px(this, 20)));
        // The adapter starts without data and is filled by getHotsale.
        courseAdapter = new OucHomeCourseAdapter(null);
        recyclerView_study.setAdapter(courseAdapter);

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The course comes from the adapter passed to the callback, so position indexes
                // its current data.
                OucCourseBean courseBean = (OucCourseBean) adapter.getData().get(position);
                OpenCourseUtil.openCourse(OucSpecialCourseActivity.this, courseBean);
            }
        });
    }


    private void initView() {
        // The title stays blank until the response provides the topic name.
        title.setText("");

        specialId = getIntent().getStringExtra("specialId");
        mvpPresenter.getHotSale(specialId, COUNTCOURSE);

    }

    @Override
    protected OucSpecialCoursePresenter createPresenter() {
        return new OucSpecialCoursePresenter(this);
    }

    @Override
    public void onRefresh() {
        // A swipe repeats the initial request with the same id and count; the spinner is stopped
        // when the response arrives.
        mvpPresenter.getHotSale(specialId, COUNTCOURSE);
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
        // The spinner stops before the null check, so it also stops when the response has no
        // course list.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null course list keeps the old title and grid contents, while an empty, non-null list
        // clears the grid.
        if (bean.getCourses() == null)
            return;

        title.setText(bean.getName());

        courseAdapter.setNewData(bean.getCourses());

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
