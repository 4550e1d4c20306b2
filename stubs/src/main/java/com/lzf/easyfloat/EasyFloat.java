// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): only the members this app calls. show() adds the
// layout, in a frame that takes the touches on it, to the current Activity's content FrameLayout
// at the gravity and offsets given; dismiss() removes it. There is one float at a time: a new show
// replaces the old one. Built with a non-Activity context, the show is skipped. The float is not
// draggable and never animates.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.lzf.easyfloat.interfaces.OnFloatAnimator;


public class EasyFloat {

    private static View sFloatFrame;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Removes the float shown last, if any. */
    public static void dismiss() {
        if (sFloatFrame != null && sFloatFrame.getParent() != null) {
            ((ViewGroup) sFloatFrame.getParent()).removeView(sFloatFrame);
        }
        sFloatFrame = null;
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
            Activity activity = context instanceof Activity ? (Activity) context : null;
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
