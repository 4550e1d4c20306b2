/*
 * Fetches data for a course screen and hands each result to an attached OucMoodleCourseView:
 * course detail from a free or a paid endpoint, the users studying a course, a licence check, and
 * home data. The detail and licence requests read the access token from OucUser at call time and
 * add a "Bearer " prefix, while getAllStudyUser and getHomeData send no token. Each request is
 * registered through the base presenter's addSubscription, and every view call is guarded by
 * isAttach, with onBegin and onEnd toggling the loading indicator. onFailure is empty in all five
 * requests, so the view receives only results and loading changes.
 */
package com.prinerel.lifelong.education.mvp.moodlecourse;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

import java.util.List;

public class OucMoodleCoursePresenter extends OucBasePresenter<OucMoodleCourseView> {
    public OucMoodleCoursePresenter(OucMoodleCourseView view) {
        attachView(view);
    }

    /**
     * Free-course endpoint; its result goes to the same getCourseDetail callback as
     * getPaidMoodCourseDetail, so both endpoints feed one view method.
     */
    public void getMoodCourseDetail(String courseId) {
        String assesstoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getMoodleCourseDetails(assesstoken,courseId), new ApiCallback<OucBaseBean<OucCourseBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseBean> bean) {
                // The view is called only when the response and its data are both non-null.
                if (isAttach()&&bean!=null&&bean.getData()!=null) {
                    mvpView.getCourseDetail(bean.getData());
                }

            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
            }
        });
    }

    /**
     * Same flow as getMoodCourseDetail, but against the paid-course endpoint.
     */
    public void getPaidMoodCourseDetail(String courseId) {
        String assesstoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getPaidMoodleCourseDetails(assesstoken,courseId), new ApiCallback<OucBaseBean<OucCourseBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseBean> bean) {
                if (isAttach()&&bean!=null&&bean.getData()!=null) {
                    mvpView.getCourseDetail(bean.getData());
                }

            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
            }
        });
    }

    /**
     * Sends only the course id, with no authorization header.
     */
    public void getAllStudyUser(String courseId) {
        addSubscription(apiStores.getAllStudyUser(courseId), new ApiCallback<OucBaseBean<List<OucFriendBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucFriendBean>> bean) {
                if (isAttach()&&bean!=null&&bean.getData()!=null) {
                    mvpView.getAllStudyUser(bean.getData());
                }

            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
            }
        });
    }

    /**
     * Turns the server's state flag into a boolean passed to the view's checklence.
     */
    public void checkLicence(String courseId) {
        String assesstoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.checkLicence(assesstoken,courseId), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean bean) {
                if (isAttach()){
                    // The two branches pass true or false to match isState, so each successful
                    // response yields exactly one checklence call.
                    if (bean.isState()){
                        mvpView.checklence(true);
                    }else {
                        mvpView.checklence(false);
                    }
                }

            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
            }
        });
    }

    /**
     * Both values are forwarded unchanged to getHomedata, with no token.
     */
    public void getHomeData(String ouCodeValue,String univValue){
        addSubscription(apiStores.getHomedata(ouCodeValue,univValue), new ApiCallback<OucBaseBean<OucHomeBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHomeBean> bean) {
                // Only the response itself is null-checked here, so getHomeData can receive null
                // data.
                if (isAttach()&&bean!=null){
                    mvpView.getHomeData(bean.getData());
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
            }
        });
    }
}
