/*
 * Presenter that exchanges a refresh token for a new access token and reports the outcome to
 * OucRefreshTokenView as a boolean. On success the returned OucTokenBean is saved through OucUser
 * before getStatus(true), and later requests that read the token from OucUser pick it up. On
 * failure it shows the login prompt, removes the stored token and reports getStatus(false).
 */
package com.prinerel.lifelong.education.mvp.refresh;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.LoginShowUtil;

/**
 * 刷新token
 */

public class OucRefreshTokenPresenter extends OucBasePresenter<OucRefreshTokenView> {
    public OucRefreshTokenPresenter(OucRefreshTokenView view) {

        attachView(view);
    }



    /**
     * All four values, grantType included, come from the caller; nothing is read from OucUser to
     * build this request.
     */
    public void refreshToken(String clientId,String clientSecret, String grantType,String refreshToken){
        addSubscription(apiStores.refreshToken(clientId,clientSecret,grantType,refreshToken),new ApiCallback<OucTokenBean>() {

            @Override
            public void onBegin() {
                if (isAttach()){

                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucTokenBean model) {
                if (isAttach()) {
                    if (model!=null){
                        // Saving before notifying means the new token is already in OucUser when
                        // the view reacts to true.
                        OucUser.getInstance().saveAssessToken(model);
                        mvpView.getStatus(true);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // For any non-null error the login dialog is shown first, then the stored token is
                // removed and the view is told false.
                if(error!=null){
                    LoginShowUtil.showUnLoginDialog();
                    OucUser.getInstance().removeToken();
                    mvpView.getStatus(false);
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




}
