package com.prinerel.lifelong.education.event;

/**
 * EventBus payload telling whether the user is signed in, so the danmaku input can be shown or
 * hidden; SecondCourseDetailFragment posts it after the token check.
 */
public class OucShowDamonLoginEvent {
    private boolean login;

    public OucShowDamonLoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
