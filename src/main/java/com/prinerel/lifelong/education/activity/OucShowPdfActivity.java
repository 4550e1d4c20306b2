/*
 * Shows a document downloaded from a URL inside a reader view, under a title bar that displays a
 * given title. Callers launch it with startActivity, passing the title and URL as extras. onCreate
 * binds the views, styles the status bar and, on Lollipop or newer, calls initView. initView
 * starts the download and registers a callback. When the downloaded file exists and the reader has
 * finished initialising, the callback adds a new reader view to the content container and loads
 * the file into it. Otherwise it shows a toast.
 */
package com.prinerel.lifelong.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.BaseActivity;
import com.prinerel.lifelong.education.tbsreader.WordReadHelper;
import com.prinerel.lifelong.education.tbsreader.WordReadView;
import com.prinerel.lifelong.education.utils.DownLoadFIleUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.io.File;

public class OucShowPdfActivity extends BaseActivity {
    /**
     * Extra keys shared by startActivity, which writes them, and initView, which reads them back.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";

    WordReadView wordReadView;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * A non-Activity context may also need a new-task flag to start an activity. This helper adds
     * no flags.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, OucShowPdfActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_showpdf);
        ButterKnife.bind(this);
        //初始化沉浸式状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        //设置状态栏黑色字体图标
        StatusBarUtil.setLightMode(this);
        // On versions older than Lollipop initView is skipped, so the title stays unset and no
        // download starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initView();
        }
    }

    private void initView() {
        String url = getIntent().getStringExtra(URL);
        String title = getIntent().getStringExtra(TITLE);
        mtitle.setText(title);


         // Empties the content container before a reader view is added in the callback.
         ll_content.removeAllViews();
        // This view is never added to the layout. The callback destroys it before it creates the
        // view it actually shows.
        wordReadView = new WordReadView(this);
        
        DownLoadFIleUtil.getInstance().downFile(this, url);
        DownLoadFIleUtil.getInstance().setDownLoadFileCallBack(new DownLoadFIleUtil.MDownLoadFile() {
            @Override
            public void downLoadFile(File file) {
                // A file that does not exist is ignored with no message.
                if (file.exists()) {
                    // Loading needs the reader helper to have finished initialising. If it has
                    // not, only a loading toast appears, and the shown code makes no retry.
                    if (WordReadHelper.initFinish()) {
                        wordReadView.destroy();
                        // The field now refers to the view that is shown, so it can be destroyed
                        // later.
                        wordReadView = new WordReadView(OucShowPdfActivity.this);
                        ll_content.addView(wordReadView);
                        wordReadView.loadFile(file.getAbsolutePath());
                    } else {
                        Toast.makeText(OucShowPdfActivity.this, "加载中", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        if (wordReadView != null) {
            wordReadView.destroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back button is handled, and it just finishes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }


}
