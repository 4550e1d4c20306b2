/*
 * Wraps the JSON Items array as a list of item beans for Gson; the list is null, not empty, when
 * the key is missing.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucItemsListBean implements Serializable {
    private static final long serialVersionUID = -1805928243461180801L;
    @SerializedName("Items")
    private List<OucItemBean> items;

    public List<OucItemBean> getItems() {
        return items;
    }

    public void setItems(List<OucItemBean> items) {
        this.items = items;
    }
}
