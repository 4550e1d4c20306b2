/*
 * Displays an image loaded from a URL in a popup, scaled to the full screen width, with close,
 * save and further action buttons. Glide fetches the bitmap asynchronously, and the target sizes
 * and fills the image view once it arrives. The llay_save_xfyh tap asks a
 * CertificationTitlePresenter to run createAchievement for the stored course id. That presenter
 * gets a view whose callbacks are all empty, so none of its results or loading states show in this
 * popup.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.CompletionCertificateListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitlePresenter;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitleView;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CertifitionShowDialog extends BasePopupWindow {

    Activity activity;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    String url;
    String courseId;
    public CertifitionShowDialog(Activity activity,String url,String courseId) {
        super(activity);
        this.activity=activity;
        this.url=url;
        this.courseId=courseId;
        setContentView(R.layout.dialog_certifition_show);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
        int width_iv=ScreenUtils.getScreenWidth(activity);
        // Height is the width scaled by 3508/2480, with the multiplication done first so integer
        // division loses less. For example, a 1080 px screen gives 1080*3508/2480 = 1527 px.
        int heigt_iv=width_iv*3508/2480;
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // LinearLayout.LayoutParams assumes the image's parent is a LinearLayout.
                        LinearLayout.LayoutParams params=new  LinearLayout.LayoutParams(width_iv, heigt_iv);
                        iv_qr_code.setLayoutParams(params);
                        iv_qr_code.setImageBitmap(resource);
                    }
                });
    }

    @OnClick({R.id.iv_close, R.id.llay_save, R.id.llay_save_wx,R.id.llay_save_xfyh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.llay_save:
                break;
            case R.id.llay_save_wx:
                break;
            case R.id.llay_save_xfyh:
                // A new presenter is created on each tap and given the course id passed to the
                // constructor.
                new CertificationTitlePresenter(new CertificationTitleView() {
                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void getDataFail(String msg) {

                    }

                    @Override
                    public void getStatus(String message) {

                    }

                    @Override
                    public void getCertificitionList(CompletionCertificateListBean bean) {

                    }

                    @Override
                    public void getOrigization(List<OucOrganizationBean> beanList) {

                    }

                    @Override
                    public void createCertifition(String url) {

                    }
                }).createAchievement(courseId);
            break;
        }
    }
}
