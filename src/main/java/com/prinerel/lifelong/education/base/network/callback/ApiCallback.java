/*
 * Adapts an RxJava Subscriber to four callbacks. onBegin fires when the subscription starts and
 * onSuccess for each emitted item. An error calls onFailure with a ResponseError and then onEnd,
 * while normal completion calls only onEnd, so onEnd runs on either terminal path.
 */
package com.prinerel.lifelong.education.base.network.callback;

import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.StatusCode;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

public abstract class ApiCallback<M> extends Subscriber<M> {

    public abstract void onBegin();

    public abstract void onSuccess(M model);

    public abstract void onFailure(ResponseError error);

    public abstract void onEnd();

    @Override
    public void onStart() {
        onBegin();
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        int code = StatusCode.STATUS_UN_KNOWN;
        if (e instanceof HttpException) {
            // An HTTP error keeps its status, so a 404 reply gives code 404. The later branches
            // map timeouts and unreachable or unknown hosts to StatusCode values, and anything
            // else stays STATUS_UN_KNOWN.
            code = ((HttpException) e).code();
        } else if (e instanceof SocketTimeoutException) {
            code = StatusCode.STATUS_CONNECT_TIMECOUT;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            code = StatusCode.STATUS_UN_CONNECT;
        }
        // onFailure runs before onEnd, so code in onEnd sees the failure already handled.
        onFailure(new ResponseError(code, e.getMessage()));
        onEnd();
    }

    @Override
    public void onCompleted() {
        onEnd();
    }
}
