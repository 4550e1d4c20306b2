/*
 * Gson-mapped entry for one on-screen message tied to a video: its text, an interrupt-data string,
 * font size, font mode, font colour and video id. Each field binds to a capitalised JSON key and
 * is exposed through plain accessors. No value is parsed or checked here, so callers receive
 * exactly what the response held.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OucDamonBean  implements Serializable {
    private static final long serialVersionUID = -3883279225223932241L;

    /**
     * Content : 在现代的教学中，分组成为了一种非常流行的教学方式。
     * FontSize : 5
     * FontMode : 2
     * FontColor : #00F6ff
     * VideoId : c7004e9e-1d4a-44b8-9f7d-494760d5a024
     */

    @SerializedName("Content")
    private String content;
    /**
     * Absent from the documented sample; null unless the response includes InterruptData.
     */
    @SerializedName("InterruptData")
    private String interruptData;
    /**
     * Stored as an int; a missing key gives 0.
     */
    @SerializedName("FontSize")
    private int fontSize;
    /**
     * Declared as a String even though the sample shows a number; Gson's string reading takes a
     * numeric token and keeps its text, so "2" arrives as the string "2".
     */
    @SerializedName("FontMode")
    private String fontMode;
    /**
     * Kept as text; no conversion to a colour value happens here.
     */
    @SerializedName("FontColor")
    private String fontColor;
    /**
     * Opaque string id copied from the response without checks.
     */
    @SerializedName("VideoId")
    private String videoId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getInterruptData() {
        return interruptData;
    }

    public void setInterruptData(String interruptData) {
        this.interruptData = interruptData;
    }
    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontMode() {
        return fontMode;
    }

    public void setFontMode(String fontMode) {
        this.fontMode = fontMode;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
