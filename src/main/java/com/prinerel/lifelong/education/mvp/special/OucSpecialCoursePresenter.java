/*
 * Loads paged hot-sale lists for a category from the API and passes them to an
 * OucSpecialCourseView. Each request is registered through addSubscription with an ApiCallback
 * that shows loading in onBegin and passes non-null data on success. On failure it reports a fixed
 * network-error message, and it hides loading in onEnd. Both requests deliver through the one view
 * callback, getHotsale.
 */
package com.prinerel.lifelong.education.mvp.special;

import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucSpecialCoursePresenter extends OucBasePresenter<OucSpecialCourseView> {

    /**
     * The view is attached here, not later, so isAttach() is already true for the first request;
     * every callback below checks it before touching mvpView.
     */
    public OucSpecialCoursePresenter(OucSpecialCourseView mvpView) {
        attachView(mvpView);
    }
    /**
     * Requests one page of hot-sale courses for a category. A failed request is reported through
     * getDataFail, and onEnd still hides the loading indicator.
     */
    public void getHotSale(String categoryId, int pageNo){
        addSubscription(apiStores.getHotSaleCourses(categoryId,pageNo), new ApiCallback<OucBaseBean<OucHotSaleBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHotSaleBean> model) {
                // A response with no model or no data is dropped without telling the view, so only
                // onEnd's hideLoading follows.
                if (isAttach() && model != null){
                    if (model.getData() != null){
                        mvpView.getHotsale(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()){
                    mvpView.getDataFail("网络异常，请稍后重试");
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }
    /**
     * Works like getHotSale, but calls the book endpoint. Its result also goes to getHotsale, so
     * the callback alone does not say which of the two lists arrived.
     */
    public void getHotSaleBook(String categoryId, int pageNo){
        addSubscription(apiStores.getHotSaleBook(categoryId,pageNo), new ApiCallback<OucBaseBean<OucHotSaleBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHotSaleBean> model) {
                if (isAttach() && model != null){
                    if (model.getData() != null){
                        mvpView.getHotsale(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()){
                    mvpView.getDataFail("网络异常，请稍后重试");
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }

}
