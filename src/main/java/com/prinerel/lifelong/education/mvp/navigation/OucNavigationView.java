/*
 * Callback through which OucNavigationPresenter delivers the navigation list it fetched.
 */
package com.prinerel.lifelong.education.mvp.navigation;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucNavigationBean;

import java.util.List;

public interface OucNavigationView extends BaseMvpView {
    void getOrigization(List<OucNavigationBean> homeNavigations);
}
