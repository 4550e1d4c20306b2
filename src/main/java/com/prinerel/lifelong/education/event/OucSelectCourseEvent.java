/*
 * Bundles four string identifiers into one event object, set together by the constructor and each
 * replaceable through its own setter. No field is checked, so each holds whatever was passed in,
 * null or empty included.
 */
package com.prinerel.lifelong.education.event;

public class OucSelectCourseEvent {
    private String channelId;
    private String firstId;
    private String zykId;
    private String sourceId;

    /**
     * Arguments are stored in declaration order: channelId, firstId, zykId, sourceId; because all
     * four are String, swapping two still compiles.
     */
    public OucSelectCourseEvent(String channelId, String firstId, String zykId, String sourceId) {
        this.channelId = channelId;
        this.firstId = firstId;
        this.zykId = zykId;
        this.sourceId = sourceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public String getZykId() {
        return zykId;
    }

    public void setZykId(String zykId) {
        this.zykId = zykId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
