/*
 * Wraps the TopCourses array of a ranking response as a list of OucRankListBean for Gson and Java
 * serialization.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 排行榜-->课程
 */
public class RankTopCourseBean implements Serializable {

    private static final long serialVersionUID = 6665227782698132569L;

    /**
     * Null when the JSON has no TopCourses key, so callers must check before iterating.
     */
    @SerializedName("TopCourses")
    private List<OucRankListBean> topCourses;

    public List<OucRankListBean> getTopCourses() {
        return topCourses;
    }

    public void setTopCourses(List<OucRankListBean> topCourses) {
        this.topCourses = topCourses;
    }
}
