// Stand-in for Polyv's danmaku library: thrown by a loader that cannot read its data.
package net.polyv.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(Throwable cause) {
        super(cause);
    }
}
