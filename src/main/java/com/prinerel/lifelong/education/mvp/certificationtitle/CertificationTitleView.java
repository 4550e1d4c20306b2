/*
 * Receives the results of CertificationTitlePresenter: the generated certificate string, a course
 * status string, a page of completion courses, and the organization list. The list, the page and
 * the two strings may each arrive as null when the server reply has no data.
 */
package com.prinerel.lifelong.education.mvp.certificationtitle;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.CompletionCertificateListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;

import java.util.List;

public interface CertificationTitleView extends BaseMvpView {
    void createCertifition(String url);
    void getStatus(String str);
    void getCertificitionList(CompletionCertificateListBean completionCertificateListBean);
    void getOrigization(List<OucOrganizationBean> organizationBeans);
}
