package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.SurfaceView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.view.ViewfinderView;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.BaseActivity;

/**
 * The QR scanner screen opened from the home tab's scan button: the camera preview surface with
 * the viewfinder overlay drawn on top of it.
 */
public class MyCaptureActivity extends BaseActivity {
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderView;
    @BindView(R.id.scanner_view)
    SurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_capture);
        ButterKnife.bind(this);
    }
}
