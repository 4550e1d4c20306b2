/*
 * Gson fills every field from the capitalized JSON keys. userId and interest are the only fields
 * with setters, so they are the only two that can change after parsing.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user's profile.
 */
public class OucUserInfoBean implements Serializable {
    private static final long serialVersionUID = -181199507887057384L;

    @SerializedName("UserId")
    private String userId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("Email")
    private String email;
    /**
     * Phonenumber and Mobile are separate keys with separate fields; neither is derived from the
     * other.
     */
    @SerializedName("Phonenumber")
    private String phonenumber;
    @SerializedName("Mobile")
    private String mobile;
    /**
     * The JSON key IDNumber maps to iDNumber, whose getter is getiDNumber. SerializedName fixes
     * the key, so renaming the field would not change what is read.
     */
    @SerializedName("IDNumber")
    private String iDNumber;
    @SerializedName("Interest")
    private String interest;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getiDNumber() {
        return iDNumber;
    }

    public String getInterest() {
        return interest;
    }

    /**
     * Changes only this object's field.
     */
    public void setInterest(String interest) {
        this.interest = interest;
    }
}
