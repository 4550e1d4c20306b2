/*
 * Drives the feedback screen through three server calls: fetching a feedback strategy ID for a
 * group, fetching the settings for a strategy ID, and submitting the user's feedback entries as a
 * JSON body. Each call passes its request and an ApiCallback to addSubscription. Every callback
 * shows loading in onBegin and hides it in onEnd, and forwards non-null data to the attached
 * OucSubmitFeedbackView only while isAttach() is true. The settings and submit calls take a
 * strategy ID from the caller, and the view receives one from getFeedBackId.
 */
package com.prinerel.lifelong.education.mvp.submitFeedback;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucFeedBackContenBean;
import com.prinerel.lifelong.education.bean.OucFeedbackIdBean;
import com.prinerel.lifelong.education.bean.OucFeedbackSeetingBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucSubmitFeedbackPresenter extends OucBasePresenter<OucSubmitFeedbackView> {


    /**
     * Attaches the view at construction, so callbacks can reach mvpView from the very first
     * request.
     */
    public OucSubmitFeedbackPresenter(OucSubmitFeedbackView mvpView) {
        attachView(mvpView);
    }

    /**
     * 获取反馈策略ID
     */
    public void getFeedBackId(String group) {
        // The group string goes unchanged to getFeedbackStrategyId, and the response arrives
        // wrapped in OucBaseBean.
        addSubscription(apiStores.getFeedbackStrategyId(group), new ApiCallback<OucBaseBean<OucFeedbackIdBean>>() {
            @Override
            public void onBegin() {
                // Each callback checks isAttach() first, so a view that has been detached is never
                // called by a late response.
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucFeedbackIdBean> model) {
                if (isAttach()) {
                    // A null body or null data is dropped: the view gets no result call, only the
                    // hideLoading from onEnd.
                    if (model != null && model.getData() != null) {
                        mvpView.getFeedBackId(model.getData());
                    }

                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
            }
        });
    }


    /**
     * 提交反馈
     */
    public void doSubmitFeedback(String Castid, String source,String Sender,String StrategyId, List<OucFeedBackContenBean.ContentBean> list) {
        // The auth header is the literal prefix "Bearer " followed by the current user's access
        // token from the OucUser singleton.
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The request bean carries the sender, the content list as its expand field, and the
        // strategy ID as the feedback setting ID, while Castid and source travel separately as
        // call arguments.
        OucFeedBackContenBean quizDataBean = new OucFeedBackContenBean();
        quizDataBean.setSender(Sender);
        quizDataBean.setExpand(list);
        quizDataBean.setFeedbackSettingId(StrategyId);
        String tojson = JsonTool.toJson(quizDataBean);
        // The serialized bean is sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), tojson);
        addSubscription(apiStores.doSubmitFeedback(token, Castid, source, requestBody), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    // successSubmit fires only when the response has non-null data, so a reply
                    // whose data is null produces no success call.
                    if (model != null && model.getData() != null) {
                        mvpView.successSubmit();
                    }

                }


            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
            }

        });


    }



    /**
     * 反馈要求
     */
    public void getFeedBackSetting(String StrategyId) {
        addSubscription(apiStores.getFeedbackSetting(StrategyId), new ApiCallback<OucBaseBean<OucFeedbackSeetingBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucFeedbackSeetingBean> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null) {
                        // The settings bean is handed to the view only when both the model and its
                        // data are non-null.
                        mvpView.getFeedBackSetting(model.getData());
                    }

                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
            }
        });
    }

}
