/*
 * Keeps a progress value and a maximum set from outside, and each change requests a redraw. onDraw
 * reads the view's current size every time, so the bar follows whatever size layout gives it.
 */
package com.prinerel.lifelong.education.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar filled from the left in proportion to progress / maxProgress.
 */
public class ProgressButton extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMaxProgress = 100;
    private int mProgress;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E0E0E0"));
        mProgressPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped against the maximum in force at call time: with a maximum of 100, 150 becomes
        // 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size from the parent and caps the default at an at-most
        // limit. At density 2, the default is 200 by 12 pixels.
        setMeasuredDimension(resolveSize((int) (100 * density), widthMeasureSpec),
                resolveSize((int) (6 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // The shared rect is reset to the full bounds because the fill step below shortened its
        // right edge on the previous draw.
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        if (mMaxProgress > 0 && mProgress > 0) {
            // For example, a bar 200 px wide at progress 30 of 100 fills up to 60 px. The check
            // above skips the fill when the maximum is zero or there is no progress.
            mRect.right = getWidth() * mProgress / (float) mMaxProgress;
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
