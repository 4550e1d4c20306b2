/*
 * Sends a batch payment request and routes the server's reply to an OucPayBatchView. A reply with
 * state true and non-null data goes to payBacth. A refused reply whose message contains "进行处理"
 * goes to payHasBacth. Any other refusal is shown as a toast. A transport failure shows a toast
 * with the error code.
 */
package com.prinerel.lifelong.education.mvp.paybatch;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucOrderBatchDetailBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.ToastTool;

public class OucPayBatchPresenter extends OucBasePresenter<OucPayBatchView> {
    public OucPayBatchPresenter(OucPayBatchView mvpView) {
        attachView(mvpView);
    }

    /**
     * paybatch is passed to apiStores.doPayBatch unchanged. Loading is shown and hidden around the
     * request through onBegin and onEnd.
     */
    public void doPayBatch(String paybatch) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.doPayBatch(token, paybatch), new ApiCallback<OucBaseBean<OucOrderBatchDetailBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucOrderBatchDetailBean> orderListBeanOucBaseBean) {
                if (isAttach()) {
                    // state true with null data produces no call on the view and no message.
                    if (orderListBeanOucBaseBean.isState()) {
                        if (orderListBeanOucBaseBean != null && orderListBeanOucBaseBean.getData() != null) {
                            mvpView.payBacth(orderListBeanOucBaseBean.getData());
                        }
                    } else {
                        // The message text is matched as a substring, so getMessage must be
                        // non-null here. payHasBacth receives whatever data came back, which may
                        // be null.
                        if (orderListBeanOucBaseBean.getMessage().contains("进行处理")) {
                            mvpView.payHasBacth(orderListBeanOucBaseBean.getData());
                        } else {
                            ToastTool.showToast(orderListBeanOucBaseBean.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }


                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // The error code is shown to the user in a toast.
                int i = error.getCode();
                if (isAttach()) {
                    // An error code of 401, for example, is shown as "支付失败 (401)".
                    ToastTool.showToast("支付失败 (" + i + ")", Toast.LENGTH_SHORT);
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
