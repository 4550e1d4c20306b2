/*
 * Callbacks that OucStorePresenter uses to hand results to the store screen: a course page, course
 * details with the list they were requested for, a delete result with true state, and space
 * settings.
 */
package com.prinerel.lifelong.education.mvp.store;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;

import java.util.List;

public interface OucStoreView extends BaseMvpView {
    void getStoreCOurseList(OucCompletionListBean model);
    void getCourseList(List<OucCourseBean> model,OucCompletionListBean listBean);
    void deleteStoreStatus(OucBaseBean model);
    void getSpaceSetting(OucSpaceSettingBean settingBean);
}
