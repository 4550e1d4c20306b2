/*
 * Gson fills the list from the reply's PageListInfos key; getPageListInfos returns null, not an
 * empty list, when the reply lacks that key.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of followed tags.
 */
public class OucTagListBean implements Serializable {
    private static final long serialVersionUID = -5292318891851957520L;

    @SerializedName("PageListInfos")
    private List<OucListDependentBean> pageListInfos;

    public List<OucListDependentBean> getPageListInfos() {
        return pageListInfos;
    }
}
