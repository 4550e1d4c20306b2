/*
 * Gson fills the fields from a reply with Id, Name, Courses and Books keys; courses and books
 * share the OucCourseBean element type.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A special with its courses or books.
 */
public class OucTypeCourseListBean implements Serializable {
    private static final long serialVersionUID = -1210304017001236798L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Courses")
    private List<OucCourseBean> courses;
    /**
     * Either list is null, not empty, when its key is missing from the reply, so a caller must
     * null-check it before iterating.
     */
    @SerializedName("Books")
    private List<OucCourseBean> books;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<OucCourseBean> getCourses() {
        return courses;
    }

    public List<OucCourseBean> getBooks() {
        return books;
    }
}
