/*
 * Wraps one page of OucDamonBean entries decoded from the PageListInfos key; the list is null when
 * that key is absent.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucDamonListBean implements Serializable {
    /**
     * Same value as OucDamonBean's UID; the UID is checked per class, so sharing it has no effect.
     */
    private static final long serialVersionUID = -3883279225223932241L;

    @SerializedName("PageListInfos")
    private List<OucDamonBean> pageListInfos;

    public List<OucDamonBean> getPageListInfos() {
        return pageListInfos;
    }

    public void setPageListInfos(List<OucDamonBean> pageListInfos) {
        this.pageListInfos = pageListInfos;
    }
}
