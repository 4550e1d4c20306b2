/*
 * Receives each OucChannelBean list that OucChannelPresenter fetches, with one method per request;
 * loading methods come through BaseMvpView.
 */
package com.prinerel.lifelong.education.mvp.channel;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucChannelBean;

import java.util.List;

public interface OucChannelView extends BaseMvpView {
    void getChannel(List<OucChannelBean> channelBean);
    void getZyk(List<OucChannelBean> categories);
    void getSources(List<OucChannelBean> categories);
    void getFirstLevel(List<OucChannelBean> categories);
    void getSecondLevel(List<OucChannelBean> categories);
}
