/*
 * Callbacks OucMoodleCoursePresenter uses to deliver course detail from either detail endpoint,
 * the course's studying users, the licence check result, and home data.
 */
package com.prinerel.lifelong.education.mvp.moodlecourse;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;

import java.util.List;

public interface OucMoodleCourseView extends BaseMvpView {

    void getCourseDetail(OucCourseBean courseGroupBeans);

    void getAllStudyUser(List<OucFriendBean> oucFriendBeans);

    void checklence(boolean status);

    void getHomeData(OucHomeBean homeData);
}
