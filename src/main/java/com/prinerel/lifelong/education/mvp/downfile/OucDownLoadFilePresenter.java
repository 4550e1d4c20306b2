/*
 * Presenter that fetches a file from a full URL and passes the raw OkHttp ResponseBody to the
 * attached view. No bearer header is added, unlike the token-based presenters. Loading is shown
 * and hidden around the request, as in the other presenters.
 */
package com.prinerel.lifelong.education.mvp.downfile;

import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

import okhttp3.ResponseBody;

public class OucDownLoadFilePresenter extends OucBasePresenter<OucDownLoadFileView> {
    public OucDownLoadFilePresenter(OucDownLoadFileView view) {
        attachView(view);

    }
    /**
     * 下载文件
     * */
    public void downloadFile(String url){
        ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody model) {
                if (isAttach()) {
                    // The body is passed on unread, so the view owns the stream and, following
                    // OkHttp's rule, must read and close it.
                    mvpView.getDownFile(model);
                }
            }

            @Override
            public void onFailure(ResponseError error) {

            }

            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        // The url goes to downLoadPdf as given, and the response is not parsed into a bean, so
        // whatever content the server returns reaches the view.
        addSubscription(apiStores.downLoadPdf(url), callback);

    }


}
