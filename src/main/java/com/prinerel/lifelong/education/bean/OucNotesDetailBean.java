/*
 * One note as Gson parses it, tied to a course by CourseId, to a module by ModuleId and
 * ModuleName, and with the full course nested under Course. Origin and InterruptData are kept as
 * plain strings under the same keys the shared post body writes. The select flag is flipped by
 * local code only.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One note; select is local view state.
 */
public class OucNotesDetailBean implements Serializable {
    private static final long serialVersionUID = 4990379558403420832L;

    @SerializedName("Id")
    private String id;
    @SerializedName("CourseId")
    private String courseId;
    @SerializedName("ModuleId")
    private String moduleId;
    @SerializedName("ModuleName")
    private String moduleName;
    @SerializedName("Content")
    private String content;
    @SerializedName("Origin")
    private String origin;
    @SerializedName("InterruptData")
    private String interruptData;
    @SerializedName("CreateTime")
    private String createTime;
    /**
     * CourseId and the nested Course are read separately, so nothing here keeps them in agreement;
     * Course is null when the key is absent.
     */
    @SerializedName("Course")
    private OucCourseBean course;
    /**
     * Not transient, so Gson and Java serialization both include it under the key select.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getContent() {
        return content;
    }

    public String getOrigin() {
        return origin;
    }

    public String getInterruptData() {
        return interruptData;
    }

    public String getCreateTime() {
        return createTime;
    }

    public OucCourseBean getCourse() {
        return course;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
