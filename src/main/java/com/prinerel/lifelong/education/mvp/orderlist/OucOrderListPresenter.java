/*
 * Loads the signed-in user's order list, cancels an order and fetches the invoice details for an
 * order, passing each result to the attached OucOrderListView. Each method builds a "Bearer"
 * authorization value from the token held by OucUser and registers the request with
 * addSubscription from the base presenter. It then reacts to four callbacks: onBegin shows
 * loading, onSuccess forwards data or shows the server message, onEnd hides loading, and onFailure
 * reports the error, if it does anything. Every call on mvpView is guarded by isAttach, so a reply
 * that arrives after the view has detached does not reach it.
 */
package com.prinerel.lifelong.education.mvp.orderlist;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.InvoiceDetailBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.ToastTool;

public class OucOrderListPresenter extends OucBasePresenter<OucOrderListView> {
    /**
     * The view is attached here, so mvpView is set before any request method can run.
     */
    public OucOrderListPresenter(OucOrderListView mvpView) {
        attachView(mvpView);
    }


    /**
     * 获取订单列表
     */
    public void getOrderList(int index, int size,int type) {
        // The header value is the token with a "Bearer " prefix, so a token "abc" gives "Bearer
        // abc".
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getOrderList(token, index,size,type), new ApiCallback<OucBaseBean<OucOrderListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucOrderListBean> orderListBeanOucBaseBean) {
                if (isAttach()) {
                    // A null body or null data is dropped without telling the view. The state flag
                    // is not checked here, so a reply with state false but non-null data still
                    // reaches the view.
                    if (orderListBeanOucBaseBean != null && orderListBeanOucBaseBean.getData() != null) {
                        mvpView.getOrderList(orderListBeanOucBaseBean.getData());
                    }
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            // A network failure is reported to the view; onEnd still hides the loading indicator.
            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()) {
                    mvpView.getDataFail("网络异常，请稍后重试");
                }
            }
        });
    }


    /**
     * 取消订单
     */
    public void cancleOrder(String geoorderid) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.cancleOrder(token,geoorderid), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean oucBaseBean) {
                if (isAttach()) {
                    // isState separates a request the server accepted from one it answered but
                    // refused.
                    if (oucBaseBean.isState()){
                        mvpView.cancleOrder();
                    }else {
                        ToastTool.showToast(oucBaseBean.getMessage(), Toast.LENGTH_SHORT);
                    }

                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // The toast goes through ToastTool rather than mvpView, so it also appears when no
                // view is attached.
                ToastTool.showToast("网络异常，请稍后重试",Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The order's id is read before the request is sent. The same bean is captured by the callback
     * and handed back with the invoice data, so the view can pair the invoice with its order.
     */
    public void getInvoiceDetail(OucOrderDetailBean oucOrderDetailBean) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // oucOrderDetailBean must be non-null, since its id is read straight away.
        String detailId = oucOrderDetailBean.getId();
        addSubscription(apiStores.getInvoiceDetail(token, detailId), new ApiCallback<OucBaseBean<InvoiceDetailBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<InvoiceDetailBean> oucBaseBean) {
                if (isAttach()) {
                   if (oucBaseBean.isState()){
                       if (oucBaseBean != null) {
                           // The invoice data is forwarded as it came back, so the view may
                           // receive null data.
                           mvpView.getInvoiceDetail(oucBaseBean.getData(), oucOrderDetailBean);
                       }
                   }else {
                       ToastTool.showToast(oucBaseBean.getMessage(), Toast.LENGTH_SHORT);
                   }
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {
            }
        });
    }

}
