/*
 * Wraps one OucChannelBean reference, stored as given at construction and replaceable through the
 * setter, so a channel object can travel as an event.
 */
package com.prinerel.lifelong.education.event;

import com.prinerel.lifelong.education.bean.OucChannelBean;

public class OucCityEvent {
    private OucChannelBean bean;

    public OucCityEvent(OucChannelBean bean) {
        this.bean = bean;
    }

    public OucChannelBean getBean() {
        return bean;
    }

    public void setBean(OucChannelBean bean) {
        this.bean = bean;
    }
}
