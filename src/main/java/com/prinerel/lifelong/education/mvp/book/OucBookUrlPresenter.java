/*
 * Fetches a URL string for a given id through apiStores.getTushuguanUrl and hands it to
 * OucBookUrlView. While the view is attached, the loading indicator is shown at begin and hidden
 * at end. A failure with code 401 asks the view to log in.
 */
package com.prinerel.lifelong.education.mvp.book;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucBookUrlPresenter extends OucBasePresenter<OucBookUrlView> {


    public OucBookUrlPresenter(OucBookUrlView view) {
        attachView(view);
    }

    public void getUrl(String id){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The response is typed OucBaseBean<String>, so the URL arrives as the reply's data field.
        addSubscription(apiStores.getTushuguanUrl(token, id), new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onBegin() {
                if(isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<String> stringOucBaseBean) {
                if(isAttach()){
                    // A null reply or null data skips the view call, so getBookUrl never receives
                    // null.
                    if (stringOucBaseBean != null && stringOucBaseBean.getData() != null) {
                        mvpView.getBookUrl(stringOucBaseBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // Only code 401 is handled; other error codes produce no view call here.
                if (error.getCode() == 401) {
                    mvpView.doLogin();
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
