/*
 * Drives the course-certificate screen through five authorized calls on apiStores: the
 * organization list, a page of courses by organization name, generating a certificate, saving a
 * course to the learning record, and fetching a course status. Each callback shows loading at
 * begin and hides it at end while the view is attached. Results go to CertificationTitleView, and
 * failures go to getDataFail with an empty message. The save call reports by toast instead of
 * through a view method.
 */
package com.prinerel.lifelong.education.mvp.certificationtitle;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.CompletionCertificateListBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

public class CertificationTitlePresenter extends OucBasePresenter<CertificationTitleView> {

    public CertificationTitlePresenter(CertificationTitleView view) {
        attachView(view);
    }

    /**
     * 获取结业组织
     */
    public void getorganizationName() {
        // Same bearer header as every other call here, read from OucUser on each request.
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getCertificateType(token), new ApiCallback<OucBaseBean<List<OucOrganizationBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }

            }

            @Override
            public void onSuccess(OucBaseBean<List<OucOrganizationBean>> listOucBaseBean) {
                // Only a null reply is screened out; getData may still be null and is passed to
                // getOrigization as it is.
                if (isAttach() && listOucBaseBean != null) {
                    mvpView.getOrigization(listOucBaseBean.getData());
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // Every call in this class reports failure with an empty string, so the message
                // alone does not identify which request failed.
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        });
    }


    /**
     * 获取终结性课程
     */
    public void getorganizationCourse(int page, int size, String name) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The endpoint takes name first and then page and size, which is a different order from
        // this method's parameters.
        addSubscription(apiStores.getCourseCertificationList(token, name, page, size), new ApiCallback<OucBaseBean<CompletionCertificateListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }

            }

            @Override
            public void onSuccess(OucBaseBean<CompletionCertificateListBean> listOucBaseBean) {
                // As with organizations, a null data field is still passed on, so
                // getCertificitionList can receive null.
                if (isAttach() && listOucBaseBean != null) {
                    mvpView.getCertificitionList(listOucBaseBean.getData());
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        });
    }

    /**
     * 获取证书
     */
    public void createCertifition(String coursename, String certificateType) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // coursename and certificateType go unchanged to the generate endpoint; the returned
        // string is handed to the view method createCertifition, whose parameter is named url.
        addSubscription(apiStores.getCompletionGenerateCertificate(token, coursename, certificateType), new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }

            }

            @Override
            public void onSuccess(OucBaseBean<String> listOucBaseBean) {
                // A null reply or state false gives no view call and no message; createAchievement
                // instead shows the server message.
                if (isAttach() && listOucBaseBean != null && listOucBaseBean.isState()) {
                    mvpView.createCertifition(listOucBaseBean.getData());
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        });
    }
    /**
     * 存入学习档案
     */
    public void createAchievement(String courseID) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // courseID is the only argument besides the token, and the reply carries no data this
        // presenter reads.
        addSubscription(apiStores.createAchievement(token, courseID), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }

            }

            @Override
            public void onSuccess(OucBaseBean baseBean) {
                // A state-true reply shows a fixed long toast pointing to the learning record;
                // state false shows the server message as a short toast; a null reply does
                // nothing.
                if (isAttach() && baseBean != null) {
                    if (baseBean.isState()) {
                        if (baseBean != null) {
                            ToastTool.showToast("存入成功,去我的学习档案查看", Toast.LENGTH_LONG);
                        }
                    }else {
                        ToastTool.showToast(baseBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        });
    }

    /**
     * 获取状态码
     */
    public void getStatus(String coursename) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // coursename selects the course whose status string is requested.
        addSubscription(apiStores.getCertificateStatus(token, coursename), new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }

            }

            @Override
            public void onSuccess(OucBaseBean<String> listOucBaseBean) {
                // Like createCertifition, only a non-null, state-true reply reaches getStatus,
                // although its data may still be null.
                if (isAttach() && listOucBaseBean != null && listOucBaseBean.isState()) {
                    mvpView.getStatus(listOucBaseBean.getData());
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        });
    }


}
