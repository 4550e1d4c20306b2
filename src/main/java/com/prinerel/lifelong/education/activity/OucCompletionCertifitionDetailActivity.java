/*
 * Shows one course's certificate image and lets the user file it to a learning record. onCreate
 * reads the course id from the intent and asks the presenter for the certificate. The presenter
 * replies through createCertifition with an image address, which is loaded into iv_certifition.
 * The save control sends the same course id to createAchievement. The other view callbacks are
 * empty here.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.CompletionCertificateListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitlePresenter;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitleView;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.util.List;

/**
 * Shows a course's generated completion certificate. The course is already certified, so asking
 * the server to generate it with no name returns the existing certificate's image address.
 */
public class OucCompletionCertifitionDetailActivity extends MvpActivity<CertificationTitlePresenter> implements CertificationTitleView {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_certifition)
    ImageView iv_certifition;
    /**
     * Set once in onCreate and reused by the save control, so the certificate requested and the
     * record created refer to the same course.
     */
    String courseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_completion_certifition_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        title.setText("证书详情");
        // getStringExtra returns null when the intent has no CourseId, replacing the empty
        // default, and that null is then passed to both presenter calls.
        courseId = getIntent().getStringExtra("CourseId");
        mvpPresenter.createCertifition(courseId, "");
    }

    @Override
    protected CertificationTitlePresenter createPresenter() {
        return new CertificationTitlePresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.llay_save_xfyh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_save_xfyh://存入学习档案
                // Reuses the id read in onCreate rather than anything from the shown image, so the
                // record matches the course the certificate was requested for.
                mvpPresenter.createAchievement(courseId);
                break;
        }
    }

    @Override
    public void createCertifition(String url) {
        // Runs once per createCertifition reply; the image shown is whatever address the server
        // returned for courseId.
        GlideUtil.loadImage(this, url, iv_certifition);
    }

    @Override
    public void getStatus(String str) {

    }

    @Override
    public void getCertificitionList(CompletionCertificateListBean completionCertificateListBean) {

    }

    @Override
    public void getOrigization(List<OucOrganizationBean> organizationBeans) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
