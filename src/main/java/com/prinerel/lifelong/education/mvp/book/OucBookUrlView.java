/*
 * Receives the fetched URL, and is asked to log in after a 401.
 */
package com.prinerel.lifelong.education.mvp.book;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;

public interface OucBookUrlView extends BaseMvpView {
    void getBookUrl(String str);
    void doLogin();
}
