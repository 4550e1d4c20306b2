/*
 * Requests the home navigation list with the fixed argument "2" and passes the returned list to an
 * attached OucNavigationView, showing the loading indicator for the duration of the call.
 */
package com.prinerel.lifelong.education.mvp.navigation;

import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucNavigationBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

import java.util.List;

public class OucNavigationPresenter extends OucBasePresenter<OucNavigationView> {
    public OucNavigationPresenter(OucNavigationView oucNavigationView) {
        attachView(oucNavigationView);
    }

    /**
     * Takes no parameters and sends no authorization header.
     */
    public void getorganizationName(){
        addSubscription(apiStores.getHomeNavigation("2"), new ApiCallback<OucBaseBean<List<OucNavigationBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucNavigationBean>> oucBaseBeans) {
                // Only the response is null-checked, so getOrigization may receive a null list.
                if (isAttach()&&oucBaseBeans!=null){
                    mvpView.getOrigization(oucBaseBeans.getData());
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
                // Reports the failure with an empty message, leaving any wording to the view.
                mvpView.getDataFail("");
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
