package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One special asked for in the home course and book requests.
 */
public class OucMybean implements Serializable {
    private static final long serialVersionUID = -6498062242747439291L;

    @SerializedName("SpecialId")
    private String specialId;
    @SerializedName("Count")
    private String count;

    public OucMybean(String specialId, String count) {
        this.specialId = specialId;
        this.count = count;
    }
}
