/*
 * Callbacks through which OucNoticeListPresenter delivers a page of notices or one notice's
 * detail, on top of BaseMvpView's loading and error hooks.
 */
package com.prinerel.lifelong.education.mvp.noticelist;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucHomeNoticeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;

public interface OucNoticeListView extends BaseMvpView {

    void getHomeNoticeList(OucHomeNoticeListBean model);
    void getHomeNoticeDetail(OucHomeNoticeBean model);
}
