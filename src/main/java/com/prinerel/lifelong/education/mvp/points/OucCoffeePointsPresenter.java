/*
 * Presenter for a points-based store flow: it loads the data behind a scanned QR code, fetches the
 * user's points balance, creates a store order, records a payment and posts a payment callback,
 * handing each result to the attached OucCoffeePointsView. Every request builds a Bearer header
 * from the access token held by the OucUser singleton and is registered through addSubscription.
 * Each callback checks isAttach() before touching mvpView, so a response that arrives after the
 * view detaches is dropped. onBegin shows the loading indicator and onEnd hides it. The methods do
 * not chain one another; the view supplies the ids each call needs.
 */
package com.prinerel.lifelong.education.mvp.points;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.CoofeePointsBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.StoreOrderBean;
import com.prinerel.lifelong.education.bean.UserPointsBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 积分兑换增加
 *
 */

public class OucCoffeePointsPresenter extends OucBasePresenter<OucCoffeePointsView> {
    /**
     * Attaching here sets mvpView before any request method can run, so the isAttach() checks in
     * the callbacks start out true.
     */
    public OucCoffeePointsPresenter(OucCoffeePointsView view) {

        attachView(view);
    }


    public void getQrCodeDataInfo(String params){
        // The token is read again on each call rather than kept in a field, so a token saved later
        // by a refresh is used by the next request.
        String assesstoken = OucUser.getInstance().getAssesstoken();
        // The header is the literal prefix "Bearer " plus the token; Java string concatenation
        // turns a null token into "Bearer null".
        String auth = "Bearer "+assesstoken;
        addSubscription(apiStores.getQrCodeDataInfo(auth,params),new ApiCallback<OucBaseBean<CoofeePointsBean>>() {

            @Override
            public void onBegin() {
                if (isAttach()){

                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<CoofeePointsBean> model) {
                if (isAttach()) {
                    // The view hears of success only when the model is non-null, its state flag is
                    // true and its data is non-null; a true state with null data reaches neither
                    // the view nor the toast branch.
                    if (model != null &&model.isState()) {
                        if (model.getData()!=null){
                            mvpView.getQrCodeDataInfoSuccess(model.getData());
                        }
                    }else {
                        // On a false state the server message is toasted and the view is told to
                        // leave the page; the order, payment and callback failure branches below
                        // only toast.
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                        mvpView.backPage();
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
     * Unlike the other requests, the state flag is not checked here: any response that carries
     * data is forwarded, and nothing is shown otherwise.
     */
    public void getUserPoints(){
        String assesstoken = OucUser.getInstance().getAssesstoken();
        String auth ="Bearer "+assesstoken;
        addSubscription(apiStores.getUserPoints(auth),new ApiCallback<OucBaseBean<UserPointsBean>>() {

            @Override
            public void onBegin() {
                if (isAttach()){

                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<UserPointsBean> model) {
                if (isAttach()) {
                    if (model != null && model.getData()!=null) {
                        mvpView.getUserPointsSuccess(model.getData());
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
     * 添加订单
     * @param goodsId
     * @param goodsSpecId
     * @param remark
     * @param contact
     * @param amount
     */
    public void CreateStoreOrder(String goodsId,String goodsSpecId,String remark,String contact,int amount){
        String assesstoken = OucUser.getInstance().getAssesstoken();
        String auth ="Bearer "+assesstoken;
        addSubscription(apiStores.getStoreOrder(auth,goodsId,goodsSpecId,"","",amount),new ApiCallback<OucBaseBean<StoreOrderBean>>() {

            @Override
            public void onBegin() {
                if (isAttach()){

                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<StoreOrderBean> model) {
                if (isAttach()) {
                    // Same rule as the QR lookup: data goes to the view only for a true state with
                    // non-null data, but a false state toasts the message and keeps the page open.
                    if (model != null &&model.isState()) {
                        if (model.getData()!=null){
                            mvpView.getStoreOrderBeanSuccess(model.getData());
                        }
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
     * 增加支付
     * @param orderId
     * @param payNo
     * @param payType
     * @param payMoney
     */
    public void StorePayment(String orderId,String payNo,String payType,String payMoney){
        String assesstoken = OucUser.getInstance().getAssesstoken();
        String auth ="Bearer "+assesstoken;
        // payType and payMoney travel as strings, and the raw OucBaseBean has no typed payload, so
        // only whether data is present is checked.
        addSubscription(apiStores.getStorePayment(auth,orderId,payNo,payType,payMoney),new ApiCallback<OucBaseBean>() {

            @Override
            public void onBegin() {
                if (isAttach()){

                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    // For a true state, getPaymentSuccess fires only when some data came back; it
                    // takes no arguments, so the payload itself is not passed on.
                    if (model.isState()) {
                        if (model!=null&&model.getData()!=null){
                            mvpView.getPaymentSuccess();
                        }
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
     * 支付回调
     * @param orderId
     * @param payNo
     */
    public void storePaymentCallback(String orderId,String payNo){
        String assesstoken = OucUser.getInstance().getAssesstoken();
        String auth ="Bearer "+assesstoken;
        // This is the only request here with a JSON body; payNo is stored in the bean's orderNo
        // field.
        PayCallBackPostBean bean = new PayCallBackPostBean();
        bean.setOrderId(orderId);
        bean.setOrderNo(payNo);
        String jsongson = JsonTool.toJson(bean);
        // The body goes out with an explicit UTF-8 JSON media type built from the serialized bean.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsongson);
        addSubscription(apiStores.getstorePaymentCallback(auth,requestBody),new ApiCallback<OucBaseBean>() {

            @Override
            public void onBegin() {
                if (isAttach()){

                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    // As with payment, the view is told only for a true state with non-null data,
                    // and the payload itself is not passed on.
                    if (model.isState()) {
                        if (model!=null&&model.getData()!=null){
                            mvpView.getPaymentCallBack();
                        }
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
     * Request payload for the payment callback; as a non-static inner class, each instance holds a
     * reference to the enclosing presenter.
     */
    public class PayCallBackPostBean{
        private String orderId;
        private String orderNo;
        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }


}
