/*
 * Callbacks the feedback presenter uses to return the strategy ID, the feedback settings, and
 * notice of a successful submit, with loading methods inherited from BaseMvpView.
 */
package com.prinerel.lifelong.education.mvp.submitFeedback;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucFeedbackIdBean;
import com.prinerel.lifelong.education.bean.OucFeedbackSeetingBean;

public interface OucSubmitFeedbackView extends BaseMvpView {
    void getFeedBackId(OucFeedbackIdBean bean);
    void getFeedBackSetting(OucFeedbackSeetingBean bean);

    void successSubmit();


}
