/*
 * Fetches one page of the feedback list and hands it to OucShowFeedBackView. It follows the same
 * flow as the other presenters: a Bearer token from OucUser, a request queued through
 * addSubscription, and callbacks that touch the view only while isAttach() is true.
 */
package com.prinerel.lifelong.education.mvp.showfeedback;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucShowFeedbackListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucShowFeedBackPresenter extends OucBasePresenter<OucShowFeedBackView> {
    public OucShowFeedBackPresenter(OucShowFeedBackView oucShowFeedBackView) {
        attachView(oucShowFeedBackView);
    }

    /**
     * The two middle arguments are always empty strings, so only page and rows come from the
     * caller.
     */
    public void getCourseList(int page, int rows) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getFeedBackList(token, "", "", page, rows), new ApiCallback<OucBaseBean<OucShowFeedbackListBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucShowFeedbackListBean> model) {
                if (isAttach()){
                    // Null data leaves the view unchanged; a network failure reaches getDataFail.
                    if (model != null && model.getData() != null){
                        mvpView.getFeedbackList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
                // Any failure gives the view the same fixed message, whatever the ResponseError
                // holds.
                if (isAttach()) mvpView.getDataFail("网络异常，请稍后重试");
            }

            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }
}
