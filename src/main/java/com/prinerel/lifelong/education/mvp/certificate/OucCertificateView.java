/*
 * Receives one page of certificate data from OucCertificatePresenter and is never called with
 * null.
 */
package com.prinerel.lifelong.education.mvp.certificate;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucCertificateListBean;

public interface OucCertificateView extends BaseMvpView {
    void getCertificateList(OucCertificateListBean listBean);
}
