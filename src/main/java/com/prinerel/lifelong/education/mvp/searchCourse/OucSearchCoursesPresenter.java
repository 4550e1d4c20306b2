/*
 * Loads catalog data for course search: channels, course lists, followed courses, book lists, and
 * a book's URL. Each method passes an API call and an ApiCallback to addSubscription; onBegin
 * shows loading, onEnd hides it, and onSuccess forwards data only when both the response and its
 * data are non-null and isAttach() is true. Only getUrl sends a "Bearer " access-token header; the
 * other requests go without one. A failed request is reported through getDataFail only by
 * getCourseList and getBookList, and getUrl turns a 401 into doLogin.
 */
package com.prinerel.lifelong.education.mvp.searchCourse;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

import java.util.List;

public class OucSearchCoursesPresenter extends OucBasePresenter<OucSearchCoursesView> {

    public OucSearchCoursesPresenter(OucSearchCoursesView mvpView) {
        attachView(mvpView);
    }

    public void getChannel() {
        addSubscription(apiStores.getChannel(), new ApiCallback<OucBaseBean<List<OucChannelBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucChannelBean>> model) {
                if (isAttach()) {
                    // Both the response and its payload are null-checked, so an empty reply leaves
                    // the view as it was instead of passing it null.
                    if (model != null && model.getData() != null) {
                        mvpView.getChannel(model.getData());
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

    public void getCourseList(int pageCode, int pageSize, String channelCode, String classCode, String contentCode, String sort, String searchTitle) {
        // The final argument is always the literal true, so callers cannot change that part of the
        // course query.
        addSubscription(apiStores.getCoursesList(pageCode, pageSize, channelCode, classCode, contentCode, sort, searchTitle, true), new ApiCallback<OucBaseBean<OucCourseListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseListBean> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null) {
                        // getCourseList and getAttentionCourseList both deliver through
                        // getCOurseList, so the view cannot tell which request a given list came
                        // from.
                        mvpView.getCOurseList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()) {
                    mvpView.getDataFail("网络异常，请稍后重试");
                }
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
     * The API takes mode before contentCode, matching this method's order; memberUserId is passed
     * through without the access token being attached.
     */
    public void getAttentionCourseList(int pageCode, int pageSize, String channelCode, String classCode, String mode, String contentCode, String searchTitle, String memberUserId) {
        addSubscription(apiStores.getAttentionCoursesList(pageCode, pageSize, channelCode, classCode, mode, contentCode, searchTitle, memberUserId), new ApiCallback<OucBaseBean<OucCourseListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseListBean> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null) {
                        mvpView.getCOurseList(model.getData());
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
     * Same paging and filter order as getAttentionCourseList minus memberUserId, but results go to
     * getBookList so the view can keep books apart from courses.
     */
    public void getBookList(int pageCode, int pageSize, String channelCode, String classCode, String mode, String contentCode, String searchTitle) {
        addSubscription(apiStores.getBookList(pageCode, pageSize, channelCode, classCode, mode, contentCode, searchTitle), new ApiCallback<OucBaseBean<OucCourseListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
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
            public void onFailure(ResponseError error) {
                if (isAttach()) {
                    mvpView.getDataFail("网络异常，请稍后重试");
                }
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
     * The only method here that sends the user's token, since the URL is looked up per book for
     * the logged-in user.
     */
    public void getUrl(String bookId) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();

        addSubscription(apiStores.getTushuguanUrl(token, bookId), new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<String> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null) {
                        mvpView.getBookUrl(model.getData());
                    }
                }

            }

            @Override
            public void onFailure(ResponseError error) {
                // A 401 status asks the view to start login; failures with any other code produce
                // no view call.
                if (error.getCode() == 401) {
                    mvpView.doLogin();
                }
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
