/*
 * Gson model of one page of courses or books, holding the page number, the page count and that
 * page's OucCourseBean entries.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of courses or books.
 */
public class OucCourseListBean implements Serializable {
    private static final long serialVersionUID = 7684460071445200251L;

    /**
     * Both page numbers default to 0 when absent.
     */
    @SerializedName("PageNum")
    private int pageNum;
    @SerializedName("PageCount")
    private int pageCount;
    /**
     * Null rather than empty if the reply omits PageListInfos.
     */
    @SerializedName("PageListInfos")
    private List<OucCourseBean> pageListInfos;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<OucCourseBean> getPageListInfos() {
        return pageListInfos;
    }
}
