/*
 * Receives profile data from the presenter: getUserInfo for account details, and getStudent for
 * the student record, which may be null.
 */
package com.prinerel.lifelong.education.mvp.person;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;

public interface OucPersonInformationView extends BaseMvpView {

    void getUserInfo(OucUserInfoBean oucUserInfoBean);

    void getStudent(OucUserInfoBean data);
}
