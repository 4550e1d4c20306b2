/*
 * Finds the scanner screen's viewfinder overlay and surface view under a root view and stores them
 * in the activity's fields. The one-argument form searches the window's decor view, so the content
 * view must already be set. unbind clears both fields and throws if it is called a second time.
 */
package com.prinerel.lifelong.education.activity;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.zxing.view.ViewfinderView;
import com.prinerel.lifelong.education.R;

public class MyCaptureActivity_ViewBinding implements Unbinder {

    private MyCaptureActivity target;

    public MyCaptureActivity_ViewBinding(MyCaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCaptureActivity_ViewBinding(MyCaptureActivity target, View source) {
        this.target = target;

        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderView'", ViewfinderView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'surfaceView'", SurfaceView.class);
    }

    @Override
    public void unbind() {
        MyCaptureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewfinderView = null;
        target.surfaceView = null;
    }
}
