/*
 * Lists the results the second-comment presenter pushes to the screen: a page of replies, a
 * created, dinged or header-dinged comment, and a signal after a delete succeeds.
 */
package com.prinerel.lifelong.education.mvp.secondcomment;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCommentDetailBean;
import com.prinerel.lifelong.education.bean.OucCommentListBean;

public interface OucSecCommentView extends BaseMvpView {
    void getCommentList(OucCommentListBean listBean);
    void createComment(OucCommentDetailBean createCommentListBean);
    void dingCOmment(OucCommentDetailBean dingComment);
    void dingHeaderCOmment(OucCommentDetailBean dingComment);
    void deleteCOmment();
}
