/*
 * Callbacks for OucOrderInformationPresenter: the fetched order detail, and bare notices that a
 * cancel or refund was accepted.
 */
package com.prinerel.lifelong.education.mvp.orderInfor;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;

public interface OucOrderInformationView extends BaseMvpView {

    void getOrdertail(OucOrderDetailBean model);

    void cancleOrder();

    void refundOrder();
}
