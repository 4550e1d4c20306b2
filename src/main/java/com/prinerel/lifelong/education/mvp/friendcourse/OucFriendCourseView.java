/*
 * Callbacks through which OucFriendCoursePresenter reports a friend's course list, collected
 * courses, batch course details and a successful friend deletion.
 */
package com.prinerel.lifelong.education.mvp.friendcourse;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendCourseListBean;

import java.util.List;

public interface OucFriendCourseView extends BaseMvpView{

    void getFriendCourseList(OucFriendCourseListBean oucFriendCourseListBean);

    void getStoreCourseList(OucCompletionListBean oucCompletionListBean);

    /**
     * The completion list is the same object passed to the presenter's getCourseDetailList,
     * returned together with the fetched courses.
     */
    void getCourseDetailList(List<OucCourseBean> list, OucCompletionListBean oucCompletionListBean);

    void deleteFriends();
}
