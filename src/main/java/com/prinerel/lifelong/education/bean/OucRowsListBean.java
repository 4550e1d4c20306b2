/*
 * Wraps the JSON Rows array as a list of row beans for Gson; a missing key leaves the list null
 * rather than empty.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucRowsListBean implements Serializable {
    private static final long serialVersionUID = -5423748450903443017L;
    @SerializedName("Rows")
    private List<OucRowsBean> rows;

    public List<OucRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<OucRowsBean> rows) {
        this.rows = rows;
    }
}
