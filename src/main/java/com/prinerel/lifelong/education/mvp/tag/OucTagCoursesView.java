/*
 * Callbacks for the tag course screen: a loaded course page, whether the tag is followed, and
 * success of a follow change.
 */
package com.prinerel.lifelong.education.mvp.tag;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCourseListBean;

public interface OucTagCoursesView extends BaseMvpView {
    void getCOurseList(OucCourseListBean bean);
    void isAttention(boolean isTure);
    void successAttention();
}
