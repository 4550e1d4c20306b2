/*
 * Fetches the current user's friend list and forwards it to an attached OucFriendListView. The
 * single request sends a bearer header built from the stored access token along with the fixed
 * literals 1 and 1000. Its callback shows loading on begin, hides it on end, and passes non-null
 * data to the view while the view is attached.
 */
package com.prinerel.lifelong.education.mvp.friendlist;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

public class OucFriendListPresenter extends OucBasePresenter<OucFriendListView>{

    public OucFriendListPresenter(OucFriendListView view) {
        // Attaching in the constructor lets the isAttach() checks in the callback pass until the
        // view is detached.
        this.attachView(view);
    }


    /**
     * 获取好友列表数据
     */
    public void getFriendList() {
        String authentication = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getFriendAList(authentication, 1, 1000), new ApiCallback<OucBaseBean<OucFriendListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucFriendListBean> model) {
                if (isAttach()) {
                    // The friend list data goes to the view's getApplyForFriendsList, the only
                    // method OucFriendListView declares.
                    if (model != null && model.getData() != null)
                        mvpView.getApplyForFriendsList(model.getData());
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {

            }
        });
    }

}
