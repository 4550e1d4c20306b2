// Stand-in for Polyv's danmaku library (a DanmakuFlameMaster fork): what a loader hands a parser.
package net.polyv.danmaku.danmaku.parser;

public interface IDataSource<T> {
    T data();
}
