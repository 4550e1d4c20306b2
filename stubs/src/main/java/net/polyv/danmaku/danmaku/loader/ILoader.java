// Stand-in for Polyv's danmaku library: only the members this app calls.
package net.polyv.danmaku.danmaku.loader;

import net.polyv.danmaku.danmaku.parser.IDataSource;

import java.io.InputStream;

public interface ILoader {
    void load(InputStream in) throws IllegalDataException;

    /** The data read by load, or null when nothing was read. */
    IDataSource<?> getDataSource();
}
