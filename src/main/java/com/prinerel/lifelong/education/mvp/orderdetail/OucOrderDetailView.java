/*
 * Callbacks through which OucOrderDetailPresenter returns the payment URL, the allowed payment
 * types, a sync confirmation, the course extensions and the extension form; invoice update and
 * form submission have no callback.
 */
package com.prinerel.lifelong.education.mvp.orderdetail;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.CoursePreSettingItemsBean;

import java.util.List;

public interface OucOrderDetailView extends BaseMvpView {

    void getPayUrl(String data);

    void getpaymentType(List<String> data);

    void syncOrder();

    void getCourseExtensionsBean(List<CourseExtensionsBean> data);

    void getForm(CoursePreSettingItemsBean data);
}
