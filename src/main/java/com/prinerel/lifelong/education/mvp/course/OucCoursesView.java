/*
 * Receives channel, course and book results, and also declares getBookUrl and doLogin; loading and
 * failure callbacks come through BaseMvpView.
 */
package com.prinerel.lifelong.education.mvp.course;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;

import java.util.List;

public interface OucCoursesView extends BaseMvpView {
    void getChannel(List<OucChannelBean> channelBean);
    void getCOurseList(OucCourseListBean courseListBean);
    void getBookList(OucCourseListBean courseListBean);
    void getBookUrl(String resourcesUrl);
    void doLogin();
}
