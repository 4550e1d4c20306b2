// Stand-in for Polyv's danmaku library: only the members this app calls.
package net.polyv.danmaku.controller;

import net.polyv.danmaku.danmaku.model.android.DanmakuContext;
import net.polyv.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {
    /** Shows the danmaku the parser yields, in place of any shown before. */
    void prepare(BaseDanmakuParser parser, DanmakuContext config);
}
