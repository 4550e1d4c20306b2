// Stand-in for the Polyv VOD SDK's player: only the members this app calls (plus setVid and
// getCurrentVid, the way a host hands it a video). The player is a renderer, so this is a plain
// stand-in: it draws nothing and decodes nothing. setVid loads a video and starts it at 0;
// start() and pause() mark it playing or paused; getCurrentPosition() is the time it has played
// (SystemClock uptime while playing). It never reaches an end by itself, so the completion
// listener is only held.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    private String vid;
    private boolean playing;
    private long startedAt;
    private int playedBefore;

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVid(String vid) {
        this.vid = vid;
        playedBefore = 0;
        playing = false;
        start();
    }

    public String getCurrentVid() {
        return vid;
    }

    public void start() {
        if (!playing) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public void pause() {
        if (playing) {
            playedBefore = getCurrentPosition();
            playing = false;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Milliseconds played. */
    public int getCurrentPosition() {
        if (playing) {
            return playedBefore + (int) (SystemClock.uptimeMillis() - startedAt);
        }
        return playedBefore;
    }
}
