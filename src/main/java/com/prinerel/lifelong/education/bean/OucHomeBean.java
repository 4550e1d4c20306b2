/*
 * Holds a cached home-page payload as Gson maps it from the JSON keys CacheBody, CreateTime and
 * Release. All three stay plain strings, so nothing here parses the body or the time, and any key
 * missing from the JSON leaves its field null.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OucHomeBean implements Serializable {
    private static final long serialVersionUID = 2523827123247039957L;

    @SerializedName("CacheBody")
    private String cacheBody;
    @SerializedName("CreateTime")
    private String createTime;
    @SerializedName("Release")
    private String release;

    public String getCacheBody() {
        return cacheBody;
    }

    public void setCacheBody(String cacheBody) {
        this.cacheBody = cacheBody;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }
}
