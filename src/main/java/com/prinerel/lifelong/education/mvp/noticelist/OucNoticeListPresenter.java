/*
 * Loads a page of notices or a single notice's detail from the API and hands the payload to the
 * attached view. Each method registers its request through addSubscription with a callback that
 * shows the loader in onBegin and hides it in onEnd. Every view call is guarded by isAttach, so a
 * detached view is never touched. A response, or its data, that is null is dropped without telling
 * the view.
 */
package com.prinerel.lifelong.education.mvp.noticelist;

import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucNoticeListPresenter extends OucBasePresenter<OucNoticeListView> {

    public OucNoticeListPresenter(OucNoticeListView view) {
        attachView(view);
    }

    /**
     * The second API argument is always an empty string, while temp, pageNo and pageSize are
     * passed through unchanged, so paging is decided entirely by the caller.
     */
    public void getHomeNoticelist(String temp, int pageNo, int pageSize){
        addSubscription(apiStores.getHomeNoticeList(temp, "",pageNo, pageSize), new ApiCallback<OucBaseBean<OucHomeNoticeListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHomeNoticeListBean> model) {
                // Only a non-null model with non-null data reaches the view; otherwise the view
                // gets nothing but still has its loader hidden by onEnd.
                if(isAttach() && model != null && model.getData() != null){
                    mvpView.getHomeNoticeList(model.getData());
                }
            }

            // Failures are reported through getDataFail. onEnd still hides the loader.
            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()) {
                    // The same fixed text is sent whatever the ResponseError holds; the error
                    // itself is not inspected.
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
     * Follows the same loader and attach checks as the list request; a failure reaches the view
     * only as the hideLoading call from onEnd.
     */
    public void getNoticeDetail(String noticeId){
        addSubscription(apiStores.getHomeNoticeDetail(noticeId), new ApiCallback<OucBaseBean<OucHomeNoticeBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHomeNoticeBean> model) {
                // As with the list, a null model or null data means getHomeNoticeDetail is never
                // called.
                if(isAttach() && model != null && model.getData() != null){
                    mvpView.getHomeNoticeDetail(model.getData());
                }
            }

            @Override
            public void onFailure(ResponseError error) {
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
