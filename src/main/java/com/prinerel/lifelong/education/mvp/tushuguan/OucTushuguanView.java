/*
 * Callbacks the library presenter invokes: one receives a page of listings, the other the fetched
 * address.
 */
package com.prinerel.lifelong.education.mvp.tushuguan;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCourseListBean;

public interface OucTushuguanView extends BaseMvpView {

    /**
     * 获取图书列表
     */
    void getCOurseList(OucCourseListBean list);

    /**
     * 获取接口地址
     */
    void getUrl(String url);
}
