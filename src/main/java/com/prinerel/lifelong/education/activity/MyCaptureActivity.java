package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.SurfaceView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.view.ViewfinderView;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.CoofeePointsBean;
import com.prinerel.lifelong.education.bean.StoreOrderBean;
import com.prinerel.lifelong.education.bean.UserPointsBean;
import com.prinerel.lifelong.education.mvp.points.OucCoffeePointsPresenter;
import com.prinerel.lifelong.education.mvp.points.OucCoffeePointsView;

/**
 * The QR scanner screen opened from the home tab's scan button ("扫码兑换"): the camera preview
 * surface with the viewfinder overlay drawn on top of it. Each preview frame is decoded as a QR
 * code until one reads; its text is the store order number whose redemption data is asked for.
 * A code the server refuses shows its message and closes the screen.
 */
public class MyCaptureActivity extends MvpActivity<OucCoffeePointsPresenter> implements OucCoffeePointsView {
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderView;
    @BindView(R.id.scanner_view)
    SurfaceView surfaceView;

    private final CameraManager cameraManager = new CameraManager();

    @Override
    protected OucCoffeePointsPresenter createPresenter() {
        return new OucCoffeePointsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_capture);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager.openDriver(surfaceView.getHolder());
        cameraManager.requestPreviewFrame(this::decode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraManager.closeDriver();
    }

    private void decode(byte[] data, int width, int height) {
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
            mvpPresenter.getQrCodeDataInfo(result.getText());
        } catch (ReaderException e) {
            cameraManager.requestPreviewFrame(this::decode);
        }
    }

    /**
     * The screens for the rest of the redemption (the points balance, the store order and its
     * payment) are not part of this app, so scanning simply stops at a valid code.
     */
    @Override
    public void getQrCodeDataInfoSuccess(CoofeePointsBean bean) {
    }

    @Override
    public void getUserPointsSuccess(UserPointsBean userPointsBean) {
    }

    @Override
    public void backPage() {
        finish();
    }

    @Override
    public void getStoreOrderBeanSuccess(StoreOrderBean storeOrderBean) {
    }

    @Override
    public void getPaymentSuccess() {
    }

    @Override
    public void getPaymentCallBack() {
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
