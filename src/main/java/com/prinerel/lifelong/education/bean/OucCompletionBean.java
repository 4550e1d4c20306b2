/*
 * Gson model of a user's course record. It holds ids, the last module code, an embedded course
 * summary, a dependent object, and origin, duration, progress, completion status and score values.
 * courseBean is a second course object that code attaches after parsing, separate from the parsed
 * CourseSummary.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A course the user studies, likes or stores; courseBean is filled locally from a second request.
 */
public class OucCompletionBean implements Serializable {
    private static final long serialVersionUID = -151862425894222272L;

    @SerializedName("Id")
    private String id;
    @SerializedName("CourseId")
    private String courseId;
    @SerializedName("LastModuleCode")
    private String lastModuleCode;
    /**
     * Parsed from the reply's CourseSummary object; it is not linked to courseBean, and the two
     * can differ or be null independently.
     */
    @SerializedName("CourseSummary")
    private OucCourseBean courseSummary;
    @SerializedName("Dependent")
    private OucDependentBean dependent;
    @SerializedName("Origin")
    private String origin;
    /**
     * Duration, progress and the three score members default to 0 when the reply lacks them.
     */
    @SerializedName("Duration")
    private int duration;
    @SerializedName("Progress")
    private int progress;
    @SerializedName("CompletionStatus")
    private String completionStatus;
    @SerializedName("Score")
    private int score;
    @SerializedName("MinScore")
    private int minScore;
    @SerializedName("MaxScore")
    private int maxScore;
    /**
     * Has no SerializedName, so Gson maps it under the name courseBean. It is normally filled by
     * setCourseBean rather than from the reply.
     */
    private OucCourseBean courseBean;

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getLastModuleCode() {
        return lastModuleCode;
    }

    public OucCourseBean getCourseSummary() {
        return courseSummary;
    }

    public OucDependentBean getDependent() {
        return dependent;
    }

    /**
     * The setters from here on overwrite parsed values in this object only, and none of them
     * checks a range.
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Progress is the only member in this group with both a getter and a setter, so code can read
     * back a value it changed locally.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public OucCourseBean getCourseBean() {
        return courseBean;
    }

    /**
     * Stores the given reference as is; pass the course fetched for this record's courseId.
     */
    public void setCourseBean(OucCourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
