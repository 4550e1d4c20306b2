/*
 * Holds one OucHomeBean reference, stored as given by the constructor and replaceable through the
 * setter, so a single home-data object can be handed along as an event payload.
 */
package com.prinerel.lifelong.education.event;

import com.prinerel.lifelong.education.bean.OucHomeBean;

public class LiveDesCriptionEvent {

    private com.prinerel.lifelong.education.bean.OucHomeBean oucHomeBean;

    public LiveDesCriptionEvent(OucHomeBean oucHomeBean) {
        this.oucHomeBean = oucHomeBean;
    }

    public OucHomeBean getOucHomeBean() {
        return oucHomeBean;
    }

    public void setOucHomeBean(OucHomeBean oucHomeBean) {
        this.oucHomeBean = oucHomeBean;
    }
}
