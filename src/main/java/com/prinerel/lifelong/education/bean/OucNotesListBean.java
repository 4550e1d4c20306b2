/*
 * One page of notes: the page number, the page count and the notes of that page, each parsed as a
 * note detail bean.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of notes.
 */
public class OucNotesListBean implements Serializable {
    private static final long serialVersionUID = 1620519265409120556L;

    /**
     * Both paging values are primitive ints and read as 0 when missing; nothing here checks them
     * against each other or against the list size.
     */
    @SerializedName("PageNum")
    private int pageNum;
    @SerializedName("PageCount")
    private int pageCount;
    @SerializedName("PageListInfos")
    private List<OucNotesDetailBean> pageListInfos;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<OucNotesDetailBean> getPageListInfos() {
        return pageListInfos;
    }
}
