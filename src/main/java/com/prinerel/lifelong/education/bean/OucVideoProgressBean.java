/*
 * Holds one study session's id, resume point and content, moved to and from JSON by Gson under the
 * capitalized keys.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A study session of a video; InterruptData is the position in seconds as a string.
 */
public class OucVideoProgressBean implements Serializable {
    private static final long serialVersionUID = 6776133074976444025L;

    @SerializedName("SessionId")
    private String sessionId;
    /**
     * Kept as a string, e.g. "95" for 95 seconds. A caller that needs a number must parse it and
     * handle null or non-numeric text.
     */
    @SerializedName("InterruptData")
    private String interruptData;
    @SerializedName("Content")
    private String content;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getInterruptData() {
        return interruptData;
    }

    public void setInterruptData(String interruptData) {
        this.interruptData = interruptData;
    }

    /**
     * content has a setter but no getter, so it only matters when the object is serialized.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
