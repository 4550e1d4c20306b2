/*
 * Gson model of one page of course records, holding the page number, the page count and that
 * page's OucCompletionBean entries.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of OucCompletionBean.
 */
public class OucCompletionListBean implements Serializable {
    private static final long serialVersionUID = 8886329738023853542L;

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
    private List<OucCompletionBean> pageListInfos;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<OucCompletionBean> getPageListInfos() {
        return pageListInfos;
    }
}
