/*
 * Views implement these to show or hide loading and report data failures.
 */
package com.prinerel.lifelong.education.base.mvp;

public interface BaseMvpView {

    void showLoading();

    void hideLoading();


    void getDataFail(String str);
}
