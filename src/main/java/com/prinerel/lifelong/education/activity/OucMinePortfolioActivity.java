/*
 * Shows the signed-in user's lifelong-learning record: a header card with name, ID number and
 * issue date, and a list of achievements below it. On creation it binds the views and styles the
 * status bar. It then asks the presenter for the portfolio info and for achievements page 1 with
 * up to 1000 items. The replies come back through getPortfolioInfo, which fills the header, and
 * getAchievementsList, which replaces the adapter's data. Tapping an achievement's detail link
 * opens its jump URL in a web page.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucAchievementdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucAchievementsInfoBean;
import com.prinerel.lifelong.education.bean.OucAchievementsListBean;
import com.prinerel.lifelong.education.bean.OucPortfolioInfoBean;
import com.prinerel.lifelong.education.mvp.creatportfolio.OucCreatPortfolioPresenter;
import com.prinerel.lifelong.education.mvp.creatportfolio.OucCreatPortfolioView;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;

public class OucMinePortfolioActivity extends MvpActivity<OucCreatPortfolioPresenter> implements OucCreatPortfolioView {
    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Created in initView with no data; getAchievementsList replaces its contents, and the
     * child-click listener reads items back from it by position.
     */
    OucAchievementdapter achievementdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_mine_portfolio);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because llay_title is only set once binding has happened.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);

        initView();
    }

    @Override
    protected OucCreatPortfolioPresenter createPresenter() {
        return new OucCreatPortfolioPresenter(this);
    }

    private void initView() {
        title.setText("终身学习档案");


        mvpPresenter.getPortfolioInfo();
        // A single request for page 1 with a page size of 1000 is meant to fetch the whole list at
        // once, so this screen wires up no load-more.
        mvpPresenter.getAchievementList(1,1000);
        recycler_view.setLayoutManager(new NoScrollLinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Nested scrolling is turned off so the list does not take scroll gestures of its own.
        recycler_view.setNestedScrollingEnabled(false);

        // Starts empty and is filled only by getAchievementsList.
        achievementdapter = new OucAchievementdapter(null);
        recycler_view.setAdapter(achievementdapter);

        achievementdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the detail view inside an item reacts, and an item with an empty or null
                // jump URL does nothing.
                if (view.getId() == R.id.tv_detail){
                    OucAchievementsInfoBean bean = (OucAchievementsInfoBean)adapter.getData().get(position);
                    if (!TextUtils.isEmpty(bean.getJumpUrl())){
                        // The web page is opened with an empty title.
                        CommonWebActivity.startActivity(OucMinePortfolioActivity.this,"",bean.getJumpUrl());
                    }
                }

            }
        });


    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String errorMsg) {

    }

    @Override
    public void creatPortfolio() {
        // When a submission succeeds, a long toast is shown and the screen closes.
        ToastTool.showToast("信息提交成功！系统将在48小时内进行审核完成。", Toast.LENGTH_LONG);
        finish();

    }

    @Override
    public void getPortfolioInfo(OucPortfolioInfoBean bean) {
        // The avatar comes from the cached user, not from the portfolio reply; with no user info
        // the icon keeps its layout default.
        if (OucUser.getInstance().getUserInfo() != null) {
            GlideUtil.loadRoundImage(this, OucUser.getInstance().getUserInfo().getAvatar(), iv_user_icon);
        }

        // The same name fills both the header and the card.
        tv_name.setText(bean.getName());
        tv_card_name.setText(bean.getName());
        tv_idcard.setText(bean.getIdCard());
        // The issue-date line is set only when a registration time is present; otherwise the view
        // keeps its layout text.
        if (!TextUtils.isEmpty(bean.getRegisterTime())){
            tv_date.setText("发卡日期： " + bean.getRegisterTime());
        }
    }

    @Override
    public void getAchievementsList(OucAchievementsListBean bean) {
        // Replaces the whole list with the reply's items rather than appending to it.
        achievementdapter.setNewData(bean.getPageListInfos());
    }
}
