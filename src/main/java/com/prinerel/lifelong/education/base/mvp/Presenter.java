/*
 * Presenters bind to a view of type V, then release it.
 */
package com.prinerel.lifelong.education.base.mvp;

public interface Presenter<V> {

    void attachView(V view);

    void detachView();
}
