/*
 * Loads a page of the user's followed tags and removes a follow, both sending a Bearer header
 * built from the OucUser access token. Requests go through addSubscription, and the callbacks
 * toggle loading and reach the OucTagListView only while isAttach() is true. Only the list load
 * reports failure to the view.
 */
package com.prinerel.lifelong.education.mvp.taglist;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucTagListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

/**
 * 标签列表
 */
public class OucTagListPresenter  extends OucBasePresenter<OucTagListView> {


    public OucTagListPresenter(OucTagListView mvpView) {
        attachView(mvpView);
    }

    /**
     * 关注标签列表
     */
    public void getTagListList(int size, int page,String type, String dependentType) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // Watch the argument order: size comes before page, both in this method's parameters and
        // in the getAttentionTags call.
        addSubscription( apiStores.getAttentionTags(token,size, page, type, dependentType), new ApiCallback<OucBaseBean<OucTagListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucTagListBean> model) {
                if (isAttach()) {
                    // A null model or null data leaves the list unchanged on the view, which then
                    // gets only hideLoading.
                    if (model!=null&& model.getData()!=null){
                        mvpView.geTagsList(model.getData());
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
                if (isAttach()) {
                    // Shows a fixed network-error message whatever the content of responseError.
                    mvpView.getDataFail("网络异常，请稍后重试");
                }
            }
        });
    }


    /**
     * 取消关注
     */
    public void deleteFollow(String page, String size, String dependentType) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The three strings are passed to deleteAttention after the token in the same order they
        // were received.
        addSubscription( apiStores.deleteAttention(token,page, size, dependentType), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    // A true state flag is reported as isAttention(true), and nothing is sent to
                    // the view on a false flag.
                    if(model.isState()){
                        mvpView.isAttention(true);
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
