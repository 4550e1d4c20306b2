// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): only the members this app calls. show() adds the
// layout, in a frame that takes the touches on it, to the current Activity's content FrameLayout
// at the gravity and offsets given; dismiss() removes it. There is one float at a time: a new show
// replaces the old one. Built with a non-Activity context, it shows on the last resumed Activity,
// tracked through the Application's activity lifecycle callbacks; with none known, the show is
// skipped. The float is not draggable and never animates.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lzf.easyfloat.interfaces.OnFloatAnimator;

import java.lang.ref.WeakReference;

public class EasyFloat {

    private static Application sTrackedApp;
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);
    private static View sFloatFrame;

    public static Builder with(Context context) {
        trackActivities(context);
        return new Builder(context);
    }

    /** Removes the float shown last, if any. */
    public static void dismiss() {
        if (sFloatFrame != null && sFloatFrame.getParent() != null) {
            ((ViewGroup) sFloatFrame.getParent()).removeView(sFloatFrame);
        }
        sFloatFrame = null;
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

    public static class Builder {
        private final Context context;
        private View layout;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private boolean widthMatch;
        private boolean heightMatch;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(View layout) {
            this.layout = layout;
            return this;
        }

        /** Dragging is not modelled: the float stays where it is placed. */
        public Builder setDragEnable(boolean dragEnable) {
            return this;
        }

        /** The drag bounds; without dragging they change nothing. */
        public Builder setBorder() {
            return this;
        }

        public Builder setGravity(int gravity) {
            return setGravity(gravity, 0, 0);
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setAnimator(OnFloatAnimator floatAnimator) {
            return this;
        }

        public void show() {
            Activity activity = context instanceof Activity ? (Activity) context : sTopActivity.get();
            if (activity == null) {
                return;
            }
            dismiss();
            int width = widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout frame = new FrameLayout(activity);
            // Touches on the float stop here, as on a float window.
            frame.setClickable(true);
            frame.addView(layout, new FrameLayout.LayoutParams(width, height));
            frame.setTranslationX(offsetX);
            frame.setTranslationY(offsetY);
            FrameLayout content = activity.findViewById(android.R.id.content);
            content.addView(frame, new FrameLayout.LayoutParams(width, height, gravity));
            sFloatFrame = frame;
        }
    }
}
