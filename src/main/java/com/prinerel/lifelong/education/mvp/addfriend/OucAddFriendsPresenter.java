/*
 * Sends a friend request for one user id, with a text message, and routes the reply to an
 * OucAddFriendsView. addFriends wraps the message in an OucPostBean, serializes it to JSON as the
 * request body, and subscribes to apiStores.addFriends using a bearer token from the signed-in
 * user. While the view is attached, the callback shows the loading indicator at begin and hides it
 * at end.
 */
package com.prinerel.lifelong.education.mvp.addfriend;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucPostBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucAddFriendsPresenter extends OucBasePresenter<OucAddFriendsView> {

    /**
     * Attaches the view at construction, so addFriends can be called right after creating the
     * presenter.
     */
    public OucAddFriendsPresenter(OucAddFriendsView view) {
        attachView(view);
    }

    public void addFriends(String id, String str){
        // The header value is "Bearer " plus the stored access token, read from OucUser on every
        // call.
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucPostBean po = new OucPostBean();
        po.setMessage(str);
        String jsonStr = JsonTool.toJson(po);
        // The message goes out as a JSON body with a UTF-8 charset rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        addSubscription(apiStores.addFriends(token, id, body), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if(isAttach()){
                mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean baseBean) {
                if(isAttach()){
                    // A non-null reply with state true reaches the view; state false shows the
                    // server's message as a toast; a null reply does nothing.
                    if (baseBean != null && baseBean.isState()) {
                        mvpView.AddFriends(baseBean);
                    }else if (baseBean != null) {
                        ToastTool.showToast(baseBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if(isAttach()){
                    ToastTool.showToast("网络异常，请稍后重试", Toast.LENGTH_SHORT);
                }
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
