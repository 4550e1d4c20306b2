package com.prinerel.lifelong.education.utils;

import android.webkit.WebViewClient;

/**
 * Base WebViewClient for pages that hook their own loading: a subclass overrides the calls it
 * needs, and every call it leaves alone keeps the platform's behaviour.
 */
public class MiddlewareWebViewClient extends WebViewClient {

    public MiddlewareWebViewClient() {
        super();
    }
}
