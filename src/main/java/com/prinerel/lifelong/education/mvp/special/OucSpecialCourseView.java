/*
 * Callback by which OucSpecialCoursePresenter delivers a loaded hot-sale page.
 */
package com.prinerel.lifelong.education.mvp.special;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;

public interface OucSpecialCourseView extends BaseMvpView {
    void getHotsale(OucHotSaleBean hotSaleBean);
}
