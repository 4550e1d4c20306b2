/*
 * Gson reads one live section; its State and its Date, StartTime and EndTime values are all
 * strings, so nothing here parses times or checks that the start comes before the end.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One live section; State is "NotStarted", "Live" or "Ended".
 */
public class OucLiveSectionBean implements Serializable {
    private static final long serialVersionUID = -5552466000125355562L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Not an enum, so an unknown state string survives parsing instead of failing.
     */
    @SerializedName("State")
    private String state;
    @SerializedName("Date")
    private String date;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    /**
     * A missing IsTrialClass key reads as false.
     */
    @SerializedName("IsTrialClass")
    private boolean isTrialClass;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isTrialClass() {
        return isTrialClass;
    }
}
