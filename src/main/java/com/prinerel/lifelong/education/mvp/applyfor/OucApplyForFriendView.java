/*
 * Receives the friend-request list and the accept reply from OucApplyForFriendPresenter. The list
 * comes only as non-null data, and the reply only with state true.
 */
package com.prinerel.lifelong.education.mvp.applyfor;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;

public interface OucApplyForFriendView extends BaseMvpView {
    void getApplyForFriendsList(OucFriendListBean listBean);
    void doSureAgree(OucBaseBean baseBean);
}
