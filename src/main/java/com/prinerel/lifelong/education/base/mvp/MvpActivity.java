/*
 * Base activity that ties a presenter's lifetime to the activity and drops any EventBus
 * registration of the activity when it is destroyed.
 */
package com.prinerel.lifelong.education.base.mvp;

import android.os.Bundle;

import com.prinerel.lifelong.education.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * An activity whose presenter is made by createPresenter() in onCreate and detached in onDestroy.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before calling up the chain, so it is already non-null while the base onCreate runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        // Guarded so activities that never registered with EventBus skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
