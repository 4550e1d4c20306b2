/*
 * Presenter for a course's notes: it fetches a page of notes for a product and deletes single
 * notes, reporting to the attached OucCourseNOtesView. Each method reads the current user's access
 * token into a bearer header, pairs an API observable from the inherited apiStores with a
 * callback, and hands both to addSubscription. The callbacks show loading in onBegin and hide it
 * in onEnd, and deliver results only after isAttach confirms a view is still present. The
 * constructor attaches the view, so requests can be made right after construction.
 */
package com.prinerel.lifelong.education.mvp.coursenotes;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.ToastTool;

public class OucCourseNOtesPresenter extends OucBasePresenter<OucCourseNOtesView> {

    public OucCourseNOtesPresenter(OucCourseNOtesView view) {
        attachView(view);
    }

    /**
     * 获取笔记列表
     * */
    public void getNotesList(String productId, int current, int size) {
        // The header is the literal prefix "Bearer " plus the stored access token, read again on
        // every call so the latest token held by OucUser is used.
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback<OucBaseBean<OucNotesListBean>> callback = new ApiCallback<OucBaseBean<OucNotesListBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucNotesListBean> model) {
                if (isAttach()) {
                    // A response with no data payload is dropped, so the view gets neither a list
                    // nor an error callback; the loading state is still handled by onEnd.
                    if (model != null && model.getData() != null){
                        mvpView.getNotesList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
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
        // current and size are passed unchanged to the API as paging values; no range check is
        // done here.
        addSubscription(apiStores.getCourseNotesList(token, productId, current, size), callback);
    }

    /**
     * 删除笔记
     * */
    public void deleteNotes(String noteId){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback<OucBaseBean> callback = new ApiCallback<OucBaseBean>() {
            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    // Success is decided by the server's state flag, not by the HTTP result: when
                    // it is false, the server's own message is toasted and the view's deleteNotes
                    // callback is not called.
                    if (model.isState()){
                        mvpView.deleteNotes();
                    } else {
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                    }

                }
            }

            // Failures are shown as a toast; the view only sees loading hidden by onEnd.
            @Override
            public void onFailure(ResponseError error) {
                ToastTool.showToast("网络异常，请稍后重试",Toast.LENGTH_SHORT);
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
        addSubscription(apiStores.deleteNotes(token, noteId), callback);
    }

}
