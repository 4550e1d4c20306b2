/*
 * Fetches a live stream's URL and a lesson's extension list from the API and hands the results to
 * an OucLiveUrlView. Each request builds a Bearer header from the current OucUser token. View
 * updates are guarded by isAttach so a detached view is left alone. The loading indicator is shown
 * in each callback's onBegin and hidden in its onEnd. When the server refuses a request, a toast
 * shows the server's message.
 */
package com.prinerel.lifelong.education.mvp.liveurl;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

public class OucLiveUrlPresenter extends OucBasePresenter<OucLiveUrlView> {

    public OucLiveUrlPresenter(OucLiveUrlView view) {
        attachView(view);
    }

    /**
     * @param id 直播id
     */
    public void getUrl(String id) {
        // The token is read when getUrl is called, so the request keeps that value; for example,
        // an access token "abc" becomes the header "Bearer abc".
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback subscriber = new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<String> res) {
                if (isAttach()) {
                    if (res.isState()) {
                        // When the server reports success but sends no URL, the view is not told
                        // and only the loading indicator is cleared in onEnd.
                        if (res == null || res.getData() == null) {
                            return;
                        }
                        mvpView.getLiveUrl(res.getData());
                    } else {
                        ToastTool.showToast(res.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError e) {
                // A 401 failure asks the view to send the user to login; every other failure code
                // is ignored here.
                if(e.getCode() == 401){
                    mvpView.needLogin();
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.getLiveUrl(token, id), subscriber);
    }

    public void getCourseExtensions(String lesson_id) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback subscriber = new ApiCallback<OucBaseBean<List<CourseExtensionsBean>>>() {

            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<CourseExtensionsBean>> res) {
                if (isAttach()) {
                    if (res.isState()) {
                        // The list is handed to the view exactly as received, so it may be null or
                        // empty.
                        mvpView.getCourseExtensionsBean(res.getData());
                    } else {
                        ToastTool.showToast(res.getMessage(), Toast.LENGTH_SHORT);
                    }

                }
            }

            // Failures of this request show no toast and call nothing on the view.
            @Override
            public void onFailure(ResponseError e) {
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.getCourseExtensions(token,lesson_id), subscriber);
    }
}
