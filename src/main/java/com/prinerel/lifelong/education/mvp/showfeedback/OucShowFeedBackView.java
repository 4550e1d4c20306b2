/*
 * Receives the feedback page loaded by OucShowFeedBackPresenter, next to the inherited BaseMvpView
 * hooks.
 */
package com.prinerel.lifelong.education.mvp.showfeedback;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucShowFeedbackListBean;

public interface OucShowFeedBackView extends BaseMvpView {
    void getFeedbackList(OucShowFeedbackListBean feedbackListBean);
}
