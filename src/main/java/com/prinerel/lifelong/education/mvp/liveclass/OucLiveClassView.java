/*
 * The live class presenter uses these callbacks to deliver course detail, the course's study
 * users, home data, and the licence check result as a boolean.
 */
package com.prinerel.lifelong.education.mvp.liveclass;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;

import java.util.List;

public interface OucLiveClassView extends BaseMvpView {
    void getCourseDetail(OucCourseBean bean);
    void getAllStudyUser(List<OucFriendBean> bean);
    void getHomeData(OucHomeBean oucHomeBean);
    void checklence(boolean state);
}
