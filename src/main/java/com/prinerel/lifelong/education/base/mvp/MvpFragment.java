/*
 * Base fragment that ties a presenter's lifetime to the fragment and drops any EventBus
 * registration of it on destroy. It also offers empty loading hooks and startActivity overloads
 * that launch a class from the host activity.
 */
package com.prinerel.lifelong.education.base.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment whose presenter is made by createPresenter() in onCreate and detached in onDestroy.
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment {

    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike MvpActivity, the presenter is made after super.onCreate.
        mvpPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Empty hooks that subclasses override to show or hide a loading state.
     */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // getActivity() is null when the fragment is not attached to an activity, so call this
        // only while the fragment is attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
