/*
 * Fetches an order's detail, cancels an order and applies for a refund, each through an
 * authenticated API call. Each method builds a bearer header from the current OucUser access
 * token, registers the request with addSubscription and wraps it in showLoading and hideLoading. A
 * response whose state flag is true goes to the matching view callback, a false state shows the
 * server's message as a short toast, and a transport failure shows a fixed network-error toast.
 * Toasts and view calls happen only while the view is attached.
 */
package com.prinerel.lifelong.education.mvp.orderInfor;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.ToastTool;

public class OucOrderInformationPresenter extends OucBasePresenter<OucOrderInformationView> {

    public OucOrderInformationPresenter(OucOrderInformationView view) {
        attachView(view);
    }


    public void getOrderDetail(String editId) {
        // The header is rebuilt on every call, so it uses whatever token OucUser holds at that
        // moment; a token "abc" becomes "Bearer abc".
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getOrderDetail(token,editId), new ApiCallback<OucBaseBean<OucOrderDetailBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucOrderDetailBean> model) {
                if(isAttach()){
                    // The state flag decides between handing the detail to the view and toasting
                    // the server's message, so a rejected request never reaches getOrdertail.
                    if(model.isState()){
                        mvpView.getOrdertail(model.getData());
                    } else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()) {
                    // The ResponseError is ignored and the same text is always shown; onEnd still
                    // runs afterwards to hide the loader.
                    ToastTool.showToast("网络异常，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        });
    }


    public void cancleOrder(String orderId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The raw OucBaseBean type is used because only the state flag and message are read; no
        // payload is expected from a cancel.
        addSubscription(apiStores.cancleOrder(token,orderId), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if(isAttach()){
                    if(model.isState()){
                        // The view is only told that the cancel succeeded and gets no data, so
                        // refreshing the order is left to it.
                        mvpView.cancleOrder();
                    } else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()) {
                    ToastTool.showToast("网络异常，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        });
    }

    /**
     * The refund request carries the order id and the user's remark; the outcome is reported the
     * same way as a cancel.
     */
    public void refundOrder(String orderId, String remark) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.applyRefund(token,orderId, remark), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if(isAttach()){
                    if(model.isState()){
                        // Like cancleOrder, the view receives a bare notification and must fetch
                        // any updated state itself.
                        mvpView.refundOrder();
                    } else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()) {
                    ToastTool.showToast("网络异常，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        });
    }

}
