package com.prinerel.lifelong.education.fragment.secondversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinerel.lifelong.education.R;

/**
 * One home tab whose navigation entry is external: it shows the entry's URL in a web view.
 */
public class SecondHomeWebviewFragment extends Fragment {
    @BindView(R.id.home_webview)
    WebView mWebView;
    private String url;
    private View view;

    public SecondHomeWebviewFragment(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached like the other home pages, so the page is loaded only once.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_second_home_webview, container, false);
        ButterKnife.bind(this, view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the tab instead of leaving the app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
        return view;
    }
}
