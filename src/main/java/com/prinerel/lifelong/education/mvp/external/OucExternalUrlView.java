/*
 * Callbacks that receive a resolved link or a login request.
 */
package com.prinerel.lifelong.education.mvp.external;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;

public interface OucExternalUrlView extends BaseMvpView {

  /**
   * 获取外链链接
   * */
    void getExternalUrl(String url);
    /**
     * Called by the presenter when a link request fails with code 401.
     */
    void doLogin();
}
