// Stand-in for Polyv's danmaku library: the display settings a danmaku view is prepared with.
// The app only passes it along, and the stand-in view needs no settings, so it holds none.
package net.polyv.danmaku.danmaku.model.android;

public class DanmakuContext {
    public static DanmakuContext create() {
        return new DanmakuContext();
    }
}
