/*
 * Serves a tag's course screen: it loads a filtered, sorted page of courses, checks whether the
 * user follows the tag, and follows or unfollows it. Each request goes to addSubscription with an
 * ApiCallback that shows loading on begin, hides it on end, and reaches the OucTagCoursesView only
 * while isAttach() is true. The follow-check, follow and unfollow calls send a Bearer header built
 * from the OucUser access token, and the course list call sends none. Only the course list reports
 * failure to the view, with a fixed message.
 */
package com.prinerel.lifelong.education.mvp.tag;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.bean.OucListDependentBean;
import com.prinerel.lifelong.education.bean.OucPostBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 标签课程
 */
public class OucTagCoursesPresenter extends OucBasePresenter<OucTagCoursesView> {


    public OucTagCoursesPresenter(OucTagCoursesView mvpView) {
        attachView(mvpView);
    }

    /**
     * 获取课程列表
     */
    public void getAttentionCourseList(int pageIndex, int pageSize, String title, String activeStatus, String studyStatus, String tag, String orderBy, String orderType) {
        // All eight arguments pass straight through to getAttentionCoursesList in the same order,
        // with no paging or validation applied here.
        addSubscription(apiStores.getAttentionCoursesList(pageIndex, pageSize, title, activeStatus, studyStatus, tag, orderBy, orderType), new ApiCallback<OucBaseBean<OucCourseListBean>>() {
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
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
                // Shows a fixed message ("network error, please try again later") whatever the
                // content of responseError.
                if (isAttach()) {
                    mvpView.getDataFail("网络异常，请稍后重试");
                }
            }
        });
    }

    /**
     * 查询是否关注
     */
    public void findMyFollow(String tag) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // Builds a one-element list holding a single OucPostBean whose dependent type and
        // dependent ID list both hold tag. For tag "java", the bean has type "java" and IDs
        // ["java"].
        List<OucPostBean> tagTeamIds = new ArrayList<OucPostBean>();
        OucPostBean tagTeamBean = new OucPostBean();
        tagTeamBean.setDependentType(tag);
        List<String> datas = new ArrayList<String>();
        datas.add(tag);
        tagTeamBean.setDependentId(datas);
        tagTeamIds.add(tagTeamBean);
        String tojson = JsonTool.toJson(tagTeamIds);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), tojson);

        addSubscription(apiStores.findMyFollow(token, requestBody), new ApiCallback<OucBaseBean<List<OucListDependentBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucListDependentBean>> model) {
                if (isAttach()) {
                    // Followed status is inferred from list size. Any non-empty data means
                    // followed, while a null model, null data or an empty list all mean not
                    // followed. For example, one match gives isAttention(true) and zero matches
                    // give false.
                    if (model != null && model.getData() != null && model.getData().size() > 0) {
                        mvpView.isAttention(true); //已关注
                    } else {
                        mvpView.isAttention(false); //未关注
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
     * 关注标签
     */
    public void createFollow(String tag) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The same tag string is passed as all three arguments to createAttention.
        addSubscription( apiStores.createAttention(token,tag,tag,tag), new ApiCallback<OucBaseBean<OucListDependentBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucListDependentBean> model) {
                if (isAttach()) {
                    // Success is decided by the response's state flag rather than by its data, and
                    // a false flag produces no view call.
                    if (model.isState()) {
                        mvpView.successAttention();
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
     * 取消关注
     */
    public void deleteFollow(String tag) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // Uses the same three-tag argument pattern as createFollow, sent to deleteAttention
        // instead.
        addSubscription( apiStores.deleteAttention(token,tag,tag,tag), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    // A true state flag triggers the same successAttention callback that
                    // createFollow uses, so that one view handler serves both follow and unfollow.
                    if (model.isState()) {
                        mvpView.successAttention();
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

}
