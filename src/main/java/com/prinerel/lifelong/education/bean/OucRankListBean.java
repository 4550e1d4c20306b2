/*
 * One ranking list: its name and, under the Value key, the ranked entries as rank detail beans.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One ranking list with its courses.
 */
public class OucRankListBean implements Serializable {
    private static final long serialVersionUID = 4533715018983884375L;

    @SerializedName("Name")
    private String name;
    /**
     * Null when the Value key is absent.
     */
    @SerializedName("Value")
    private List<OucRankDetailBean> value;

    public String getName() {
        return name;
    }

    public List<OucRankDetailBean> getValue() {
        return value;
    }
}
