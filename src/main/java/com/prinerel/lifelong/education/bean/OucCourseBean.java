/*
 * Gson model shared by courses and library books. It carries naming, url and cover, authorship and
 * source, teacher, description and tag, batch, course type and from type, prices, view count,
 * hours, completion and deletion flags, and nested module and live section lists. The setters for
 * id, name, url, cover, source name, course type and from type let code build or adjust a course
 * object locally.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A course or a library book; CourseType is "Micro", "Moodle", "External" or "Live".
 */
public class OucCourseBean implements Serializable {
    private static final long serialVersionUID = 3209425122384541017L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Name and Title are mapped separately, and nothing here falls back from one to the other when
     * one is null.
     */
    @SerializedName("Title")
    private String title;
    @SerializedName("Url")
    private String url;
    @SerializedName("Cover")
    private String cover;
    @SerializedName("Author")
    private String author;
    @SerializedName("SourceId")
    private String sourceId;
    @SerializedName("SourceName")
    private String sourceName;
    @SerializedName("CopyrightOwner")
    private String copyrightOwner;
    @SerializedName("Teacher")
    private String teacher;
    @SerializedName("Description")
    private String description;
    @SerializedName("Tag")
    private String tag;
    @SerializedName("BatchId")
    private String batchId;
    /**
     * Kept as a string with no check against the expected values; setCourseType can replace it
     * locally.
     */
    @SerializedName("CourseType")
    private String courseType;
    @SerializedName("FromType")
    private String fromType;
    /**
     * Held as a double, so Gson reads values such as 9.9 or 10 into it. CurrentPrice is a separate
     * member, and no arithmetic between the two happens here.
     */
    @SerializedName("Price")
    private double price;
    @SerializedName("CurrentPrice")
    private double currentPrice;
    @SerializedName("ViewedCount")
    private int viewedCount;
    @SerializedName("Hours")
    private int hours;
    /**
     * Both flags default to false when the reply lacks them.
     */
    @SerializedName("IsCompleted")
    private boolean isCompleted;
    @SerializedName("IsDelete")
    private boolean isDelete;
    /**
     * Both lists are null, not empty, when their members are missing.
     */
    @SerializedName("Modules")
    private List<OucModuleBean> modules;
    @SerializedName("GroupLiveSections")
    private List<GroupLiveSectionsBean> groupLiveSections;

    public String getId() {
        return id;
    }

    /**
     * The setters change only this object; because the class is Serializable, a changed copy keeps
     * its new values when serialized.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getCopyrightOwner() {
        return copyrightOwner;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public double getPrice() {
        return price;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public int getHours() {
        return hours;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public List<OucModuleBean> getModules() {
        return modules;
    }

    public List<GroupLiveSectionsBean> getGroupLiveSections() {
        return groupLiveSections;
    }
}
