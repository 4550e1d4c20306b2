/*
 * Callbacks that OucStudyPresenter uses to deliver results to the study screen: the completion
 * list, course details with their list, space settings, notes, course lists and organizations.
 */
package com.prinerel.lifelong.education.mvp.study;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;

import java.util.List;

public interface OucStudyView extends BaseMvpView {
    void getCompletionList(OucCompletionListBean model);
    void getCourseList(List<OucCourseBean> model,OucCompletionListBean listBean);
    void getSpaceSetting(OucSpaceSettingBean settingBean);

    void getNotesList(OucNotesListBean listBean);

    /**
     * Receives both purchased courses and organization courses, because the presenter sends both
     * here.
     */
    void getPayCourse(OucCompletionListBean listBean);

    void getOrigization(List<OucOrganizationBean> list);
}
