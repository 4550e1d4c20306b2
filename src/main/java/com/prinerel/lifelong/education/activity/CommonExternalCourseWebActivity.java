/*
 * Shows a course page in a WebView once its address is known: the launch extras pick which
 * presenter request asks for it, the presenter answers through getExternalUrl, and a doLogin
 * answer replaces this screen with the login page.
 */
package com.prinerel.lifelong.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.mvp.external.OucExternalUrlPresenter;
import com.prinerel.lifelong.education.mvp.external.OucExternalUrlView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

/**
 * Opens the study page of a Moodle or external course. The page address is asked from the server:
 * by the paid batch id when isBatch is true, otherwise by the course id.
 */
public class CommonExternalCourseWebActivity extends MvpActivity<OucExternalUrlPresenter> implements OucExternalUrlView {
    /**
     * Extra keys shared by startActivity and initView; a caller building its own intent must use
     * the same keys.
     */
    public final static String ID = "id";
    public final static String TITLE = "title";
    public final static String IS_BATCH = "isBatch";
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;

    public static void startActivity(Context context, String id, String title, boolean isBatch) {
        Intent intent = new Intent(context, CommonExternalCourseWebActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(IS_BATCH, isBatch);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first, then the views are bound, then the title bar and initView run:
        // each later step uses views the earlier ones attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected OucExternalUrlPresenter createPresenter() {
        return new OucExternalUrlPresenter(this);
    }

    private void initView() {
        String id = getIntent().getStringExtra(ID);
        mtitle.setText(getIntent().getStringExtra(TITLE));
        // A missing extra defaults to false, so an intent without IS_BATCH asks by course id.
        if (getIntent().getBooleanExtra(IS_BATCH, false)) {
            // The id is passed as read, so it is null if the ID extra is absent.
            mvpPresenter.getPaidExternalUrl(id);
        } else {
            mvpPresenter.getExternalUrl(id);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getExternalUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void doLogin() {
        startActivity(OucLoginWebviewActivity.class);
        // Finishing removes this screen, so back from the login page goes to the screen before it.
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {

    }
}
