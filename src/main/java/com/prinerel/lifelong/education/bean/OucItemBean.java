/*
 * Gson fills one home column item: display text and images, a Target with a TargetType that says
 * how to read it, and SpecialId, RankingListId and TenantId passed through as strings. The class
 * exposes getters only, so items are read exactly as parsed.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of a home column: a banner, button or special; TargetType is "Url", "Local" or "None".
 */
public class OucItemBean implements Serializable {
    private static final long serialVersionUID = -5548168610985727071L;

    @SerializedName("Title")
    private String title;
    @SerializedName("Content")
    private String content;
    @SerializedName("Icon")
    private String icon;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("Target")
    private String target;
    /**
     * A raw string, so a value outside Url, Local and None is kept as is; nothing here checks it.
     */
    @SerializedName("TargetType")
    private String targetType;
    @SerializedName("SpecialId")
    private String specialId;
    @SerializedName("RankingListId")
    private String rankingListId;
    @SerializedName("TenantId")
    private String tenantId;
    /**
     * A primitive int, so it reads as 0 when the Count key is missing.
     */
    @SerializedName("Count")
    private int count;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getSpecialId() {
        return specialId;
    }

    public String getRankingListId() {
        return rankingListId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getCount() {
        return count;
    }
}
