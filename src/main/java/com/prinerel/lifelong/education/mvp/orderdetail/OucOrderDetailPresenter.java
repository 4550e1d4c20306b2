/*
 * Runs the network calls behind an order-detail screen: payment URL, allowed payment types,
 * invoice update, order sync, course extensions, the extension form and submission of that form.
 * Every method takes a bearer header from OucUser, registers the request with addSubscription and
 * shows the loader until onEnd hides it, all guarded by isAttach. Two methods serialize a bean to
 * JSON and send it as the request body; the rest pass ids as parameters. A true state flag hands
 * data to the matching view callback, while transport failures reach the view only as the hidden
 * loader.
 */
package com.prinerel.lifelong.education.mvp.orderdetail;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.CoursePreSettingItemsBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucFeedBackContenBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.bean.OucPostBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucOrderDetailPresenter extends OucBasePresenter<OucOrderDetailView> {

    public OucOrderDetailPresenter(OucOrderDetailView view) {
        attachView(view);
    }

    /**
     * The order id, payment channel and pay type are passed through unchanged; the returned URL is
     * given to the view only when the server accepts the request.
     */
    public void getPayUrl(String orderId,String paymentChannel, String payType) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getPayUrl(token, orderId, paymentChannel, payType), new ApiCallback<OucBaseBean>() {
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
                        // The payload of the untyped OucBaseBean must be a String; any other type
                        // makes this cast throw ClassCastException inside the callback.
                        mvpView.getPayUrl((String)model.getData());
                    }else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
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
     * The server's list of payment type strings is handed to the view as it is, with no filtering
     * or check for null.
     */
    public void getPaymentType(String orderId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getPaymentType(token, orderId), new ApiCallback<OucBaseBean<List<String>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<String>> model) {
                if(isAttach()){
                    if(model.isState()){
                        mvpView.getpaymentType(model.getData());
                    }else {
                        // A rejected lookup shows the server's message instead of calling
                        // getpaymentType, so the view keeps whatever types it had before.
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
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
     * Builds an invoice-update request from the form values: method becomes the payment type,
     * taitouLeixing the invoice category, taitouNameStr the unit name and taitouIdStr the tax
     * number.
     */
    public void updateOrder(String editId, String taitouLeixing, String emailStr, String taitouNameStr,
                            String taitouIdStr, String method) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucPostBean model = new OucPostBean();
        model.setEditId(editId);
        model.setTypeOfPayment(method);
        // Every update sent from here asks for an invoice, since the flag is set to true whatever
        // the caller passes.
        model.setChooseInvoice(true);
        model.setInvoiceCategory(taitouLeixing);
        model.setUnitName(taitouNameStr);
        model.setEmail(emailStr);
        // The invoice remark is always sent as an empty string, because this method takes no
        // remark argument.
        model.setInvoiceRemark("");
        model.setTaxNumber(taitouIdStr);
        // The bean is serialized by JsonTool and sent as the whole body, so the field names in the
        // JSON are set by OucPostBean.
        String postString = JsonTool.toJson(model);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8, which keeps
        // non-ASCII names and categories intact.
        RequestBody bodyz = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), postString);
        addSubscription(apiStores.updateOrder(token, bodyz), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            // The response is not passed back to the view. A rejection is shown as a toast and
            // onEnd hides the loader.
            @Override
            public void onSuccess(OucBaseBean model) {
                if(isAttach() && model != null){
                    if(!model.isState()){
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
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
     * Asks the server to sync the order; only the order id is sent.
     */
    public void syncOrder(String orderId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.syncOrder(token, orderId), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if(isAttach() && model != null){
                    // Only an accepted sync calls the view; a false state neither toasts nor
                    // notifies, so the view hears nothing beyond the hidden loader.
                    if(model.isState()){
                        mvpView.syncOrder();
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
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
     * Fetches the course extension entries for the order and passes the list to the view when the
     * state flag is true.
     */
    public void getCourseExtensions(String orderId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getCourseExtensions(token, orderId), new ApiCallback<OucBaseBean<List<CourseExtensionsBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<CourseExtensionsBean>> model) {
                if(isAttach()){
                    if(model.isState()){
                        mvpView.getCourseExtensionsBean(model.getData());
                    }else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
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
     * Fetches the extension form definition for the order; the view gets it through getForm, and a
     * rejection is shown as a toast.
     */
    public void getExpandForm(String orderId){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getExpandForm(token, orderId), new ApiCallback<OucBaseBean<CoursePreSettingItemsBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<CoursePreSettingItemsBean> model) {
                if(isAttach()){
                    if(model.isState()){
                        mvpView.getForm(model.getData());
                    }else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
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
     * Submits the user's form answers in list together with the order's existing payment and
     * invoice fields, so the order is sent back with those values alongside the form. data must be
     * non-null, because its getters run before any request is made.
     */
    public void doSubmitPreForm(List<OucFeedBackContenBean.ContentBean> list, String customFormKeycode, OucOrderDetailBean data) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucFeedBackContenBean model = new OucFeedBackContenBean();
        model.setExpand(list);
        // Every field from editId to invoiceRemark is copied from the loaded order, so the request
        // repeats the invoice choices the order already has.
        model.setEditId(data.getId());
        model.setTypeOfPayment(data.getTypeOfPayment());
        model.setChooseInvoice(data.isChooseInvoice());
        model.setInvoiceCategory(data.getInvoiceCategory());
        model.setUnitName(data.getUnitName());
        model.setTaxNumber(data.getTaxNumber());
        model.setEmail(data.getEmail());
        model.setInvoiceRemark(data.getInvoiceRemark());
        model.setCustomFormKeycode(customFormKeycode);
        // Serialized and sent the same way as in updateOrder, as a UTF-8 JSON body.
        String postString = JsonTool.toJson(model);
        RequestBody bodyz = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), postString);
        addSubscription(apiStores.doSubmitPreForm(token, bodyz), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            // No view callback follows; a rejected submission is shown to the user as a toast.
            @Override
            public void onSuccess(OucBaseBean model) {
                if(isAttach() && model != null){
                    if(!model.isState()){
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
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
