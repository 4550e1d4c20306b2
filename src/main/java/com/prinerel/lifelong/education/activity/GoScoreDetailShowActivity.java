/*
 * Shows a course's review summary and a paged list of reviews, both fetched through
 * OucScorePresenter for the dependentId from the intent. The summary fills the applause figures,
 * the average score, a star view and five percentage bars. The list is loaded page by page, and
 * page and isLoadMore decide whether a reply replaces the list or extends it. Pull-to-refresh, the
 * first load and ScoreCommentSuccessEvent all restart from page one. The comment row sends users
 * who are not logged in to the login page; others pass the presenter's permission check on their
 * way to the review-writing screen.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucScoreDetailAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucScorNormBean;
import com.prinerel.lifelong.education.bean.OucScoreListBean;
import com.prinerel.lifelong.education.bean.OucScoreSumBean;
import com.prinerel.lifelong.education.event.ScoreCommentSuccessEvent;
import com.prinerel.lifelong.education.mvp.score.OucScorePresenter;
import com.prinerel.lifelong.education.mvp.score.OucScoreView;
import com.prinerel.lifelong.education.progressbar.ProgressButton;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridItemDecoration;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;
import com.prinerel.lifelong.education.widget.ratingstar.RatingStarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoScoreDetailShowActivity extends MvpActivity<OucScorePresenter> implements OucScoreView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_score)
    RecyclerView recycler_score;
    @BindView(R.id.tv_applause_rate)
    TextView tv_applause_rate;
    @BindView(R.id.tv_applause_num)
    TextView tv_applause_num;
    @BindView(R.id.tv_mid_num)
    TextView tv_mid_num;
    @BindView(R.id.tv_low_num)
    TextView tv_low_num;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.progress_five)
    ProgressButton progress_five;
    @BindView(R.id.progress_four)
    ProgressButton progress_four;
    @BindView(R.id.progress_three)
    ProgressButton progress_three;
    @BindView(R.id.progress_two)
    ProgressButton progress_two;
    @BindView(R.id.progress_one)
    ProgressButton progress_one;
    @BindView(R.id.starview)
    RatingStarView starView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private OucScoreDetailAdapter scoreDetailAdapter;
    private String dependentId;
    private String moudleId;
    private String dependentType = "Course";
    private String moduleType = "Video";
    /**
     * The next page to request; it moves forward only after a reply whose pageNum is below
     * pageCount.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * True while an append request is out. getScoreList and getDataFail use it to choose between
     * replacing and appending, and between a load-more failure and simply stopping the spinner.
     */
    private boolean isLoadMore = false;

    /**
     * Resets to page one as a fresh load, so the reply replaces the list, and fetches the summary
     * again too.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        mvpPresenter.getScoreSum(dependentId, dependentType);
        mvpPresenter.getScoreList(dependentId, dependentType, page, limit);
    }

    /**
     * Asks for the page already advanced by the last successful reply, and leaves the summary
     * alone.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        mvpPresenter.getScoreList(dependentId, dependentType, page, limit);
    }

    /**
     * Posted by the review-writing screen after a successful submit; it reloads like onRefresh,
     * but without the swipe indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreCommentSuccessEvent event) {
        isLoadMore = false;
        page = 1;
        mvpPresenter.getScoreSum(dependentId, dependentType);
        mvpPresenter.getScoreList(dependentId, dependentType, page, limit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_score_detail_show);
        ButterKnife.bind(this);
        // Registered here so that new-review events reach onEvent.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected OucScorePresenter createPresenter() {
        return new OucScorePresenter(this);
    }

    private void initView() {
        title.setText("课程评价");
        dependentId = getIntent().getStringExtra("dependentId");
        moudleId = getIntent().getStringExtra("ModuleId");
        initAdapter();
        mvpPresenter.getScoreSum(dependentId, dependentType);
        mvpPresenter.getScoreList(dependentId, dependentType, page, limit);
    }

    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        // The list does not scroll by itself; it relies on the enclosing layout, with dividers
        // drawn from R.drawable.driver.
        recycler_score.setLayoutManager(new NoScrollLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recycler_score.setNestedScrollingEnabled(false);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, OrientationHelper.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.driver));
        recycler_score.addItemDecoration(gridItemDecoration);
        scoreDetailAdapter = new OucScoreDetailAdapter(null);
        // The adapter calls onLoadMoreRequested when the user reaches the end of recycler_score.
        scoreDetailAdapter.setOnLoadMoreListener(this, recycler_score);
        recycler_score.setAdapter(scoreDetailAdapter);
    }

    @OnClick({R.id.iv_back, R.id.llay_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_comment:
                // Only a logged-in user reaches the permission check, whose reply arrives in
                // isAllowScore.
                if (OucUser.getInstance().isLogin()) {
                    mvpPresenter.isAllowScore(dependentId, moudleId, moduleType);
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
        }

    }

    @Override
    public void createSuccess() {

    }

    @Override
    public void getDataFail(String msg) {
        // Stops the spinner for any failed request. Only a failed append marks the load-more
        // footer as failed; a failed first page leaves the list as it was.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            scoreDetailAdapter.loadMoreFail();
        }
    }

    @Override
    public void getScoreList(OucScoreListBean oucScoreListBean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (oucScoreListBean.getPageListInfos() != null) {
            if (!isLoadMore) {
                scoreDetailAdapter.setNewData(oucScoreListBean.getPageListInfos());
            } else {
                scoreDetailAdapter.addData(oucScoreListBean.getPageListInfos());
            }
            // pageNum 当前页 ， pageCount 总页数
            if (oucScoreListBean.getPageNum() >= oucScoreListBean.getPageCount()) {
                scoreDetailAdapter.loadMoreEnd(true);
            } else {
                page++;
                scoreDetailAdapter.loadMoreComplete();
            }
        } else {
            // A null list on the first page shows layout_empty; on an append it means there is
            // nothing more to load.
            if (!isLoadMore) {
                View notDataView = getLayoutInflater().inflate(R.layout.layout_empty, null);
                scoreDetailAdapter.setEmptyView(notDataView);
            } else {
                scoreDetailAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void getScoreNorm(List<OucScorNormBean> normBeans) {
    }

    @Override
    public void isAllowScore(boolean isAllowScore) {
        // Opens the writing screen whatever isAllowScore says, passing the ids under the keys
        // GoScoreDetailActivity reads.
        Bundle bundle = new Bundle();
        bundle.putString("dependentId", dependentId);
        bundle.putString("ModuleId", moudleId);
        startActivity(GoScoreDetailActivity.class, bundle);
    }

    @Override
    public void getScoreSum(OucScoreSumBean oucScoreSumBean) {
        // The applause rate is a fraction shown as a rounded percent: 0.876 becomes 88%.
        tv_applause_rate.setText(Math.round(oucScoreSumBean.getApplauseRate() * 100) + "%");
        tv_applause_num.setText(oucScoreSumBean.getApplauseCount() + "");
        tv_mid_num.setText(oucScoreSumBean.getMediumCount() + "");
        tv_low_num.setText(oucScoreSumBean.getPoorCount() + "");
        tv_score.setText(oucScoreSumBean.getScore() + "");
        // The star view gets half the score, rounded: a score of 9 gives 4.5, which rounds to 5.
        starView.setRating(Math.round(oucScoreSumBean.getScore() * 0.5));
        // The bars need at least five rates. Index 4 feeds the five-star bar, down to index 0 for
        // the one-star bar, each as a rounded percent of 100: 0.25 fills a quarter of the bar and
        // reads 25%. With fewer entries the bars keep their previous values.
        if (oucScoreSumBean.getEvaluationStarRates() != null && oucScoreSumBean.getEvaluationStarRates().size() >= 5) {
            progress_five.setMaxProgress(100);
            progress_five.setProgress(Math.round(oucScoreSumBean.getEvaluationStarRates().get(4) * 100));
            tv_five.setText(Math.round(oucScoreSumBean.getEvaluationStarRates().get(4) * 100) + "%");
            progress_four.setMaxProgress(100);
            progress_four.setProgress(Math.round(oucScoreSumBean.getEvaluationStarRates().get(3) * 100));
            tv_four.setText(Math.round(oucScoreSumBean.getEvaluationStarRates().get(3) * 100) + "%");
            progress_three.setMaxProgress(100);
            progress_three.setProgress(Math.round(oucScoreSumBean.getEvaluationStarRates().get(2) * 100));
            tv_three.setText(Math.round(oucScoreSumBean.getEvaluationStarRates().get(2) * 100) + "%");
            progress_two.setMaxProgress(100);
            progress_two.setProgress(Math.round(oucScoreSumBean.getEvaluationStarRates().get(1) * 100));
            tv_two.setText(Math.round(oucScoreSumBean.getEvaluationStarRates().get(1) * 100) + "%");
            progress_one.setMaxProgress(100);
            progress_one.setProgress(Math.round(oucScoreSumBean.getEvaluationStarRates().get(0) * 100));
            tv_one.setText(Math.round(oucScoreSumBean.getEvaluationStarRates().get(0) * 100) + "%");
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
