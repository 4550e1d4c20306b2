/*
 * Gson-mapped settings for one column in a single-column display: a title, column type and data
 * string, plus three flags for hiding the column, hiding its header and keeping it on the same
 * line. Each field binds to a capitalised JSON key and is read and written through plain
 * accessors. Missing booleans read as false and missing strings as null.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 单列显示
 */
public class OucColumnsBean implements Serializable {
    private static final long serialVersionUID = 7905128715331361715L;

    /**
     * Title : 个人情况
     * Hide : true
     * HideHeader : true
     * ColumnType : col-12
     * Data : []
     * SameLine : true
     */

    @SerializedName("Title")
    private String title;
    /**
     * Hide and HideHeader are separate flags; setting one has no effect on the other.
     */
    @SerializedName("Hide")
    private boolean hide;
    @SerializedName("HideHeader")
    private boolean hideHeader;
    /**
     * Stored verbatim; no parsing of the column width happens here.
     */
    @SerializedName("ColumnType")
    private String columnType;
    @SerializedName("Data")
    private String data;
    /**
     * False when the key is absent, the boolean default.
     */
    @SerializedName("SameLine")
    private boolean sameLine;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isHideHeader() {
        return hideHeader;
    }

    public void setHideHeader(boolean hideHeader) {
        this.hideHeader = hideHeader;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSameLine() {
        return sameLine;
    }

    public void setSameLine(boolean sameLine) {
        this.sameLine = sameLine;
    }



}
