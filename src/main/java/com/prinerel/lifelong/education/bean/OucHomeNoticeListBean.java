/*
 * Wraps one page of notices under the PageListInfos key, each element parsed as a home notice
 * bean.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of notices.
 */
public class OucHomeNoticeListBean implements Serializable {
    private static final long serialVersionUID = 165529429714840601L;

    /**
     * Null, not empty, when the reply omits PageListInfos; unlike the notes and order lists, no
     * page number or count is read.
     */
    @SerializedName("PageListInfos")
    private List<OucHomeNoticeBean> pageListInfos;

    public List<OucHomeNoticeBean> getPageListInfos() {
        return pageListInfos;
    }
}
