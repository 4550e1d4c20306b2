/*
 * Receives the comment page, the detail of a created or dinged comment, and a bare signal that a
 * delete succeeded.
 */
package com.prinerel.lifelong.education.mvp.comment;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCommentDetailBean;
import com.prinerel.lifelong.education.bean.OucCommentListBean;

public interface OucCommentView extends BaseMvpView {
    void getCommentList(OucCommentListBean commentBean);
    void createComment(OucCommentDetailBean commentDetailBean);
    void dingCOmment(OucCommentDetailBean commentDetailBean);
    void deleteCOmment();
}
