/*
 * Lists, creates, dings and deletes comments for the comment view. Each call sends an
 * authorization header built as "Bearer " plus the access token read from OucUser when the call is
 * made. Each request goes through addSubscription, and the callbacks toggle loading and check
 * isAttach before touching the view. Failure handling differs per method: getCommentList reports
 * getDataFail with an empty message, createComment shows a toast, and dingComment and
 * deleteComment show the server's message when the response lacks a usable result.
 */
package com.prinerel.lifelong.education.mvp.comment;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCommentDetailBean;
import com.prinerel.lifelong.education.bean.OucCommentListBean;
import com.prinerel.lifelong.education.bean.OucPostBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucCommentPresenter extends OucBasePresenter<OucCommentView> {
    public OucCommentPresenter(OucCommentView view){
        attachView(view);
    }

    /**
     * The page and size values pass straight to the endpoint; this presenter does no paging
     * arithmetic of its own.
     */
    public void getCommentList( String sourceId,  String sourceType, int page, int size) {
        // Reading the token on every call means a token change between calls is picked up without
        // recreating the presenter.
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getCommentList(token, sourceId, sourceType, page, size), new ApiCallback<OucBaseBean<OucCommentListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<OucCommentListBean> model) {
                if (isAttach()){
                    if (model != null && model.getData() != null) {
                        mvpView.getCommentList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
                // The message is an empty string, so the view has to supply its own failure
                // wording.
                if (isAttach()) mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }

    public void createComment(String sourceId, String authsId, String parentId, String content) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // Only the content goes into the JSON body. sourceId, authsId and parentId travel as
        // separate arguments to createComment.
        OucPostBean commentsJson = new OucPostBean();
        commentsJson.setContent(content);
        String json = JsonTool.toJson(commentsJson);
        // OkHttp encodes the string body with the charset named in the media type, so the JSON is
        // sent as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                json);
        addSubscription(apiStores.createComment(token, sourceId, authsId, parentId, requestBody), new ApiCallback<OucBaseBean<OucCommentDetailBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<OucCommentDetailBean> model) {
                if (isAttach()){
                    if (model != null && model.getData() != null) {
                        mvpView.createComment(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
                // A fixed network-error toast is shown. It is not guarded by isAttach, because it
                // goes through ToastTool rather than mvpView.
                ToastTool.showToast("网络异常，请稍后重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }

    public void dingComment(String commentId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.dingComment(token, commentId), new ApiCallback<OucBaseBean<OucCommentDetailBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<OucCommentDetailBean> model) {
                if (isAttach()){
                    if (model != null && model.getData() != null) {
                        // The view receives the comment detail that the server returns after the
                        // ding.
                        mvpView.dingCOmment(model.getData());

                    }else {
                        // When the wrapper's data is null, the server's message is shown as a
                        // toast instead of calling the view.
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }

    public void deleteComment(String commentId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // This uses the raw OucBaseBean type, because only its state flag and message are read.
        addSubscription(apiStores.deleteComment(token, commentId), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()){
                    // If isState() is true, the view is told to delete with no argument, so it
                    // must know which item to remove. If it is false, the server's message is
                    // shown as a toast.
                    if (model.isState()) {
                        mvpView.deleteCOmment();
                    }else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }
}
