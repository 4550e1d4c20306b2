/*
 * Callbacks the points presenter invokes on its screen: the QR data, the points balance, the
 * created order, the payment and callback confirmations, and backPage when a QR lookup reports a
 * false state.
 */
package com.prinerel.lifelong.education.mvp.points;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.CoofeePointsBean;
import com.prinerel.lifelong.education.bean.StoreOrderBean;
import com.prinerel.lifelong.education.bean.UserPointsBean;

public interface OucCoffeePointsView extends BaseMvpView {

     void getQrCodeDataInfoSuccess(CoofeePointsBean bean);

     void getUserPointsSuccess(UserPointsBean userPointsBean);


     void backPage();
     void getStoreOrderBeanSuccess(StoreOrderBean storeOrderBean);

     void getPaymentSuccess();

     void getPaymentCallBack();


}
