/*
 * Models one evaluation post as Gson reads it: who posted and when, five integer ratings, the id
 * and type it depends on, and a list of key and value evaluation pairs held in the nested
 * SumValueBean. Unlike the other fields, the evaluation list is read through a getter that never
 * returns null, and a pair's key reads as an empty string when it is null.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OucScorePostBean implements Serializable {
    private static final long serialVersionUID = -3284411595570003138L;

    @SerializedName("CreateTime")
    private String createTime;
    @SerializedName("NickName")
    private String nickName;
    @SerializedName("Avatar")
    private String avatar;
    /**
     * The five ratings are ints, so each one reads as 0 when its key is absent from the JSON.
     */
    @SerializedName("OverallEvaluation")
    private int overallEvaluation;
    @SerializedName("ContentEvaluation")
    private int contentEvaluation;
    @SerializedName("StyleEvaluation")
    private int styleEvaluation;
    @SerializedName("VideoEvaluation")
    private int videoEvaluation;
    @SerializedName("LearningEvaluation")
    private int learningEvaluation;
    @SerializedName("DependentId")
    private String dependentId;
    @SerializedName("DependentType")
    private String dependentType;

    List<SumValueBean> Evaluations;

    public List<SumValueBean> getEvaluations() {
        // When the field is null, each call returns a new empty list that is not stored, so items
        // added to it are lost; assign the list through setEvaluations to keep them.
        return Evaluations == null ? new ArrayList<SumValueBean>() : Evaluations;
    }

    public void setEvaluations(List<SumValueBean> evaluations) {
        Evaluations = evaluations;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getOverallEvaluation() {
        return overallEvaluation;
    }

    public void setOverallEvaluation(int overallEvaluation) {
        this.overallEvaluation = overallEvaluation;
    }

    public int getContentEvaluation() {
        return contentEvaluation;
    }

    public void setContentEvaluation(int contentEvaluation) {
        this.contentEvaluation = contentEvaluation;
    }

    public int getStyleEvaluation() {
        return styleEvaluation;
    }

    public void setStyleEvaluation(int styleEvaluation) {
        this.styleEvaluation = styleEvaluation;
    }

    public int getVideoEvaluation() {
        return videoEvaluation;
    }

    public void setVideoEvaluation(int videoEvaluation) {
        this.videoEvaluation = videoEvaluation;
    }

    public int getLearningEvaluation() {
        return learningEvaluation;
    }

    public void setLearningEvaluation(int learningEvaluation) {
        this.learningEvaluation = learningEvaluation;
    }

    public String getDependentId() {
        return dependentId;
    }

    public void setDependentId(String dependentId) {
        this.dependentId = dependentId;
    }

    public String getDependentType() {
        return dependentType;
    }

    public void setDependentType(String dependentType) {
        this.dependentType = dependentType;
    }

    /**
     * One pair of a key and an integer value; Gson uses the no-argument constructor when it builds
     * a pair, and the two-argument one lets code create pairs directly.
     */
    public static class SumValueBean implements Serializable {
        private static final long serialVersionUID = 1965979962843313063L;

        @SerializedName("Key")
        private String key;
        @SerializedName("Value")
        private int value;

        public SumValueBean() {
        }

        /**
         * Stores the key as given, even null; getKey still reports a null key as an empty string.
         */
        public SumValueBean(String key, int value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            // A null key reads as an empty string, which covers a key Gson left unset or one
            // passed as null to the constructor.
            return key == null ? "" : key;
        }

        public void setKey(String key) {
            this.key = key == null ? "" : key;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
