/*
 * Holds a view reference between attachView and detachView, and keeps every request started
 * through addSubscription in one lazily made CompositeSubscription. Detaching then both clears the
 * view and unsubscribes pending requests. attachView stores the view before calling initApiStores,
 * so subclasses can set up their API stores once a view is present.
 */
package com.prinerel.lifelong.education.base.mvp;

import com.prinerel.lifelong.education.base.network.callback.ApiCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V> implements Presenter<V> {

    protected V mvpView;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V view) {
        this.mvpView = view;
        // Runs on every attach, so a presenter attached twice sets up its stores twice.
        initApiStores();
    }

    @Override
    public void detachView() {
        this.mvpView = null;
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    protected abstract void initApiStores();

    protected boolean isAttach() {
        return mvpView != null;
    }

    protected <T> void addSubscription(Observable<T> observable, ApiCallback<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // Work is subscribed on the IO scheduler and results are observed on the Android main
        // thread, so callbacks can update views.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
