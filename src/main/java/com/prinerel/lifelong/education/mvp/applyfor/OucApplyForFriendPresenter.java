/*
 * Loads pending friend requests, accepts one request, and fetches the friend list. Each is an
 * authorized call on apiStores whose callback shows and hides the view's loading indicator while
 * the view is attached. Both list calls ask for page 1 with size 100. The request list and
 * accepted replies go to OucApplyForFriendView. Failures of the first two calls show a fixed
 * toast.
 */
package com.prinerel.lifelong.education.mvp.applyfor;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.ToastTool;

public class OucApplyForFriendPresenter extends OucBasePresenter<OucApplyForFriendView> {
    public OucApplyForFriendPresenter(OucApplyForFriendView view) {
        attachView(view);
    }
    /**
     * 好友申请列表
     * */
    public void getApplyForFriends(){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // Page 1 and size 100 are fixed arguments, and this presenter makes no further page
        // requests.
        addSubscription(apiStores.getFriendApplyForList(token, 1,100), new ApiCallback<OucBaseBean<OucFriendListBean>>() {
            @Override
            public void onBegin() {

                if(isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucFriendListBean> model) {
                if(isAttach()){
                    // The view is called only when both the reply and its data are non-null; in
                    // any other case no view method runs.
                    if (model != null) {
                        if (model.getData() != null) {
                            mvpView.getApplyForFriendsList(model.getData());
                        }
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // The toast goes through ToastTool rather than mvpView, so it needs no view
                // reference.
                ToastTool.showToast("好友申请列表加载失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onEnd() {
                if(isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }
    /**
     * 确认同意好友
     * */
    public void doSureAgreeFrients(String friendid){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // friendid identifies the request to accept and is passed unchanged as the second
        // argument.
        addSubscription(apiStores.doSureAgreeFrients(token, friendid), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {

                if(isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                // With a non-null reply, state true passes it to doSureAgree, and state false
                // shows the server's message as a toast; a null reply is ignored.
                if(isAttach() && model != null){
                    if (model != null && model.isState()) {
                        mvpView.doSureAgree(model);
                    }else{
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                ToastTool.showToast("同意好友失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onEnd() {
                if(isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }
    /**
     * 好友列表
     * */
    public void getFriendList(){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // Uses the same fixed page 1 and size 100 as the request list, but calls the friend-list
        // endpoint.
        addSubscription(apiStores.getFriendAList(token, 1,100), new ApiCallback<OucBaseBean<OucFriendListBean>>() {
            @Override
            public void onBegin() {

                if(isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucFriendListBean> model) {
                if(isAttach() && model != null){
                    model.getData();
                }
            }

            @Override
            public void onFailure(ResponseError error) {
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
