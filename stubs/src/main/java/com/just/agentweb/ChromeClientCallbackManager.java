// Stand-in for AgentWeb's ChromeClientCallbackManager: only the title callback this app passes.
package com.just.agentweb;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
