/*
 * Wraps one OucCourseBean reference, stored as given by the constructor and replaceable through
 * the setter, so a course object can travel as an event payload.
 */
package com.prinerel.lifelong.education.event;

import com.prinerel.lifelong.education.bean.OucCourseBean;

public class OucHavePriceEvent {

    private OucCourseBean courseBean;

    public OucHavePriceEvent(OucCourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public OucCourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(OucCourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
