/*
 * Presenter for start-up loading: it fetches an init bean using a token the caller supplies,
 * obtains a token from app credentials, and loads home-page settings, passing each result to
 * OucMainInitView. Requests go through addSubscription, and every callback checks isAttach() so a
 * detached view is never touched. onBegin and onEnd toggle the loading indicator. getVideoSdkSettings takes
 * its token as an argument instead of reading OucUser, and getToken and getHomeSet send no
 * Authorization header.
 */
package com.prinerel.lifelong.education.mvp.polivi;

import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucHomeSettingBean;
import com.prinerel.lifelong.education.bean.OucPoliviInitBean;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucMainInitPresenter extends OucBasePresenter<OucMainInitView> {
    public OucMainInitPresenter(OucMainInitView view) {
        attachView(view);
    }


    public void getVideoSdkSettings(String token){
        // Callers pass the bare token; the "Bearer " prefix is added here.
        String authorization="Bearer "+ token;
        addSubscription(apiStores.getExternalUrl(authorization),new ApiCallback<OucBaseBean<OucPoliviInitBean>>() {

            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucPoliviInitBean> model) {
                if (isAttach()) {
                    // The data is forwarded only when it is non-null; the state flag is not
                    // consulted.
                    if (model!=null&&model.getData()!=null){
                        mvpView.getInitBean(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {

                int code = error.getCode();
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
     * 获取token
     * @param appId
     * @param clientSecret
     * @param rederict_url
     */
    public void getToken(String appId,String clientSecret,String rederict_url){
        // The token endpoint returns OucTokenBean directly rather than wrapped in OucBaseBean, so
        // there is no state flag or message to check, and the bean goes to the view without being
        // saved in OucUser.
        addSubscription(apiStores.getInitToken(appId,clientSecret,rederict_url),new ApiCallback<OucTokenBean>() {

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
                        mvpView.getToken(model);
                    }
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

    /**
     * 首页配置
     */
    public void getHomeSet(){
        addSubscription(apiStores.getHomeSet(),new ApiCallback<OucBaseBean<OucHomeSettingBean>>() {

            @Override
            public void onBegin() {
                if (isAttach()){

                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHomeSettingBean> model) {
                if (isAttach()) {
                    // Only the wrapper is null-checked, so getHomeSet can receive null data and
                    // the view must allow for it.
                    if (model!=null){
                        mvpView.getHomeSet(model.getData());
                    }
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
