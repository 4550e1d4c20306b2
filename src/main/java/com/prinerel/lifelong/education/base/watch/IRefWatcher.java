/*
 * Declares one operation that takes any object reference to watch.
 */
package com.prinerel.lifelong.education.base.watch;

public interface IRefWatcher {
    void watch(Object watchedReference);
}
