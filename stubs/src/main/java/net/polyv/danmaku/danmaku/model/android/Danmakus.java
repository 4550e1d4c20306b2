// Stand-in for Polyv's danmaku library: a set of danmaku items kept in time order.
package net.polyv.danmaku.danmaku.model.android;

import net.polyv.danmaku.danmaku.model.BaseDanmaku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Danmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    public Danmakus() {
    }

    public void addItem(BaseDanmaku item) {
        int i = items.size();
        while (i > 0 && items.get(i - 1).time > item.time) {
            i--;
        }
        items.add(i, item);
    }

    public List<BaseDanmaku> getCollection() {
        return Collections.unmodifiableList(items);
    }
}
