/*
 * Drives four login routes: username and password, QQ, Weixin, and phone verification codes,
 * passing each resulting OucTokenBean to an OucLoginView. Password login receives the token bean
 * directly, while QQ and Weixin replies are wrapped in OucBaseBean and checked for state and
 * message code. Sending a phone code takes two requests in order: getPhoneCodeToken fetches a
 * token, then its success handler calls getPhoneCode with that token and the same number. Every
 * network failure shows the same fixed network-error toast.
 */
package com.prinerel.lifelong.education.mvp.login;

import android.widget.Toast;

import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucPhoneTokenBean;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.ToastTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucLoginPresenter extends OucBasePresenter<OucLoginView> {

    public OucLoginPresenter(OucLoginView view) {
        attachView(view);
    }

    /**
     * All six credential and signing values go to loginGk unchanged; nothing here computes the
     * sign or nonce, so the caller must supply them ready to send.
     */
    public void getToken(String username,String password ,String appid, String secretkey, String sign, String nonce) {
        ApiCallback subscriber = new ApiCallback<OucTokenBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucTokenBean res) {
                if (isAttach()) {
                    // A null reply ends the callback without notifying the view; the loading
                    // indicator is still hidden in onEnd.
                    if (res == null) {
                        return;
                    }
                    mvpView.getToken(res);
                }
            }

            @Override
            public void onFailure(ResponseError e) {
                // No isAttach check guards this toast, unlike the view calls in the other
                // callbacks.
                ToastTool.showToast("网络异常，请稍后重试",Toast.LENGTH_SHORT);
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.loginGk(username,password , appid, secretkey, sign, nonce), subscriber);
    }

    /**
     * Parameters go to loginQQ unchanged, including the avatar URL, and the reply's state decides
     * between delivering a token and the phone-code fallback.
     */
    public void getQQToken(String uerid, String fromsignqq, String appid, String timestamp, String sign, String nonce,String userHeadImgUrl) {
        ApiCallback subscriber = new ApiCallback<OucBaseBean<OucTokenBean>>() {

            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucTokenBean> res) {
                if (isAttach()) {
                    if (res.isState()) {
                        if (res == null) {
                            return;
                        }
                        mvpView.getToken(res.getData());
                    } else {
                        // Code 104 routes to the phone-code step with flag "QQLOGIN" and an empty
                        // unique code, whereas the Weixin path passes one taken from the reply;
                        // any other refusal shows the server message.
                        if(res.getMsgCode() == 104){
                            //QQ自动登录失败 ，需要获取验证码
                            mvpView.phoneCode("QQLOGIN", "");
                        }else {
                            ToastTool.showToast(res.getMessage(),Toast.LENGTH_SHORT);
                        }
                    }
                }
            }

            @Override
            public void onFailure(ResponseError e) {
                ToastTool.showToast("网络异常，请稍后重试",Toast.LENGTH_SHORT);
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.loginQQ(uerid, fromsignqq, appid, timestamp, sign, nonce,userHeadImgUrl), subscriber);
    }

    /**
     * First step of sending a verification code: it asks for a token and chains into getPhoneCode
     * only when the server reports success. A direct call to getPhoneCode therefore needs a token
     * obtained some other way.
     */
    public void getPhoneCodeToken(String phoneNum){
        ApiCallback subscriber = new ApiCallback<OucBaseBean<OucPhoneTokenBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucPhoneTokenBean> res) {
                if (isAttach()) {
                    if (res.isState()) {
                        // phoneNum is captured from the outer call, so the code goes to the number
                        // given when this chain started.
                        getPhoneCode(res.getData().getToken(),phoneNum);
                    } else {
                       ToastTool.showToast(res.getMessage(),Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError e) {
                ToastTool.showToast("网络异常，请稍后重试",Toast.LENGTH_SHORT);
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.getPhoneCodeToken() , subscriber);
    }

    /**
     * 获取手机验证码
     */
    public void getPhoneCode(String token,String phoneNum){
        // The number travels as the raw request body with a text/plain media type, not as a form
        // field or JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), phoneNum);
        // A raw OucBaseBean is enough here because only the state flag and message are read.
        ApiCallback subscriber = new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean res) {
                if (isAttach()) {
                    if (res.isState()) {
                        // The success toast uses the long duration, while the error toasts use the
                        // short one.
                        ToastTool.showToast("验证码发送成功",Toast.LENGTH_LONG);
                    } else {
                        ToastTool.showToast(res.getMessage(),Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError e) {
                ToastTool.showToast("网络异常，请稍后重试",Toast.LENGTH_SHORT);
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.getPhoneCode(token,requestBody), subscriber);
    }

    public void getWeixinToken(String uerid, String fromsignwx, String appid, String timestamp, String sign, String nonce, String headimgurl) {
        ApiCallback subscriber = new ApiCallback<OucBaseBean<OucTokenBean>>() {

            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucTokenBean> res) {
                if (isAttach()) {
                    if (res.isState()) {
                        if (res == null) {
                            return;
                        }
                        mvpView.getToken(res.getData());
                    } else {
                        // On a 104 refusal the Weixin reply still carries data, and its unique
                        // code is passed with flag "WEIXINLOGIN" so the phone-code step receives
                        // it.
                        if (res.getMsgCode() == 104) {
                            //微信自动登录失败 ，需要获取验证码
                            mvpView.phoneCode("WEIXINLOGIN", res.getData().getUnique_code());
                        }else {
                            ToastTool.showToast(res.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }

            @Override
            public void onFailure(ResponseError e) {
                ToastTool.showToast("网络异常，请稍后重试",Toast.LENGTH_SHORT);
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.loginWeiXin(uerid, fromsignwx, appid, timestamp, sign, nonce, headimgurl), subscriber);
    }
}
