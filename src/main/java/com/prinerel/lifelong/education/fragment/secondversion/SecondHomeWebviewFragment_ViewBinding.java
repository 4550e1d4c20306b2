/*
 * Binds SecondHomeWebviewFragment's mWebView field to the home_webview WebView in the given root,
 * and throws if that view is missing or is not a WebView. unbind clears the field and throws if it
 * is called a second time.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerel.lifelong.education.R;

public class SecondHomeWebviewFragment_ViewBinding implements Unbinder {
    private SecondHomeWebviewFragment target;

    public SecondHomeWebviewFragment_ViewBinding(SecondHomeWebviewFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.home_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        SecondHomeWebviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
