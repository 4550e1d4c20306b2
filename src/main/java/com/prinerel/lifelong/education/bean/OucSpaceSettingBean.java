/*
 * Holds a user's space settings as Gson reads them: a title and a signature, plus four integer
 * settings for the friend strategy and for the visibility of the space, its course list and its
 * favorites. The integer codes are stored as sent, and their meaning is not defined here.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OucSpaceSettingBean implements Serializable {
    private static final long serialVersionUID = 6861614588876136662L;

    @SerializedName("Title")
    private String title;
    @SerializedName("Signature")
    private String signature;
    /**
     * An int code kept as sent, with no range check; a missing key gives 0.
     */
    @SerializedName("FriendStrategy")
    private int friendStrategy;
    /**
     * The three visibility values are separate ints, each 0 when its key is absent, so setting one
     * leaves the others unchanged.
     */
    @SerializedName("Visibility")
    private int visibility;
    @SerializedName("MyCourseVisibility")
    private int myCourseVisibility;
    @SerializedName("FavoriteVisibility")
    private int favoriteVisibility;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFriendStrategy() {
        return friendStrategy;
    }

    public void setFriendStrategy(int friendStrategy) {
        this.friendStrategy = friendStrategy;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getMyCourseVisibility() {
        return myCourseVisibility;
    }

    public void setMyCourseVisibility(int myCourseVisibility) {
        this.myCourseVisibility = myCourseVisibility;
    }

    public int getFavoriteVisibility() {
        return favoriteVisibility;
    }

    public void setFavoriteVisibility(int favoriteVisibility) {
        this.favoriteVisibility = favoriteVisibility;
    }
}
