package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the feedback strategy lookup: the feedback setting to use.
 */
public class OucFeedbackIdBean implements Serializable {
    private static final long serialVersionUID = 2043245404970879080L;

    @SerializedName("FeedbackSettingId")
    private String feedbackSettingId;

    public String getFeedbackSettingId() {
        return feedbackSettingId;
    }
}
