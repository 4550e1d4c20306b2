/*
 * Loads the channel list and the paged course and book lists for OucCoursesView. Each load goes
 * through addSubscription, with callbacks that show and hide loading and check isAttach before
 * touching the view. The course and book queries take the same seven filter arguments and the same
 * response type. They differ only in the endpoint and in the fixed true flag that the course call
 * adds. Course and book failures both reach getDataFail with an empty message, while channel
 * failures are ignored.
 */
package com.prinerel.lifelong.education.mvp.course;

import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

import java.util.List;

public class OucCoursesPresenter extends OucBasePresenter<OucCoursesView> {
    
    public OucCoursesPresenter(OucCoursesView view){
        attachView(view);
    }

    /**
     * This uses the same endpoint and null checks as OucChannelPresenter.getChannel, but delivers
     * the result to this presenter's view.
     */
    public void getChannel() {
        addSubscription(apiStores.getChannel(), new ApiCallback<OucBaseBean<List<OucChannelBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucChannelBean>> model) {
                if (isAttach()){
                    if (model != null && model.getData() != null) {
                        mvpView.getChannel(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }

    public void getCourseList(int page, int size, String categoryId, String categorySubId, String sortField, String
            sort, String search) {
        // Results reach the view only when both the model and its data are non-null. Failures
        // reach getDataFail.
        addSubscription(apiStores.getCoursesList(page, size, categoryId, categorySubId, sortField, sort, search, true),
                new ApiCallback<OucBaseBean<OucCourseListBean>>() {
                    @Override
                    public void onBegin() {
                        if (isAttach()) mvpView.showLoading();
                    }

                    @Override
                    public void onSuccess(OucBaseBean<OucCourseListBean> model) {
                        if (isAttach()) {
                            if (model != null && model.getData() != null) {
                                // The view method is spelled getCOurseList and must be implemented
                                // under that exact name.
                                mvpView.getCOurseList(model.getData());
                            }
                        }

                    }

                    @Override
                    public void onFailure(ResponseError responseError) {
                        if (isAttach()) mvpView.getDataFail("");
                    }

                    @Override
                    public void onEnd() {
                        if (isAttach()) mvpView.hideLoading();
                    }
                });
    }

    /**
     * The arguments and response type match getCourseList, but no extra flag is sent, and the
     * result goes to the view's getBookList.
     */
    public void getBookList(int page, int size, String categoryId, String categorySubId, String sortField, String
            sort, String search) {
        addSubscription(apiStores.getBookList(page, size, categoryId, categorySubId, sortField, sort, search),
                new ApiCallback<OucBaseBean<OucCourseListBean>>() {
                    @Override
                    public void onBegin() {
                        if (isAttach()) mvpView.showLoading();
                    }

                    @Override
                    public void onSuccess(OucBaseBean<OucCourseListBean> model) {
                        if (isAttach()) {
                            if (model != null && model.getData() != null) {
                                mvpView.getBookList(model.getData());
                            }
                        }

                    }

                    @Override
                    public void onFailure(ResponseError responseError) {
                        // Book and course failures both reach the same getDataFail callback, so
                        // the view cannot tell which list failed from this call.
                        if (isAttach()) mvpView.getDataFail("");
                    }

                    @Override
                    public void onEnd() {
                        if (isAttach()) mvpView.hideLoading();
                    }
                });
    }

}
