/*
 * Callbacks through which OucHomePresenter delivers home data, course and book lists, notices and
 * ranked courses; every method after the first also receives the adapter (and, for notices, the
 * item) that the caller handed to the presenter.
 */
package com.prinerel.lifelong.education.mvp.home;

import com.prinerel.lifelong.education.adapter.OucBookCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeNoticeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeRankTypeAdapter;
import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.bean.OucTypeCourseListBean;
import com.prinerel.lifelong.education.bean.RankTopCourseBean;

import java.util.List;

public interface OucHomeView extends BaseMvpView {
    void getHomeData(OucHomeBean model);

    /**
     * The adapter is the one passed to getHomeCourses, returned unchanged with the fetched lists.
     */
    void getCourseTypeList(List<OucTypeCourseListBean> model, OucHomeCourseTypeAdapter newsAdapter);

    //教材列表数据
    void getBookTypeList(List<OucTypeCourseListBean> model, OucBookCourseTypeAdapter newsAdapter);

    //首页推送消息
    void getHomeNoticeList(OucHomeNoticeListBean oucHomeBean, OucItemBean oucItemBean, OucHomeNoticeAdapter newsAdapter);

    /**
     * Called only with non-null ranking data, together with the adapter given to
     * getRankTopCourseList.
     */
    void getRankTopCourseList(RankTopCourseBean rankListBean, OucHomeRankTypeAdapter rankTypeAdapter);
}
