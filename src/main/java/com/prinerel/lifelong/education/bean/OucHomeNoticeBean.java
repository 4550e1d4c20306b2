/*
 * One notice parsed by Gson; all four fields are plain strings with getters only, so CreateTime
 * keeps whatever text form the reply carries and is never parsed into a date here.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notice.
 */
public class OucHomeNoticeBean implements Serializable {
    private static final long serialVersionUID = -1515585561547738211L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Title")
    private String title;
    /**
     * Kept as the raw string from the reply; nothing is stripped or formatted here.
     */
    @SerializedName("Content")
    private String content;
    @SerializedName("CreateTime")
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
