/*
 * Fetches library listings and a library access address from the server and passes the results to
 * an attached view. Each request goes through addSubscription with a callback whose four hooks
 * check isAttach before touching mvpView, so a response that arrives after the view has detached
 * is dropped. The constructor attaches the view, so the presenter can issue requests as soon as it
 * is built.
 */
package com.prinerel.lifelong.education.mvp.tushuguan;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucTushugaunPresenter extends OucBasePresenter<OucTushuguanView> {


    public OucTushugaunPresenter(OucTushuguanView tushuguanView) {
        attachView(tushuguanView);
    }

    /**
     * Requests page pageNum of the listing for id. A response with a null body or null data makes
     * no view call beyond the loading hooks.
     */
    public void getCourseList(int pageNum, int id){
        addSubscription(apiStores.getTushuguanList(pageNum, id), new ApiCallback<OucBaseBean<OucCourseListBean>>() {
            @Override
            public void onBegin() {
                // Every hook repeats this check because the view can detach while the request is
                // in flight.
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseListBean> model) {
                if (isAttach()) {
                    // Both null checks are needed; an empty response leaves the view's current
                    // list as it was.
                    if (model != null && model.getData() != null) {
                        mvpView.getCOurseList(model.getData());
                    }

                }
            }

            @Override
            public void onFailure(ResponseError e) {
                if (isAttach()) {
                    // The view gets one fixed message whatever the ResponseError holds.
                    mvpView.getDataFail("网络异常，请稍后重试");
                }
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
     * Reads the stored access token on each call, so a refreshed token is picked up without
     * rebuilding the presenter.
     */
    public void getUrl(String id){
        String url = OucUser.getInstance().getAssesstoken();
        // Sent as the standard HTTP Bearer authorization value, for example a token abc becomes
        // "Bearer abc".
        String token = "Bearer " + url;
        addSubscription(apiStores.getTushuguanUrl(token,id), new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<String> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null) {
                        mvpView.getUrl(model.getData());
                    }

                }
            }

            @Override
            public void onFailure(ResponseError e) {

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
