/*
 * Drives the second-level comment screen. Each public method reads the access token from OucUser,
 * prefixes it with "Bearer ", and passes an apiStores request to addSubscription along with an
 * ApiCallback. Every callback touches mvpView only while isAttach() is true. onBegin shows the
 * loading indicator and onEnd hides it. Any failure reaches getDataFail with one fixed message,
 * and successful data goes to the matching OucSecCommentView method. The view is attached in the
 * constructor, so requests can be made as soon as the presenter exists.
 */
package com.prinerel.lifelong.education.mvp.secondcomment;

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

public class OucSecCommentPresenter extends OucBasePresenter<OucSecCommentView> {
    /**
     * Attaching here lets every later callback reach this view without a separate attach call by
     * the owner.
     */
    public OucSecCommentPresenter(OucSecCommentView oucSecCommentView) {
        attachView(oucSecCommentView);
    }

    /**
     * Loads one page of replies under commentId. page and rows go to the service unchanged, so
     * their numbering base is whatever the server expects.
     */
    public void getCommentList(String commentId, int page, int rows) {
        // The token is built again on each call, so a token changed in OucUser between calls is
        // picked up by the next request.
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getSecondCommentList(token, commentId, page, rows), new ApiCallback<OucBaseBean<OucCommentListBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucCommentListBean> model) {
                // A null model or null data leaves the view untouched; a failure reaches
                // getDataFail.
                if (isAttach()) {
                    if (model != null && model.getData() != null) {
                        mvpView.getCommentList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
                // The ResponseError is not inspected, so every failure shows the same fixed
                // message.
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

    /**
     * Posts a reply to commentId as a JSON body serialized from a new OucPostBean with only its
     * content set. The created comment the server returns goes to the view's createComment.
     */
    public void createComment(String commentId, String content) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucPostBean postBean = new OucPostBean();
        postBean.setContent(content);
        String json = JsonTool.toJson(postBean);
        // The body declares JSON in UTF-8 explicitly, so the content text is sent with a stated
        // charset whatever characters it holds.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.createSecondComment(token, commentId, body), new ApiCallback<OucBaseBean<OucCommentDetailBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucCommentDetailBean> model) {
                if (isAttach()) {
                    // Unlike the ding methods, a response without data here is dropped with no
                    // toast of its message.
                    if (model != null && model.getData() != null) {
                        mvpView.createComment(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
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

    /**
     * Sends a ding for a reply. A response with data updates the view through dingCOmment, while a
     * non-null response without data shows the server's message as a short toast.
     */
    public void dingComment(String commentId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.dingComment(token, commentId), new ApiCallback<OucBaseBean<OucCommentDetailBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucCommentDetailBean> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null) {
                        mvpView.dingCOmment(model.getData());
                    } else if (model != null) {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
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

    /**
     * Calls the same apiStores.dingComment endpoint as dingComment and differs only in handing the
     * result to dingHeaderCOmment instead of dingCOmment.
     */
    public void dingHeaderComment(String commentId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.dingComment(token, commentId), new ApiCallback<OucBaseBean<OucCommentDetailBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucCommentDetailBean> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null) {
                        mvpView.dingHeaderCOmment(model.getData());
                    } else if (model != null) {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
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

    /**
     * The response is read as a raw OucBaseBean with no typed payload, so success is decided by
     * its state flag rather than by data. A true state calls deleteCOmment and a false one toasts
     * the server's message.
     */
    public void deleteComment(String commentId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.deleteComment(token, commentId), new ApiCallback<OucBaseBean>() {
            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    if (model.isState()) {
                        mvpView.deleteCOmment();
                    } else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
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
