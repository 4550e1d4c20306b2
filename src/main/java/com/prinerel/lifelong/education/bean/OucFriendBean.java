/*
 * Gson maps one friend-related JSON record onto these fields by their SerializedName keys,
 * covering both the requesting user and the target user. Only userId and the three target fields
 * have setters, so local code can fill or replace those values. Every other field is set only by
 * parsing.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A friend, a friend request (Status 0, 1 or 2) or a fellow learner.
 */
public class OucFriendBean implements Serializable {
    /**
     * Java serialization compares this value when reading an instance back; changing it makes
     * copies serialized earlier unreadable.
     */
    private static final long serialVersionUID = -2131334013304340796L;

    @SerializedName("Id")
    private String id;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("UserAvatar")
    private String userAvatar;
    @SerializedName("UserNickName")
    private String userNickName;
    @SerializedName("TargetUserId")
    private String targetUserId;
    @SerializedName("TargetUserAvatar")
    private String targetUserAvatar;
    @SerializedName("TargetUserNickName")
    private String targetUserNickName;
    @SerializedName("CreateTime")
    private String createTime;
    /**
     * Status is a primitive int, so a reply without the Status key reads as 0, the same as a sent
     * 0.
     */
    @SerializedName("Status")
    private int status;
    /**
     * A missing IsFriend key leaves this false.
     */
    @SerializedName("IsFriend")
    private boolean isFriend;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserAvatar() {
        return targetUserAvatar;
    }

    public void setTargetUserAvatar(String targetUserAvatar) {
        this.targetUserAvatar = targetUserAvatar;
    }

    public String getTargetUserNickName() {
        return targetUserNickName;
    }

    public void setTargetUserNickName(String targetUserNickName) {
        this.targetUserNickName = targetUserNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFriend() {
        return isFriend;
    }
}
