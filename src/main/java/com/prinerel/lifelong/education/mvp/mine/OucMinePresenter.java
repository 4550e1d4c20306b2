/*
 * Loads the user's own data: profile, student record, saved courses, course details, personal-info
 * completion state, friend requests and points. Each method sends one request with a Bearer header
 * built from the current OucUser token. It then passes the unwrapped data to the matching
 * OucMineView callback, guarded by isAttach. The loading indicator is shown in onBegin and hidden
 * in onEnd. getCourseDetailList passes the caller's OucCompletionListBean through unchanged, so
 * the view gets it back together with the fetched courses.
 */
package com.prinerel.lifelong.education.mvp.mine;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.bean.UserPointsBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

public class OucMinePresenter extends OucBasePresenter<OucMineView> {

    public OucMinePresenter(OucMineView view) {
        attachView(view);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // The header is built when the method is called; for example, token "abc" becomes "Bearer
        // abc".
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback subscriber = new ApiCallback<OucBaseBean<OucUserInfoBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucUserInfoBean> res) {
                if (isAttach()) {
                    // A missing reply or missing data skips the view callback. The state flag is
                    // not consulted, so a refused reply that carries data still reaches the view.
                    if (res == null || res.getData() == null) {
                        return;
                    }
                    mvpView.getUserInfo(res.getData());
                }
            }

            @Override
            public void onFailure(ResponseError e) {
                // The error code is read but nothing is done with it, so failures show no toast
                // and call nothing on the view.
                e.getCode();
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.getVrUserInfo(token), subscriber);
    }

    public void getStudent() {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback subscriber = new ApiCallback<OucBaseBean<OucUserInfoBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucUserInfoBean> res) {
                if (isAttach()) {
                    // Only a null reply is filtered here, so the view may receive null data.
                    if (res == null) {
                        return;
                    }
                    mvpView.getStudent(res.getData());
                }
            }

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
        addSubscription(apiStores.getStudent(token), subscriber);
    }

    /**
     * 收藏课程列表
     *
     * @param page
     * @param pageSize
     */
    public void getCourseList(final int page, final int pageSize) {
        // page and pageSize go straight to getStoreCourse with no bounds checking here.
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback subscriber = new ApiCallback<OucBaseBean<OucCompletionListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCompletionListBean> res) {
                if (isAttach()) {
                    if (res == null || res.getData() == null) {
                        return;
                    }
                    mvpView.getStoreCOurseList( res.getData());
                }
            }

            @Override
            public void onFailure(ResponseError e) {
                if (isAttach()) {
                    // A failure asks the view to show its failure state with an empty message,
                    // while most other methods here stay silent on failure.
                    mvpView.getDataFail("");
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.getStoreCourse(token, page, pageSize), subscriber);
    }

    /**
     * 课程详情列表
     * @param list
     * @param oucCompletionListBean
     */
    public void getCourseDetailList(List<String> list, OucCompletionListBean oucCompletionListBean) {
        // The string list is sent as given to getCompletionCourseList. oucCompletionListBean is
        // captured by the callback and returned to the view untouched, beside the fetched courses.
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback subscriber = new ApiCallback<OucBaseBean<List<OucCourseBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucCourseBean>> response) {
                if (isAttach()) {
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    mvpView.getCourseList(response.getData(),oucCompletionListBean);
                }
            }

            @Override
            public void onFailure(ResponseError e) {
                if (isAttach()) {
                    mvpView.getDataFail("");
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }
        };
        addSubscription(apiStores.getCompletionCourseList(token, list), subscriber);
    }

    /**
     * 判断是否填写用户属性
     */
    public void isHavePersonalInfoState(){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback subscriber = new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean res) {
                if (isAttach()) {
                    // There are three outcomes. Success means the info is filled in (true),
                    // message code 404 means it is not (false), and any other refusal shows the
                    // server message without calling the view.
                    if (res.isState()) {
                        mvpView.isHavePersonalInfoState(true);
                    } else {
                        if(res.getMsgCode() == 404){
                            mvpView.isHavePersonalInfoState(false);
                        }else {
                            ToastTool.showToast(res.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }

                }
            }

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
        addSubscription(apiStores.isHavePersonalInfoState(token), subscriber);
    }

    /**
     * 获取好友申请列表
     */
    public void getFriendList() {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback subscriber = new ApiCallback<OucBaseBean<OucFriendListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucFriendListBean> res) {
                if (isAttach()) {
                    if (res == null || res.getData() == null) {
                        return;
                    }
                    mvpView.getApplyForFriendsList(res.getData());
                }
            }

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
        // Asks for page 1 with a page size of 1000, so only that first page is ever requested.
        addSubscription(apiStores.getFriendAList(token, 1, 1000), subscriber);
    }

    public void getUserPoints(){
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        ApiCallback subscriber = new ApiCallback<OucBaseBean<UserPointsBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<UserPointsBean> bean) {
                if (isAttach()) {
                    // As in getUserInfo, a null reply or null data skips the callback.
                    if (bean == null || bean.getData() == null) {
                        return;
                    }
                    mvpView.getUserPointsSuccess(bean.getData());
                }
            }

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
        addSubscription(apiStores.getUserPoints(token), subscriber);
    }
}
