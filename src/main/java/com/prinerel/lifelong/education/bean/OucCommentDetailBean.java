/*
 * Gson model of one comment, covering its author id, avatar and nickname, its text, city, province
 * and creation time, two counts and a rating flag. Only DingNum and HasRating have setters, so a
 * screen can change those two values locally without parsing the comment again.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One course comment.
 */
public class OucCommentDetailBean implements Serializable {
    private static final long serialVersionUID = -4995191836284171669L;

    @SerializedName("Id")
    private String id;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("TargetUserAvatar")
    private String targetUserAvatar;
    @SerializedName("TargetUserNickName")
    private String targetUserNickName;
    @SerializedName("Content")
    private String content;
    @SerializedName("City")
    private String city;
    @SerializedName("Province")
    private String province;
    /**
     * Kept as the server's string; no date parsing happens here.
     */
    @SerializedName("CreateTime")
    private String createTime;
    /**
     * Both counts default to 0 when absent from the reply.
     */
    @SerializedName("PassReplyNum")
    private int passReplyNum;
    @SerializedName("DingNum")
    private int dingNum;
    /**
     * Defaults to false when absent.
     */
    @SerializedName("HasRating")
    private boolean hasRating;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTargetUserAvatar() {
        return targetUserAvatar;
    }

    public String getTargetUserNickName() {
        return targetUserNickName;
    }

    public String getContent() {
        return content;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPassReplyNum() {
        return passReplyNum;
    }

    public int getDingNum() {
        return dingNum;
    }

    /**
     * Changes only this local copy; nothing here sends the value to the server.
     */
    public void setDingNum(int dingNum) {
        this.dingNum = dingNum;
    }

    public boolean isHasRating() {
        return hasRating;
    }

    /**
     * Like setDingNum, this updates only the local object.
     */
    public void setHasRating(boolean hasRating) {
        this.hasRating = hasRating;
    }
}
