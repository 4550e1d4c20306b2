/*
 * Loads a friend's course data and removes a friend for an attached OucFriendCourseView. Each
 * public method builds a bearer authorization header from the current user's access token and
 * hands an API observable and a callback to addSubscription. The callback drives the view:
 * showLoading on begin, hideLoading on end, and the matching view method on success. Every
 * callback checks isAttach() first, so a response that arrives once the view is detached touches
 * nothing. The batch detail call passes a caller-supplied completion list back to the view with
 * its results.
 */
package com.prinerel.lifelong.education.mvp.friendcourse;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendCourseListBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

import java.util.List;

public class OucFriendCoursePresenter extends OucBasePresenter<OucFriendCourseView> {

    /**
     * Attaching here, before any request can be made, lets the isAttach() checks in every callback
     * pass until the view is detached.
     */
    public OucFriendCoursePresenter(OucFriendCourseView view) {
        this.attachView(view);
    }

    /**
     * 好友课程列表
     */
    public void getFriendCourseList(String friendId) {
        // The stored access token is read again and prefixed with the "Bearer " scheme on each
        // call, so every request uses the token held at that moment.
        String authentication = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The literal arguments 1 and 1000 are fixed, so every call for a friend asks the server
        // for the same slice of results.
        addSubscription(apiStores.getFriendCoursesList(authentication, friendId, 1, 1000), new ApiCallback<OucBaseBean<OucFriendCourseListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucFriendCourseListBean> model) {
                if (isAttach()) {
                    // Both the envelope and its data must be non-null; otherwise the view method
                    // is not called at all.
                    if (model != null && model.getData() != null)
                        mvpView.getFriendCourseList(model.getData());
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {

            }
        });
    }

    /**
     * 好友收藏课程列表
     */
    public void getStoreCourseList(String friendId) {
        String authentication = "Bearer " + OucUser.getInstance().getAssesstoken();
        // Besides the friend id, the request carries the fixed "Course" argument and the same 1
        // and 1000 literals as the friend course list.
        addSubscription(apiStores.getFriendStoreCourse(authentication, friendId, "Course", 1, 1000), new ApiCallback<OucBaseBean<OucCompletionListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCompletionListBean> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null)
                        mvpView.getStoreCourseList(model.getData());
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {

            }
        });
    }

    /**
     * 批量获取课程列表
     */
    public void getCourseDetailList(List<String> list, OucCompletionListBean oucCompletionListBean) {
        String authentication = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The completion list is not sent to the server; the callback captures it and, on success,
        // passes it to the view unchanged beside the fetched courses, so the view receives both
        // together.
        addSubscription(apiStores.getCompletionCourseList(authentication, list), new ApiCallback<OucBaseBean<List<OucCourseBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucCourseBean>> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null)
                        mvpView.getCourseDetailList(model.getData(), oucCompletionListBean);
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {

            }
        });
    }

    /**
     * 删除好友
     */
    public void deleteFriends(String friendId) {
        String authentication = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.deleteFriend(authentication, friendId), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    // Success is judged by the response's state flag rather than by a data
                    // payload, and the view's deleteFriends() takes no arguments, so the view only
                    // learns that deletion succeeded.
                    if (model.isState())
                        mvpView.deleteFriends();
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {

            }
        });
    }
}
