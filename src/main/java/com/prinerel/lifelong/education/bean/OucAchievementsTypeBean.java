package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Id/Name pair such as {"Id":"Course","Name":"结课证书"}; getMsg() returns the Name.
 */
public class OucAchievementsTypeBean implements Serializable {
    private static final long serialVersionUID = -9138513407185174169L;

    @SerializedName("Name")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
