/*
 * Presenter that asks the server for an external link for an id, through a free or a paid
 * endpoint, and passes the returned URL string to the attached OucExternalUrlView. Both methods
 * build the same bearer header, use the same callback logic and report to the same view method, so
 * the view cannot tell which endpoint answered. A failure with code 401 (unauthorized) asks the
 * view to start a login, and other failures produce no view call.
 */
package com.prinerel.lifelong.education.mvp.external;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucExternalUrlPresenter extends OucBasePresenter<OucExternalUrlView> {

    public OucExternalUrlPresenter(OucExternalUrlView view) {
        attachView(view);
    }

    /**
     * 获取外链
     * */
    public void getExternalUrl(String id){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback<OucBaseBean<String>> callback = new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onSuccess(OucBaseBean<String> model) {
                if (isAttach()) {
                    // A null response or null data leaves the view untouched, and only loading is
                    // hidden.
                    if (model != null && model.getData() != null){
                        mvpView.getExternalUrl(model.getData());
                    }

                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // Only code 401 is handled, and it is treated as needing a fresh login; any other
                // failure code is dropped here.
                if (error.getCode() == 401){
                    mvpView.doLogin();
                }
            }

            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.getExternalUrl(token, id), callback);
    }

    /**
     * 获取付费外链
     * */
    public void getPaidExternalUrl(String id){
        // Same token, callbacks and view method as getExternalUrl; only the endpoint called
        // differs.
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback<OucBaseBean<String>> callback = new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onSuccess(OucBaseBean<String> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null){
                        mvpView.getExternalUrl(model.getData());
                    }

                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (error.getCode() == 401){
                    mvpView.doLogin();
                }
            }

            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.getPaidExternalUrl(token, id), callback);
    }
}
