/*
 * Receives the refresh result: true once a new token is saved, false after a failed refresh.
 */
package com.prinerel.lifelong.education.mvp.refresh;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;

public interface OucRefreshTokenView extends BaseMvpView {

    void getStatus(boolean status);
}
