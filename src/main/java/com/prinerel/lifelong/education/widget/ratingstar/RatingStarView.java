/*
 * Stores a rating clamped to 0–5 and measures 20 dp for each star. Each star is drawn as a grey
 * path, with a gold copy clipped to the filled share of its cell. A touch turns the finger's x
 * position into a rating rounded up to the next half star, then redraws.
 */
package com.prinerel.lifelong.education.widget.ratingstar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a rating from 0 to 5 in half-star steps. Touching or dragging across the
 * stars sets the rating, unless the view is disabled.
 */
public class RatingStarView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private float mRating;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyPaint.setColor(Color.parseColor("#E0E0E0"));
        mFillPaint.setColor(Color.parseColor("#FFB300"));
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        // 7 becomes 5 and -1 becomes 0; invalidate then redraws the stars.
        mRating = Math.max(0, Math.min(rating, STAR_COUNT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        // resolveSize uses the wanted 100 dp by 20 dp unless the parent fixes or caps the size.
        setMeasuredDimension(resolveSize(star * STAR_COUNT, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false while disabled lets the touch go on to the parent.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float step = getWidth() / (float) STAR_COUNT;
            // A width of 500 gives 100 per star. An x of 230 is 4.6 half steps, rounded up to 5,
            // which gives 2.5. Touches past either edge are clamped by setRating.
            setRating((float) Math.ceil(event.getX() / step * 2) / 2);
        }
        // Returning true on the down event keeps the following moves coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) STAR_COUNT;
        float size = Math.min(step, getHeight());
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(i * step + step / 2, getHeight() / 2f, size / 2 * 0.9f);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // A rating of 2.5 fills stars 0 and 1 fully and star 2 by half, and skips the rest.
            float fill = Math.min(1, mRating - i);
            if (fill > 0) {
                canvas.save();
                // Each star is centred in its cell, so a clip of half the cell width ends at the
                // star's middle.
                canvas.clipRect(i * step, 0, i * step + step * fill, getHeight());
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        mStarPath.reset();
        for (int p = 0; p < 10; p++) {
            // Ten points, 36 degrees apart, starting straight up. They alternate between outer
            // tips and inner corners at 0.4 of the radius.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
