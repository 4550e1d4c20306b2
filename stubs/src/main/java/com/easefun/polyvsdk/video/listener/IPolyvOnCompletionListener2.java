// Stand-in for the Polyv VOD SDK: only the members this app calls.
package com.easefun.polyvsdk.video.listener;

/** Told when the video has played to its end. */
public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
