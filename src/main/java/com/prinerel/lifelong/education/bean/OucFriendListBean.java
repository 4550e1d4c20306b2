/*
 * Gson-mapped page of OucFriendBean entries decoded from PageListInfos, with an extra name string
 * kept beside the list.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucFriendListBean implements Serializable {
    private static final long serialVersionUID = 5267249385003030804L;

    /**
     * Has no SerializedName, so Gson binds it by the field name "name" rather than a capitalised
     * key.
     */
    private String name;
    @SerializedName("PageListInfos")
    private List<OucFriendBean> pageListInfos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OucFriendBean> getPageListInfos() {
        return pageListInfos;
    }

    public void setPageListInfos(List<OucFriendBean> pageListInfos) {
        this.pageListInfos = pageListInfos;
    }

}
