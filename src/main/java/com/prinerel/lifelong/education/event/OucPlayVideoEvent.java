package com.prinerel.lifelong.education.event;

/**
 * EventBus payload carrying the url of the course module to play; the course detail fragments
 * post it when a module is chosen.
 */
public class OucPlayVideoEvent {
    private String url;

    public OucPlayVideoEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
