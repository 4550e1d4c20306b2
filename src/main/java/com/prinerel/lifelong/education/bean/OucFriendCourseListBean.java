/*
 * Gson-mapped page of friend courses. The outer list comes from PageListInfos, and each entry is a
 * FriendCourseBean wrapping an OucCourseBean under the CourseSummary key. Accessors pass
 * references through unchanged.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucFriendCourseListBean implements Serializable {
    private static final long serialVersionUID = 4545654571705591423L;

    /**
     * The field name is capitalised, so the setter assigns it without "this"; the parameter
     * differs only in case.
     */
    @SerializedName("PageListInfos")
    private List<FriendCourseBean> PageListInfos;

    public List<FriendCourseBean> getPageListInfos() {
        return PageListInfos;
    }

    public void setPageListInfos(List<FriendCourseBean> pageListInfos) {
        PageListInfos = pageListInfos;
    }

    /**
     * Adds one level of nesting, so a course is reached through getCourseSummary() on each list
     * entry.
     */
    public static class FriendCourseBean implements Serializable {
        private static final long serialVersionUID = 385069365178842249L;

        @SerializedName("CourseSummary")
        private OucCourseBean courseSummary;

        public OucCourseBean getCourseSummary() {
            return courseSummary;
        }

        public void setCourseSummary(OucCourseBean courseSummary) {
            this.courseSummary = courseSummary;
        }

    }
}
