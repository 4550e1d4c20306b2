/*
 * Lists, deletes and edits the user's notes for an attached OucNotesView, sending each request
 * with a "Bearer " access token read from OucUser. A listing failure goes to the view's
 * getDataFail. Delete and update call the view only on success and report a false state or a
 * network failure as short toasts through ToastTool. updateNotes serializes an OucPostBean to JSON
 * and sends it as a UTF-8 request body. onBegin and onEnd show and hide the loading indicator when
 * the view is attached.
 */
package com.prinerel.lifelong.education.mvp.notes;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucNotesDetailBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.bean.OucPostBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucNotesPresenter extends OucBasePresenter<OucNotesView> {
    public OucNotesPresenter(OucNotesView oucNotesView) {
        attachView(oucNotesView);
    }

    /**
     * Page parameters go straight into the request; a null response or missing data makes no
     * getNotesList call.
     */
    public void getNotesList(int currentPage,int pageSize){
        String assesstoken = "Bearer " +OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getNotesList(assesstoken,currentPage,pageSize), new ApiCallback<OucBaseBean<OucNotesListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach())
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<OucNotesListBean> bean) {
                if (isAttach())
                    if (bean!=null&&bean.getData()!=null){
                        mvpView.getNotesList(bean.getData());
                    }
            }

            @Override
            public void onFailure(ResponseError responseError) {
                // Passes an empty message, leaving the failure wording to the view.
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach())
                mvpView.hideLoading();
            }
        });
    }
    /**
     * sectionId identifies the note to delete; the view's deleteNotes callback carries no data
     * about which note was removed.
     */
    public void deleteNotes(String sectionId){
        String assesstoken = "Bearer "+ OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.deleteNotes(assesstoken,sectionId), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach())
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean bean) {
                if (isAttach()){
                    if (bean.isState()){
                        mvpView.deleteNotes();
                    }else {
                        // A false state shows the server's message as a short toast instead of
                        // calling the view.
                        ToastTool.showToast(bean.getMessage(),Toast.LENGTH_SHORT);
                    }
                }

            }

            @Override
            public void onEnd() {
                if (isAttach())
                mvpView.hideLoading();
            }

            @Override
            public void onFailure(ResponseError responseError) {
                // Network failures are reported only by toast; the view gets no callback.
                ToastTool.showToast("网络异常，请稍后重试",Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Builds the edit payload from the existing note: its id becomes editId and its origin and
     * interruptData are copied, while the sectionId argument is stored as the content.
     */
    public void updateNotes(String sectionId,OucNotesDetailBean oucNotesItems){
        String assesstoken = "Bearer "+ OucUser.getInstance().getAssesstoken();
        OucPostBean oucPostBean = new OucPostBean();
        oucPostBean.setEditId(oucNotesItems.getId());
        oucPostBean.setContent(sectionId);
        oucPostBean.setOrigin(oucNotesItems.getOrigin());
        oucPostBean.setInterruptData(oucNotesItems.getInterruptData());
        // JsonTool produces the JSON string for the body, and the media type declares JSON encoded
        // as UTF-8.
        String postdata = JsonTool.toJson(oucPostBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),postdata);
        addSubscription(apiStores.updateNotes(assesstoken,requestBody), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach())
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean bean) {
                if (isAttach()){
                    // Only a non-null response with a true state calls updateNotes; any other
                    // response shows the response's message as a toast.
                    if (bean!=null&&bean.isState()){
                        mvpView.updateNotes();
                    }else {
                        ToastTool.showToast(bean.getMessage(),Toast.LENGTH_SHORT);
                    }
                }

            }

            @Override
            public void onEnd() {
                if (isAttach())
                mvpView.hideLoading();
            }

            @Override
            public void onFailure(ResponseError responseError) {
                ToastTool.showToast("网络异常，请稍后重试",Toast.LENGTH_SHORT);
            }
        });
    }
}
