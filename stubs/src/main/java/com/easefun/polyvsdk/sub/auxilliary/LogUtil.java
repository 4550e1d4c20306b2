// Stand-in for the Polyv VOD SDK's log helper: only the members this app calls.
package com.easefun.polyvsdk.sub.auxilliary;

import android.util.Log;

public class LogUtil {
    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }
}
