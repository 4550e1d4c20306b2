/*
 * Loads one page of certificates for the signed-in user and delivers it to OucCertificateView.
 * getCertificatelist passes the caller's page and size, plus the fixed type string "Certificate",
 * to apiStores.getCertificateList. While the view is attached, loading is shown at begin and
 * hidden at end.
 */
package com.prinerel.lifelong.education.mvp.certificate;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCertificateListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucCertificatePresenter extends OucBasePresenter<OucCertificateView> {

    public OucCertificatePresenter(OucCertificateView view) {
        attachView(view);
    }

    /**
     * 获取证书列表
     * */
    public void getCertificatelist(int page, int size){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // page and size are passed through unchecked, so the caller owns paging and their valid
        // range.
        addSubscription(apiStores.getCertificateList(token, "Certificate", page, size), new ApiCallback<OucBaseBean<OucCertificateListBean>>() {
            @Override
            public void onBegin() {
                if(isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCertificateListBean> oucCertificateListBeanOucBaseBean) {
                if(isAttach()){
                    // A null reply or null data leads to no view call, so an empty response
                    // neither updates the list nor reports a failure.
                    if(oucCertificateListBeanOucBaseBean != null && oucCertificateListBeanOucBaseBean.getData() != null){
                        mvpView.getCertificateList(oucCertificateListBeanOucBaseBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if(isAttach()){
                    // Transport failures reach the view through getDataFail with a fixed
                    // network-error message, not as a toast.
                    mvpView.getDataFail("网络异常，请稍后重试");
                }
            }

            @Override
            public void onEnd() {
                if(isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }

}
