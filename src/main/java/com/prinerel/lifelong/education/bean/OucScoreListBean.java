/*
 * One page of ratings with the overall total, the page number, the page count and the ratings of
 * that page, each parsed as a score post bean.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of ratings.
 */
public class OucScoreListBean implements Serializable {
    private static final long serialVersionUID = -5829634953737983431L;

    /**
     * All three counters read as 0 when missing; none is checked against the list size here.
     */
    @SerializedName("Total")
    private int total;
    @SerializedName("PageNum")
    private int pageNum;
    @SerializedName("PageCount")
    private int pageCount;
    @SerializedName("PageListInfos")
    private List<OucScorePostBean> pageListInfos;

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<OucScorePostBean> getPageListInfos() {
        return pageListInfos;
    }
}
