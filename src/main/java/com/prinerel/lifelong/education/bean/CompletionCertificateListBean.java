/*
 * Gson model of one page of completion certificates, holding the page number, the page count and
 * that page's entries.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of completion certificates.
 */
public class CompletionCertificateListBean implements Serializable {
    private static final long serialVersionUID = 4360519594771083964L;

    /**
     * Both page numbers default to 0 when absent from the reply.
     */
    @SerializedName("PageNum")
    private int pageNum;
    @SerializedName("PageCount")
    private int pageCount;
    /**
     * Null rather than empty if the reply omits PageListInfos.
     */
    @SerializedName("PageListInfos")
    private List<CompletionCertificateBean> pageListInfos;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<CompletionCertificateBean> getPageListInfos() {
        return pageListInfos;
    }
}
