/*
 * Carries one int vertical offset, stored as given with no range check, and a setter to replace
 * it.
 */
package com.prinerel.lifelong.education.event;

public class SecondHomeRefreshEvent {

    private int verticalOffset;

    public SecondHomeRefreshEvent(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }
}
