/*
 * Shows the body of one announcement as formatted HTML text. The announcement id arrives as the
 * intent extra "noticeId". initView passes that id to the notice presenter, which answers through
 * getHomeNoticeDetail, and the content is then written into tv_content. The list callback belongs
 * to the shared view interface and does nothing here.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucHomeNoticeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;
import com.prinerel.lifelong.education.mvp.noticelist.OucNoticeListPresenter;
import com.prinerel.lifelong.education.mvp.noticelist.OucNoticeListView;
import com.prinerel.lifelong.education.utils.HtmlFromUtils;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

/**
 * description:首页公告详情
 */
public class OucNoticeDetailActivity extends MvpActivity<OucNoticeListPresenter> implements OucNoticeListView {

    /**
     * Overwritten by the intent extra in initView, which is null if the starting intent did not
     * include it.
     */
    private String noticeId = "";

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_notice_detail);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);

        initView();


    }

    private void initView() {
        title.setText("公告详情");
        // OucNoticeListActivity puts the tapped notice's id under this same key.
        noticeId = getIntent().getStringExtra("noticeId");

        mvpPresenter.getNoticeDetail(noticeId);

    }

    @Override
    protected OucNoticeListPresenter createPresenter() {
        return new OucNoticeListPresenter(this);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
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

    /**
     * The list reply belongs to the shared view interface and is not used on this screen.
     */
    @Override
    public void getHomeNoticeList(OucHomeNoticeListBean bean) {

    }

    @Override
    public void getHomeNoticeDetail(OucHomeNoticeBean bean) {
        // The HTML content is converted and written into tv_content; this is the only place the
        // body text is set.
        HtmlFromUtils.setTextFromHtml(this,tv_content,bean.getContent());
    }
}
