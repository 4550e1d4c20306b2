/*
 * Carries one boolean flag, set at construction and replaceable through the setter, as an event
 * payload.
 */
package com.prinerel.lifelong.education.event;

public class CheckLenceEvent {
    private boolean havePay;

    public CheckLenceEvent(boolean havePay) {
        this.havePay = havePay;
    }

    public boolean isHavePay() {
        return havePay;
    }

    public void setHavePay(boolean havePay) {
        this.havePay = havePay;
    }
}
