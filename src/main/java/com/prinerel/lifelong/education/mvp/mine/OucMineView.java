/*
 * Callbacks the mine presenter fills: profile, student record, saved courses, course details,
 * personal-info state, friend requests and points.
 */
package com.prinerel.lifelong.education.mvp.mine;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.bean.UserPointsBean;

import java.util.List;

public interface OucMineView extends BaseMvpView {
    void getUserInfo(OucUserInfoBean res);

    void getStoreCOurseList(OucCompletionListBean oucStoreListBean);

    /**
     * True when the server reports success, false when it answers with message code 404.
     */
    void isHavePersonalInfoState(boolean s);

    /**
     * Receives the fetched courses together with the OucCompletionListBean the caller passed to
     * the presenter.
     */
    void getCourseList(List<OucCourseBean> list, OucCompletionListBean oucCompletionListBean);

    void getApplyForFriendsList(OucFriendListBean res);

    void getStudent(OucUserInfoBean res);

    void getUserPointsSuccess(UserPointsBean data);

}
