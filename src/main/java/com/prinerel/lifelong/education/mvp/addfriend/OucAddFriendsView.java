/*
 * The add-friends presenter calls this with the server reply only when that reply has state true.
 */
package com.prinerel.lifelong.education.mvp.addfriend;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucBaseBean;

public interface OucAddFriendsView extends BaseMvpView {
    void AddFriends(OucBaseBean baseBean);
}
