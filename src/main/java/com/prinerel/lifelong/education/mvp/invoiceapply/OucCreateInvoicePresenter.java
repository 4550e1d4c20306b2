/*
 * Sends an invoice as JSON to the server to create or update it, and passes the returned invoice
 * detail to the attached view. Both methods build the same bearer header and JSON body and
 * register the call through addSubscription. The view's loading indicator is shown in onBegin and
 * hidden in onEnd. Each callback reaches the view or shows a toast only while isAttach() is true.
 */
package com.prinerel.lifelong.education.mvp.invoiceapply;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.InvoiceDetailBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucPostInvoiceBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucCreateInvoicePresenter extends OucBasePresenter<OucInvoiceCreateView> {

    /**
     * The view is attached at construction, so the presenter has a view for its callbacks before
     * any request is made.
     */
    public OucCreateInvoicePresenter(OucInvoiceCreateView mvpView) {
        attachView(mvpView);
    }

    public void createInvoice(OucPostInvoiceBean oucPostInvoiceBean) {
        // The header is the bearer scheme plus the token read from the OucUser singleton at call
        // time, so each request uses whatever token is current then.
        String accessToken = "Bearer " + OucUser.getInstance().getAssesstoken();
        String json = JsonTool.toJson(oucPostInvoiceBean);
        // OkHttp encodes the JSON string with the UTF-8 charset named in the media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.createInvoiceDetail(accessToken, body),new ApiCallback<OucBaseBean<InvoiceDetailBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<InvoiceDetailBean> model) {
                if (isAttach()) {
                    // A false state shows the server's message as a short toast instead of calling
                    // the view; a true state with null data does nothing.
                    if(model.isState()){
                        if (model!=null&& model.getData() != null ) {
                            mvpView.createInvoice(model.getData());
                        }
                    }else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        });
    }

    public void updateInvoice(OucPostInvoiceBean oucPostInvoiceBean) {
        String accessToken = "Bearer " + OucUser.getInstance().getAssesstoken();
        String json = JsonTool.toJson(oucPostInvoiceBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The header and body are built exactly as in createInvoice, but the call goes to
        // UpdateInvoiceDetail.
        addSubscription(apiStores.UpdateInvoiceDetail(accessToken, body),new ApiCallback<OucBaseBean<InvoiceDetailBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<InvoiceDetailBean> model) {
                if (isAttach()) {
                    if(model.isState()){
                        if (model!=null&& model.getData() != null ) {
                            // The updated detail goes to the same view method, createInvoice, that
                            // receives a newly created invoice, so the view handles both results
                            // in one place.
                            mvpView.createInvoice(model.getData());
                        }
                    }else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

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
