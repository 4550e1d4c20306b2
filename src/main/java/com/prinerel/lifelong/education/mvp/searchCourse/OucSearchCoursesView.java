/*
 * Callbacks through which OucSearchCoursesPresenter delivers channels, course and book lists, a
 * book URL, and a request to log in after a 401.
 */
package com.prinerel.lifelong.education.mvp.searchCourse;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;

import java.util.List;

public interface OucSearchCoursesView extends BaseMvpView {
    /**
     * Receives both plain course lists and followed-course lists.
     */
    void getCOurseList(OucCourseListBean data);

    void getChannel(List<OucChannelBean> data);

    void getBookList(OucCourseListBean data);

    void getBookUrl(String data);

    void doLogin();
}
