/*
 * Gson model of one page of comments, holding a total, the page number, the page count and that
 * page's comment entries.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of comments; Total is the number of comments.
 */
public class OucCommentListBean implements Serializable {
    private static final long serialVersionUID = -7970860239091065318L;

    /**
     * Read from the reply as is; nothing here derives it from the size of pageListInfos.
     */
    @SerializedName("Total")
    private int total;
    @SerializedName("PageNum")
    private int pageNum;
    @SerializedName("PageCount")
    private int pageCount;
    /**
     * Null rather than empty if the reply omits PageListInfos.
     */
    @SerializedName("PageListInfos")
    private List<OucCommentDetailBean> pageListInfos;

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<OucCommentDetailBean> getPageListInfos() {
        return pageListInfos;
    }
}
