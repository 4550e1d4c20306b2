/*
 * Loads a paged list of the user's saved books and deletes a saved entry, passing results to an
 * attached OucMineBookView. Each method reads the current access token from the OucUser singleton,
 * prefixes it with "Bearer ", and registers the API call with an ApiCallback through the base
 * presenter's addSubscription. Every callback checks isAttach before touching mvpView, and the
 * onBegin and onEnd hooks show and hide the loading indicator.
 */
package com.prinerel.lifelong.education.mvp.minebook;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucMineBookPresenter extends OucBasePresenter<OucMineBookView> {
    /**
     * Attaching the view in the constructor sets mvpView before any request method can use it.
     */
    public OucMineBookPresenter(OucMineBookView oucMineBookView) {
        attachView(oucMineBookView);
    }

    /**
     * currentPage and pageSize are passed to the request unchanged; no range check happens here.
     */
    public void getBooklist(int currentPage, int pageSize) {
        // The token is read when the request is built, so a token changed later only affects later
        // calls.
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getMinebookList(assesstoken, currentPage, pageSize), new ApiCallback<OucBaseBean<OucCourseListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseListBean> oucGetbooklistBean) {
                // A null response or one without data makes no view call here, so the view gets
                // neither a list nor an error from onSuccess.
                if (isAttach())
                    if (oucGetbooklistBean!=null&&oucGetbooklistBean.getData()!=null){
                        mvpView.getMineBookList(oucGetbooklistBean.getData());
                    }
            }

            @Override
            public void onFailure(ResponseError responseError) {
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
     * The argument goes out as the second request parameter; the authorization header is built
     * separately from the OucUser token.
     */
    public void deleteBook(String assesstoken){
        String access = "Bearer "+OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.deleteLikeBook(access, assesstoken), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean oucBaseBean) {
                if (isAttach()){
                    // Only a true state reaches deleteStoreStatus; a false state makes no view
                    // call.
                    if (oucBaseBean.isState()){
                        mvpView.deleteStoreStatus(oucBaseBean);
                    }
                }

            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
            }
        });
    }
}
