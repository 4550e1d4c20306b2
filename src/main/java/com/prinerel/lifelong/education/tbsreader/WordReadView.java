package com.prinerel.lifelong.education.tbsreader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Shows a downloaded document. A plain stand-in for a document renderer: no renderer for Word or
 * PDF files exists on this host, so the view names the loaded file and its size instead of drawing
 * its pages.
 */
public class WordReadView extends FrameLayout {
    private TextView mFileView;

    public WordReadView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFileView = new TextView(context);
        mFileView.setGravity(Gravity.CENTER);
        mFileView.setTextColor(Color.parseColor("#333333"));
        mFileView.setTextSize(16);
        addView(mFileView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadFile(String path) {
        File file = new File(path);
        mFileView.setText(file.getName() + "\n" + file.length() + " B");
    }

    public void destroy() {
        removeAllViews();
    }
}
