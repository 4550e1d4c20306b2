/*
 * View contract receiving a login token, or a request to start phone-code verification with a
 * flag.
 */
package com.prinerel.lifelong.education.mvp.login;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucTokenBean;

public interface OucLoginView extends BaseMvpView {
        void getToken(OucTokenBean tokenBean);

        void phoneCode(String flag,String unique_code);
}
