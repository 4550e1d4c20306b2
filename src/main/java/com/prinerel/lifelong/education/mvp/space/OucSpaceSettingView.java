/*
 * Gets settings both after loading and after a successful update, so one method refreshes the
 * screen in both cases.
 */
package com.prinerel.lifelong.education.mvp.space;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;

public interface OucSpaceSettingView extends BaseMvpView {
    void getSpaceSetting(OucSpaceSettingBean spaceSettingBean);
}
