/*
 * Requests home data, course and book lists, notices and ranked courses, and passes each result to
 * an attached OucHomeView. Every method registers an API observable and a callback through
 * addSubscription. The callback shows loading on begin, hides it on end, and on success forwards
 * non-null data only while isAttach() holds. Unlike the friend presenters, none of these requests
 * adds an authorization header. Adapters and item objects passed in are never sent to the server;
 * the callbacks capture them and hand them back with the result.
 */
package com.prinerel.lifelong.education.mvp.home;

import com.prinerel.lifelong.education.adapter.OucBookCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeNoticeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeRankTypeAdapter;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.bean.OucMybean;
import com.prinerel.lifelong.education.bean.OucTypeCourseListBean;
import com.prinerel.lifelong.education.bean.RankTopCourseBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucHomePresenter extends OucBasePresenter<OucHomeView> {

    public OucHomePresenter(OucHomeView view) {
        // Attaching here makes the isAttach() guard in each callback pass from the first request
        // on.
        this.attachView(view);
    }

    /**
     * Both the url and data strings go to the API unchanged; the presenter neither builds nor
     * checks either.
     */
    public void getHomeData(String url, String data) {
        addSubscription(apiStores.getHomedata(url, data), new ApiCallback<OucBaseBean<OucHomeBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHomeBean> model) {
                if (isAttach()) {
                    // A missing envelope or missing data skips the view call entirely.
                    if (model != null && model.getData() != null) {
                        mvpView.getHomeData(model.getData());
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
            public void onFailure(ResponseError error) {
            }
        });
    }

    public void getHomeCourses(List<OucMybean> idsList, OucHomeCourseTypeAdapter newsAdapter) {
        // The id beans are serialized to JSON with JsonTool and sent as the request body with a
        // UTF-8 JSON media type.
        String json = JsonTool.toJson(idsList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // newsAdapter plays no part in the request; the callback captures it so the view receives
        // it alongside the course lists.
        addSubscription(apiStores.getHomeCourses(requestBody), new ApiCallback<OucBaseBean<List<OucTypeCourseListBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucTypeCourseListBean>> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null)
                        mvpView.getCourseTypeList(model.getData(), newsAdapter);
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

    public void getHomeBooks(List<OucMybean> idsList, OucBookCourseTypeAdapter newsAdapter) {
        // Same JSON body construction as getHomeCourses, but the request goes to the book endpoint
        // and results reach getBookTypeList.
        String json = JsonTool.toJson(idsList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.getHomeBooks(requestBody), new ApiCallback<OucBaseBean<List<OucTypeCourseListBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucTypeCourseListBean>> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null)
                        mvpView.getBookTypeList(model.getData(), newsAdapter);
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


    // 首页推送信息展示
    public void getHomeNoticelist(OucItemBean oucItemBean, OucHomeNoticeAdapter newsAdapter, int page, int size) {
        // oucItemBean must be non-null because its tenant id is read before the request is built;
        // page and size pass through unchanged.
        addSubscription(apiStores.getHomeNoticeList(oucItemBean.getTenantId(), "", page, size), new ApiCallback<OucBaseBean<OucHomeNoticeListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHomeNoticeListBean> model) {
                if (isAttach()) {
                    // Both oucItemBean and the adapter are handed back with the notice list, so
                    // the view gets the context the request was made for.
                    if (model != null && model.getData() != null)
                        mvpView.getHomeNoticeList(model.getData(), oucItemBean, newsAdapter);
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

    //获取排行榜课程
    public void getRankTopCourseList(List<String> courseIds,int rankType,OucHomeRankTypeAdapter rankTypeAdapter){
        // courseIds and rankType go to the API as given; the callback methods are declared in a
        // different order here, but they behave the same as in the other methods.
        addSubscription(apiStores.getRankCourseList(courseIds,rankType), new ApiCallback<OucBaseBean<RankTopCourseBean>>() {
            @Override
            public void onFailure(ResponseError error) {

            }

            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<RankTopCourseBean> model) {
                if (isAttach()) {
                    if (model != null && model.getData() != null)
                        mvpView.getRankTopCourseList(model.getData(), rankTypeAdapter);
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
