/*
 * Holds one named special as Gson parses it; courses and books are two separate lists that both
 * use the course bean type, so a book is read with the same fields as a course.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A special: its name with its courses or books.
 */
public class OucHotSaleBean implements Serializable {
    private static final long serialVersionUID = 7715512938408505710L;

    @SerializedName("Name")
    private String name;
    @SerializedName("Courses")
    private List<OucCourseBean> courses;
    /**
     * Either list is null when its key is missing.
     */
    @SerializedName("Books")
    private List<OucCourseBean> books;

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
