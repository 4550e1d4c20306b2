/*
 * Screen-side callbacks for start-up loading: the init bean, a token fetched from app credentials,
 * and the home settings, which may arrive as null.
 */
package com.prinerel.lifelong.education.mvp.polivi;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucHomeSettingBean;
import com.prinerel.lifelong.education.bean.OucPoliviInitBean;
import com.prinerel.lifelong.education.bean.OucTokenBean;

public interface OucMainInitView extends BaseMvpView {

    void getInitBean(OucPoliviInitBean text);

    void getToken(OucTokenBean token);

    void getHomeSet(OucHomeSettingBean bean);

}
