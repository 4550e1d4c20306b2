/*
 * Callbacks the live presenter uses to deliver a stream URL, lesson extensions, or a request to
 * log in.
 */
package com.prinerel.lifelong.education.mvp.liveurl;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;

import java.util.List;

public interface OucLiveUrlView extends BaseMvpView {
    void getLiveUrl(String url);

    void getCourseExtensionsBean(List<CourseExtensionsBean> data);

    void needLogin();
}
