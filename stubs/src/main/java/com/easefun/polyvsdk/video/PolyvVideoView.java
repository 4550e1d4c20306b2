// Stand-in for the Polyv VOD SDK's player: only the members this app calls. The player is a
// renderer, so this is a plain stand-in: it draws nothing and decodes nothing. setVid loads a
// video and starts it at 0; start() and pause() mark it playing or paused; getCurrentPosition()
// is the time it has played (SystemClock uptime while playing). setVid also asks the video
// service for the video's length (through ApiClient's server; the server stand-in gives the
// Duration of the module that plays it); a playing video that reaches its length stops and tells
// the completion listener, a paused one doesn't.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;

import com.google.gson.JsonParser;
import com.prinerel.lifelong.education.base.mvp.ApiClient;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    private String vid;
    private boolean playing;
    private long startedAt;
    private int playedBefore;
    /** The video's length in milliseconds, 0 until the video service has given it. */
    private int length;
    private final Runnable end = () -> {
        playedBefore = length;
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    };

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVid(String vid) {
        this.vid = vid;
        length = 0;
        playedBefore = 0;
        playing = false;
        start();
        loadLength(vid);
    }

    public void start() {
        if (!playing) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
        scheduleEnd();
    }

    public void pause() {
        if (playing) {
            playedBefore = getCurrentPosition();
            playing = false;
        }
        scheduleEnd();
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

    /** Ends the video when its position reaches its length: only while playing, once the length is known. */
    private void scheduleEnd() {
        removeCallbacks(end);
        if (playing && length > 0) {
            postDelayed(end, Math.max(0, length - getCurrentPosition()));
        }
    }

    private void loadLength(final String vid) {
        final String url = ApiClient.serverUrl("https://player.polyv.net/videojson/" + vid + ".json");
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                int seconds = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("duration").getAsInt();
                post(() -> {
                    if (vid.equals(this.vid)) {
                        length = seconds * 1000;
                        scheduleEnd();
                    }
                });
            } catch (Exception e) {
                Log.w("PolyvVideoView", "no length for video " + vid, e);
            }
        }).start();
    }
}
