// Stand-in for the zxing Android scanner's camera (com.google.zxing.camera): only the members this
// app calls. No device is opened: the image held in front of the lens (pointAt) is handed to the
// scanner as preview frames, its luminance one byte a pixel (the Y plane of a preview frame), one
// frame a request, on the main thread after a frame interval. With nothing in front, frames are
// blank.
package com.google.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.Arrays;

public final class CameraManager {

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private static final long FRAME_INTERVAL_MS = 200;
    private static final int BLANK_SIZE = 240;
    private static Bitmap inFront;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean open;

    /** What the lens sees from now on; null for nothing. */
    public static void pointAt(Bitmap image) {
        inFront = image;
    }

    public void openDriver(SurfaceHolder holder) {
        open = true;
    }

    public void closeDriver() {
        open = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void requestPreviewFrame(PreviewCallback callback) {
        handler.postDelayed(() -> {
            if (open) {
                Bitmap image = inFront;
                int width = image == null ? BLANK_SIZE : image.getWidth();
                int height = image == null ? BLANK_SIZE : image.getHeight();
                byte[] frame = new byte[width * height];
                if (image == null) {
                    Arrays.fill(frame, (byte) 0xff);
                } else {
                    int[] pixels = new int[width * height];
                    image.getPixels(pixels, 0, width, 0, 0, width, height);
                    for (int i = 0; i < pixels.length; i++) {
                        int c = pixels[i];
                        frame[i] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
                    }
                }
                callback.onPreviewFrame(frame, width, height);
            }
        }, FRAME_INTERVAL_MS);
    }
}
