/*
 * One page of orders with its page number, page count and the orders of that page.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of orders.
 */
public class OucOrderListBean implements Serializable {
    private static final long serialVersionUID = -5779978498947071268L;

    @SerializedName("PageNum")
    private int pageNum;
    @SerializedName("PageCount")
    private int pageCount;
    /**
     * Null rather than empty when PageListInfos is missing, while the two ints fall back to 0.
     */
    @SerializedName("PageListInfos")
    private List<OucOrderDetailBean> pageListInfos;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<OucOrderDetailBean> getPageListInfos() {
        return pageListInfos;
    }
}
