// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls. A thin wrapper over a
// real android.webkit.WebView that it adds to the given parent; indicators are not drawn.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A builder chain makes the one WebView in createAgentWeb, adds it to the parent, and go() loads
 * the URL into it; each accessor returns a new small wrapper over that same WebView.
 */
public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public ConfigIndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new ConfigIndicatorBuilder(activity, parent, layoutParams);
        }
    }

    public static class ConfigIndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        private WebViewClient webViewClient;

        ConfigIndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public ConfigIndicatorBuilder customProgress(BaseIndicatorView indicatorView) {
            return this;
        }

        public ConfigIndicatorBuilder useDefaultIndicator() {
            return this;
        }

        public ConfigIndicatorBuilder setIndicatorColor(int color) {
            return this;
        }

        public ConfigIndicatorBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public ConfigIndicatorBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            final ChromeClientCallbackManager.ReceivedTitleCallback callback = titleCallback;
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (callback != null) {
                        callback.onReceivedTitle(view, title);
                    }
                }
            });
            parent.addView(webView, layoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * ready() applies no settings here, so the WebView keeps plain WebView defaults such as
         * JavaScript off, unlike AgentWeb, whose default settings turn JavaScript on.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
