/*
 * Sends score requests: posting a score as JSON, a paged score list, whether a user may score, a
 * score summary and the list of score norms. Each public method prefixes the current user's access
 * token with "Bearer ", passes the API call and an ApiCallback to addSubscription, and never talks
 * to the view directly. Each callback shows loading in onBegin, hides it in onEnd, and in between
 * hands results to the OucScoreView. Every view call sits behind isAttach(), so nothing reaches a
 * view that is no longer attached.
 */
package com.prinerel.lifelong.education.mvp.score;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucScorNormBean;
import com.prinerel.lifelong.education.bean.OucScoreListBean;
import com.prinerel.lifelong.education.bean.OucScorePostBean;
import com.prinerel.lifelong.education.bean.OucScoreSumBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 成绩
 */
public class OucScorePresenter extends OucBasePresenter<OucScoreView> {

    /**
     * The view is attached right away because every callback below reads mvpView; calls made after
     * detaching still go out, but their results are dropped by the isAttach() checks.
     */
    public OucScorePresenter(OucScoreView mvpView) {
        attachView(mvpView);
    }

    /**
     * The bean is turned into JSON by JsonTool and sent as the body, typed application/json with
     * UTF-8, so the server gets it as a JSON document rather than form fields.
     */
    public void creatScore(String collectId, String collectType, OucScorePostBean bean) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        String json = JsonTool.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        // createScore takes collectType before collectId, the reverse of this method's parameter
        // order, so the two strings are swapped on purpose when passed on.
        addSubscription(apiStores.createScore(token, collectType, collectId, body), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    // Only a response whose state flag is true triggers createSuccess; a false
                    // state makes no view call, and onEnd still hides the loading indicator.
                    if (model.isState()) {
                        mvpView.createSuccess();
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
     * The page number and size go to the API unchanged; this method keeps no paging state, so the
     * caller tracks which page comes next.
     */
    public void getScoreList(String collectId, String collectType, int pageCode, int pageSize) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();

        addSubscription(apiStores.getScoreList(token, collectId, collectType, pageCode, pageSize), new ApiCallback<OucBaseBean<OucScoreListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucScoreListBean> model) {
                if (isAttach()) {
                    if (model.isState()) {
                        mvpView.getScoreList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // Only this request reports failure to the view, through getDataFail with a fixed
                // message asking the user to retry later.
                if (isAttach()) {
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

    public void isAllowScore(String collectId, String collectType, String userId) {

        String token = "Bearer " + OucUser.getInstance().getAssesstoken();

        // The API takes userId before collectType, so the order differs from this method's
        // parameters.
        addSubscription(apiStores.isAllowScore(token, collectId, userId, collectType), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    if (model.isState()) {
                        // In this branch isState() is already true, so the view is only ever told
                        // true; a false state goes to a short toast with the server's message
                        // instead.
                        mvpView.isAllowScore(model.isState());
                    } else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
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

    public void getScoreSum(String collectId, String collectType) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();

        addSubscription(apiStores.getScoreSum(token, collectId, collectType), new ApiCallback<OucBaseBean<OucScoreSumBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucScoreSumBean> model) {
                if (isAttach()) {
                    if (model.isState()) {
                        mvpView.getScoreSum(model.getData());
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

    public void getScoreNorm() {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // No token-free variant exists here: even the norms list sends the bearer header.
        addSubscription(apiStores.getScoreNorm(token), new ApiCallback<OucBaseBean<List<OucScorNormBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucScorNormBean>> model) {
                if (isAttach()) {
                    // Unlike the other methods, the data is forwarded without checking isState(),
                    // so the view gets whatever getData() returns even when the state flag is
                    // false.
                    mvpView.getScoreNorm(model.getData());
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
