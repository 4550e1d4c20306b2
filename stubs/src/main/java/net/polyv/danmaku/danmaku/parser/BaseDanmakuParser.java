// Stand-in for Polyv's danmaku library: only the members this app calls. A subclass turns the
// loaded data source into Danmakus; the result is parsed once, when first asked for.
package net.polyv.danmaku.danmaku.parser;

import net.polyv.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected IDataSource<?> mDataSource;
    private Danmakus danmakus;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    public Danmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }

    protected abstract Danmakus parse();
}
