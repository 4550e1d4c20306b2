// Stand-in for BasePopup 3.x (razerdp.basepopup): only the members this app calls. The content is
// inflated at once and handed to onViewCreated; showPopupWindow shows a full-screen, dimmed
// android.widget.PopupWindow over the Activity's decor view with the content at the popup gravity.
// A tap on the dimmed area (while outside touch is on) or Back dismisses it. Built with a
// non-Activity context, the show is skipped.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;


public abstract class BasePopupWindow {


    private final Context mContext;
    private final FrameLayout mMaskLayout;
    private final PopupWindow mPopupWindow;
    private View mContentView;
    private int mPopupGravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        mContext = context;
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
        Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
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
