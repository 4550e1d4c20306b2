/*
 * Presenter that creates a portfolio record from a name and ID-card number, and loads the
 * portfolio details and a paged achievements list for the attached OucCreatPortfolioView. Each
 * method builds a bearer header from the current access token and hands an API observable and a
 * callback to addSubscription; the callback toggles the view's loading state around the request.
 * Results reach the view only when a view is still attached, the response is non-null and its
 * state flag is true. When the flag is false, the create call toasts the server's message, while
 * the two loads send nothing to the view.
 */
package com.prinerel.lifelong.education.mvp.creatportfolio;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucAchievementsListBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucPortfolioInfoBean;
import com.prinerel.lifelong.education.bean.OucPostBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucCreatPortfolioPresenter extends OucBasePresenter<OucCreatPortfolioView> {

    public OucCreatPortfolioPresenter(OucCreatPortfolioView view) {
        attachView(view);
    }

    /**
     * 生成档案
     * */
    public void creatPortfolio(String userName, String cardID){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucPostBean model = new OucPostBean();
        model.setUserName(userName);
        // The card type is fixed at 1 in every create request; callers supply only the name and
        // the card number.
        model.setCardType(1);
        model.setIdCard(cardID);
        // The bean is serialized to JSON and sent as the request body, with the UTF-8 JSON content
        // type set explicitly on the RequestBody rather than left to the HTTP client.
        String json = JsonTool.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        ApiCallback<OucBaseBean> callback = new ApiCallback<OucBaseBean>() {
            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    // A null response is ignored, with no toast and no view call.
                    if (model != null){
                        if (model.isState()){
                            mvpView.creatPortfolio();
                        } else {
                            ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }

            // Network or HTTP errors are toasted here; loading is still hidden by onEnd.
            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()) {
                    ToastTool.showToast("生成档案失败", Toast.LENGTH_SHORT);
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
        addSubscription(apiStores.creatPortfolio(token, body), callback);
    }

    /**
     * 获取个人档案信息
     * */
    public void getPortfolioInfo(){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback<OucBaseBean<OucPortfolioInfoBean>> callback = new ApiCallback<OucBaseBean<OucPortfolioInfoBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucPortfolioInfoBean> model) {
                if (isAttach()) {
                    // This check uses the state flag rather than a non-null data test, so if the
                    // server reports success without a payload the view receives null.
                    if (model != null && model.isState()){
                        mvpView.getPortfolioInfo(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {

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
        addSubscription(apiStores.getPortfolioInfo(token), callback);

    }

    /**
     * 获取成绩列表
     * */
    public void getAchievementList(int current, int size){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback<OucBaseBean<OucAchievementsListBean>> callback = new ApiCallback<OucBaseBean<OucAchievementsListBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucAchievementsListBean> model) {
                if (isAttach()) {
                    // When the state flag is false the view gets nothing, not even a message, and
                    // only the loading indicator changes.
                    if (model != null && model.isState()){
                        mvpView.getAchievementsList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {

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
        // current and size go to getCAcievementsList unchanged as paging values.
        addSubscription(apiStores.getCAcievementsList(token, current, size), callback);
    }




}
