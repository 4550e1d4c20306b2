/*
 * Callback through which OucFriendListPresenter hands the fetched friend list to the view.
 */
package com.prinerel.lifelong.education.mvp.friendlist;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucFriendListBean;

public interface OucFriendListView extends BaseMvpView{

    void getApplyForFriendsList(OucFriendListBean oucFriendListBean);
}
