/*
 * Declares a single callback method, with no arguments and no result, for implementers to run when
 * notified.
 */
package com.prinerel.lifelong.education.bean;

public interface PlayOverCallBack {
    void doPlayOverCall();
}
