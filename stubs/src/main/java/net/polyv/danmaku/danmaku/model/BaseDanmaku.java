// Stand-in for Polyv's danmaku library: one danmaku item as the parser and view use it.
package net.polyv.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    /** Milliseconds into the video. */
    public long time;
    public CharSequence text;
    public int type;
    public float textSize;
    public int textColor;
}
