/*
 * The like presenter uses these callbacks to hand the view a page of liked courses, course details
 * paired with that page, a successful like removal, and space settings, whether just read or just
 * updated.
 */
package com.prinerel.lifelong.education.mvp.like;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;

import java.util.List;

public interface OucLikeView extends BaseMvpView {
    void getStoreCOurseList(OucCompletionListBean oucCompletionListBean);
    void getCourseList(List<OucCourseBean> list, OucCompletionListBean oucCompletionListBean);
    void deleteStoreStatus(OucBaseBean oucBaseBean);
    void getSpaceSetting(OucSpaceSettingBean oucSpaceSettingBean);
}
