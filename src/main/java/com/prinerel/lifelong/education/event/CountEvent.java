/*
 * Wraps one int count; CourseCommentFragment posts it on the default EventBus with each comment
 * list's total.
 */
package com.prinerel.lifelong.education.event;

public class CountEvent {
    private int countNum;

    public CountEvent(int countNum) {
        this.countNum = countNum;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }
}
