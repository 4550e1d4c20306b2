package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OucRankDetailBean implements Serializable {
    private static final long serialVersionUID = -7112595578831639893L;

    /**
     * CourseId and CourseType are strings, so ids that look numeric are kept exactly as sent,
     * including any leading zeros.
     */
    @SerializedName("CourseId")
    private String courseId;
    @SerializedName("CourseName")
    private String courseName;
    @SerializedName("CourseType")
    private String courseType;
    /**
     * Parsed into an int; a JSON number beyond the int range makes Gson's conversion fail rather
     * than wrap around.
     */
    @SerializedName("UserCount")
    private int userCount;
    @SerializedName("ViewedCount")
    private int viewedCount;
    /**
     * Kept exactly as sent; nothing here checks its form.
     */
    @SerializedName("Cover")
    private String cover;
    @SerializedName("CopyrightOwner")
    private String copyrightOwner;
    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCopyrightOwner() {
        return copyrightOwner;
    }

    public void setCopyrightOwner(String copyrightOwner) {
        this.copyrightOwner = copyrightOwner;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
