/*
 * Lets the user write a course review: an overall rating from five radio buttons and a star rating
 * for each criterion. The criteria are fetched by the presenter and shown in a star list. Pressing
 * the submit row reads each star view back by position, builds an OucScorePostBean and passes it
 * to the presenter. On createSuccess it shows a toast, posts ScoreCommentSuccessEvent so listeners
 * can reload the reviews, and finishes. The course and module ids arrive as intent extras.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucScoreStarAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucScorNormBean;
import com.prinerel.lifelong.education.bean.OucScoreListBean;
import com.prinerel.lifelong.education.bean.OucScorePostBean;
import com.prinerel.lifelong.education.bean.OucScoreSumBean;
import com.prinerel.lifelong.education.event.ScoreCommentSuccessEvent;
import com.prinerel.lifelong.education.mvp.score.OucScorePresenter;
import com.prinerel.lifelong.education.mvp.score.OucScoreView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;
import com.prinerel.lifelong.education.widget.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoScoreDetailActivity extends MvpActivity<OucScorePresenter> implements OucScoreView {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rb_henmanyi)
    RadioButton rb_henmanyi;
    @BindView(R.id.rb_manyi)
    RadioButton rb_manyi;
    @BindView(R.id.rb_yiban)
    RadioButton rb_yiban;
    @BindView(R.id.rb_jiaocha)
    RadioButton rb_jiaocha;
    @BindView(R.id.rb_bumanyi)
    RadioButton rb_bumanyi;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.recycler_star)
    RecyclerView recycler_star;
    private String dependentId;
    private String moudleId;
    private OucScoreStarAdapter scoreDetailAdapter;
    /**
     * Starts at 5 and changes only when a radio button is checked, so submitting without touching
     * the group sends 5.
     */
    private int overallEvaluation = 5;
    private String dependentType = "Course";
    private String moduleType = "Video";
    /**
     * Starts empty and is replaced by the list from getScoreNorm; its size and order drive the
     * star lookup on submit.
     */
    List<OucScorNormBean> normBeansList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_score_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected OucScorePresenter createPresenter() {
        return new OucScorePresenter(this);
    }


    private void initView() {
        title.setText("写评价");
        dependentId = getIntent().getStringExtra("dependentId");
        // These keys must match the ones the summary screen puts in its Bundle: dependentId and
        // ModuleId.
        moudleId = getIntent().getStringExtra("ModuleId");
        initAdapter();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps rb_henmanyi to 5, then each following button one lower, down to rb_bumanyi
                // at 1; an unknown id leaves the previous value.
                switch (checkedId) {
                    case R.id.rb_henmanyi:
                        overallEvaluation = 5;
                        break;
                    case R.id.rb_manyi:
                        overallEvaluation = 4;
                        break;
                    case R.id.rb_yiban:
                        overallEvaluation = 3;
                        break;
                    case R.id.rb_jiaocha:
                        overallEvaluation = 2;
                        break;
                    case R.id.rb_bumanyi:
                        overallEvaluation = 1;
                        break;

                }
            }
        });
    }

    private void initAdapter() {
        // The criteria come back through getScoreNorm, which fills the adapter created below;
        // until then the list has no rows.
        mvpPresenter.getScoreNorm();
        // Scrolling is left to the surrounding layout, so the list does not scroll by itself.
        recycler_star.setLayoutManager(new NoScrollLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recycler_star.setNestedScrollingEnabled(false);
        scoreDetailAdapter = new OucScoreStarAdapter(null);
        recycler_star.setAdapter(scoreDetailAdapter);
    }

    @OnClick({R.id.iv_back, R.id.llay_go_score})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_go_score:
                OucScorePostBean oucScorePostBean = new OucScorePostBean();
                oucScorePostBean.setOverallEvaluation(overallEvaluation);
                List<OucScorePostBean.SumValueBean> list = new ArrayList<>();
                if (normBeansList.size() > 0) {
                    for (int i = 0; i < normBeansList.size(); i++) {
                        // Row i holds criterion i because getScoreNorm gives the same list to the
                        // adapter and to normBeansList. The rating is cast to int, so 3.5 stars is
                        // sent as 3.
                        RatingStarView starView = (RatingStarView) scoreDetailAdapter.getViewByPosition(recycler_star, i, R.id.ratestar);
                        OucScorePostBean.SumValueBean sumValueBean = new OucScorePostBean.SumValueBean(normBeansList.get(i).getKey(), (int) starView.getRating());
                        list.add(sumValueBean);
                    }
                }
                // With no criteria loaded, an empty evaluations list is still posted along with
                // the overall rating.
                oucScorePostBean.setEvaluations(list);
                oucScorePostBean.setDependentId(dependentId);
                oucScorePostBean.setDependentType(dependentType);
                // dependentType and moduleType are always Course and Video here.
                mvpPresenter.creatScore(moudleId,moduleType,oucScorePostBean);
                break;
        }

    }

    @Override
    public void createSuccess() {
        ToastTool.showToast("课程评价成功", Toast.LENGTH_LONG);
        // GoScoreDetailShowActivity subscribes to this event and reloads its summary and its first
        // page of reviews.
        EventBus.getDefault().post(new ScoreCommentSuccessEvent());
        finish();
    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void getScoreList(OucScoreListBean oucScoreListBean) {

    }

    @Override
    public void getScoreNorm(List<OucScorNormBean> normBeans) {
        // An empty reply keeps whatever list and adapter data are already there.
        if (normBeans.size() > 0) {
            normBeansList = normBeans;
            scoreDetailAdapter.setNewData(normBeans);
        }

    }

    @Override
    public void getScoreSum(OucScoreSumBean oucScoreSumBean) {

    }

    @Override
    public void isAllowScore(boolean isAllow) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
