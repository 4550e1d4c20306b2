/*
 * Fetches five kinds of OucChannelBean lists from apiStores and hands each list to the matching
 * OucChannelView method. Each public method registers one request through addSubscription with an
 * ApiCallback. The callback's onBegin and onEnd show and hide the view's loading state, and every
 * callback that touches the view checks isAttach() first. A result reaches the view only when both
 * the wrapper and its data are non-null. Failures are ignored here, so the view gets no error
 * callback from this presenter.
 */
package com.prinerel.lifelong.education.mvp.channel;

import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

import java.util.List;

public class OucChannelPresenter extends OucBasePresenter<OucChannelView> {
    
    /**
     * Attaching the view in the constructor lets the request methods be called right away, with no
     * separate attach step.
     */
    public OucChannelPresenter(OucChannelView view){
        attachView(view);
    }

    public void getChannel(){
        addSubscription(apiStores.getChannel(), new ApiCallback<OucBaseBean<List<OucChannelBean>>>() {
            @Override
            public void onBegin() {
                // The isAttach guard is needed because the callback runs after the request is
                // issued, and the view may have been detached by then.
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucChannelBean>> model) {
                if (isAttach()){
                    // An empty list still passes this check and reaches the view. Only a null
                    // wrapper or null data is dropped, and it is dropped without notice.
                    if (model != null && model.getData() != null) {
                        mvpView.getChannel(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }

    /**
     * This follows the same pattern as getChannel, but uses the getZykList endpoint and delivers
     * the result to the view's getZyk.
     */
    public void getZyk(){
        addSubscription(apiStores.getZykList(), new ApiCallback<OucBaseBean<List<OucChannelBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucChannelBean>> model) {
                if (isAttach()){
                    if (model != null && model.getData() != null) {
                        mvpView.getZyk(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }

    /**
     * The result goes to the view's getSources, which is named differently from this method.
     */
    public void getSourceList(){
        addSubscription(apiStores.getSourceList(), new ApiCallback<OucBaseBean<List<OucChannelBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucChannelBean>> model) {
                if (isAttach()){
                    if (model != null && model.getData() != null) {
                        mvpView.getSources(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }

    /**
     * The level argument is fixed at 1, so a call with categoryId "7" requests
     * getCourseCategoryLevel("7", 1). The result goes to getFirstLevel.
     */
    public void getFirstLevel(String categoryId){
        addSubscription(apiStores.getCourseCategoryLevel(categoryId, 1), new ApiCallback<OucBaseBean<List<OucChannelBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucChannelBean>> model) {
                if (isAttach()){
                    if (model != null && model.getData() != null) {
                        mvpView.getFirstLevel(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }

    /**
     * Unlike getFirstLevel, no level number is sent. Only serverId is passed to the getSecondLevel
     * endpoint.
     */
    public void getSecondLevel(String serverId){
        addSubscription(apiStores.getSecondLevel(serverId), new ApiCallback<OucBaseBean<List<OucChannelBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucChannelBean>> model) {
                if (isAttach()){
                    if (model != null && model.getData() != null) {
                        mvpView.getSecondLevel(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }





}
