// Stand-in for Polyv's danmaku library: one danmaku item as the parser and view use it.
package net.polyv.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    /** Milliseconds into the video. */
    public long time;
    public CharSequence text;
    public int type;
    public float textSize;
    public int textColor;
}
