// Stand-in for BasePopup 3.x (razerdp.basepopup): only the members this app calls. The content is
// inflated at once and handed to onViewCreated; showPopupWindow shows a full-screen, dimmed
// android.widget.PopupWindow over the Activity's decor view with the content at the popup gravity.
// A tap on the dimmed area (while outside touch is on) or Back dismisses it. Built with a
// non-Activity context, it shows on the last resumed Activity, tracked through the Application's
// activity lifecycle callbacks; with none known, the show is skipped.
package razerdp.basepopup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class BasePopupWindow {

    private static Application sTrackedApp;
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    private final Context mContext;
    private final FrameLayout mMaskLayout;
    private final PopupWindow mPopupWindow;
    private View mContentView;
    private int mPopupGravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        mContext = context;
        trackActivities(context);
        mMaskLayout = new FrameLayout(context);
        mMaskLayout.setBackgroundColor(0x8f000000);
        mMaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isOutsideTouchable()) {
                    dismiss();
                }
            }
        });
        mPopupWindow = new PopupWindow(mMaskLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    private static void trackActivities(Context context) {
        if (context instanceof Activity) {
            sTopActivity = new WeakReference<>((Activity) context);
        }
        Application app = (Application) context.getApplicationContext();
        if (sTrackedApp == app) {
            return;
        }
        sTrackedApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (sTopActivity.get() == activity) {
                    sTopActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    /** Inflates the layout (keeping its root layout params) and calls onViewCreated at once. */
    public void setContentView(@LayoutRes int layoutResId) {
        mContentView = LayoutInflater.from(mContext).inflate(layoutResId, mMaskLayout, false);
        // Taps on the content itself must not reach the mask, which dismisses.
        mContentView.setClickable(true);
        mMaskLayout.addView(mContentView);
        onViewCreated(mContentView);
    }

    public void onViewCreated(@NonNull View contentView) {
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /** false: a tap outside the content no longer dismisses the popup. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        mPopupWindow.setOutsideTouchable(touchable);
        return this;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
        return this;
    }

    public void showPopupWindow() {
        Activity activity = mContext instanceof Activity ? (Activity) mContext : sTopActivity.get();
        if (activity == null) {
            return;
        }
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = mPopupGravity;
        final View decorView = activity.getWindow().getDecorView();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                mPopupWindow.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
            }
        };
        // Before the Activity's window is attached there is no token: show once it is.
        if (decorView.getWindowToken() == null) {
            decorView.post(show);
        } else {
            show.run();
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
