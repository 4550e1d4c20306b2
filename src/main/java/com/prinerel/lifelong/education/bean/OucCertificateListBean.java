/*
 * Gson model of one page of certificates, holding the page number, the page count and that page's
 * CertificateBean entries.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of certificates.
 */
public class OucCertificateListBean implements Serializable {
    private static final long serialVersionUID = 3546069248438797472L;

    /**
     * Defaults to 0 when absent, as does pageCount.
     */
    @SerializedName("PageNum")
    private int pageNum;
    @SerializedName("PageCount")
    private int pageCount;
    /**
     * Null rather than empty if the reply omits PageListInfos.
     */
    @SerializedName("PageListInfos")
    private List<CertificateBean> pageListInfos;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<CertificateBean> getPageListInfos() {
        return pageListInfos;
    }
}
