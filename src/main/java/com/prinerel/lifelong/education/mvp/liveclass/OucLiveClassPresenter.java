/*
 * Loads a live class's detail, the users studying a course and home data, and checks a licence
 * string, handing each result to the attached view. getCourseDetail and checkLicence send a bearer
 * token read from OucUser, while getAllStudyUser and getHomeData send none. Each request shows the
 * loading indicator in onBegin and hides it in onEnd. The view is touched only while isAttach() is
 * true.
 */
package com.prinerel.lifelong.education.mvp.liveclass;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;

import java.util.List;

public class OucLiveClassPresenter extends OucBasePresenter<OucLiveClassView> {


    public OucLiveClassPresenter(OucLiveClassView mvpView) {
        attachView(mvpView);
    }

    /**
     * The courseId goes unchanged to getLiveclassDetails. A null response or null data skips the
     * view, and the state flag is not checked.
     */
    public void getCourseDetail(String courseId) {
        String accessToken = "Bearer " + OucUser.getInstance().getAssesstoken();

        addSubscription(apiStores.getLiveclassDetails(accessToken,courseId),new ApiCallback<OucBaseBean<OucCourseBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseBean> baseBean) {
                if (isAttach()) {
                    if (baseBean!=null&&baseBean.getData() != null) {
                        mvpView.getCourseDetail(baseBean.getData());
                    }
                }
            }
            @Override
            public void onFailure(ResponseError responseError) {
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
     * Unlike getCourseDetail, this sends no token. The list of users reaches the view only when
     * both the response and its data are non-null.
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
            public void onSuccess(OucBaseBean<List<OucFriendBean>> baseBean) {
                if (isAttach()) {
                    if (baseBean!=null && baseBean.getData() != null) {
                        mvpView.getAllStudyUser(baseBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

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
     * On success, the view gets checklence(true) when the response state is true and
     * checklence(false) otherwise, so an accepted licence and a rejected one both end in a view
     * call.
     */
    public void checkLicence(String licence) {
        String accessToken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.checkLicence(accessToken,licence), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean baseBean) {
                if (isAttach()) {
                    if (baseBean.isState()) {
                        mvpView.checklence(true);
                }else{
                        mvpView.checklence(false);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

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
     * userId and libraryId go straight to getHomedata with no token, and the home data reaches the
     * view only when the response and its data are non-null.
     */
    public void getHomeData(String userId,String libraryId) {
        addSubscription(apiStores.getHomedata(userId,libraryId), new ApiCallback<OucBaseBean<OucHomeBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHomeBean> model) {
                if (isAttach()) {
                    if (model != null&& model.getData() != null) {
                        mvpView.getHomeData(model.getData());
                    }
                }
            }
            @Override
            public void onFailure(ResponseError responseError) {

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
