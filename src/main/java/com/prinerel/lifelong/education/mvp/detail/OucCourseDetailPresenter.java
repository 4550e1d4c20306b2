/*
 * Presenter for a course detail screen: each public method sends one request through the inherited
 * apiStores and hands the outcome to the attached OucCourseDetailView. Most methods first build
 * the access value by prefixing "Bearer " to the token from the OucUser singleton; getHotSale and
 * getAllStudyUser send no token, and getHomeData takes its token from the caller. Every callback
 * is registered with addSubscription and follows one pattern: onBegin shows loading, onEnd hides
 * it, and onSuccess unwraps the OucBaseBean envelope for the view. Each callback step first checks
 * isAttach(). Write requests serialize a bean with JsonTool into a JSON RequestBody.
 */
package com.prinerel.lifelong.education.mvp.detail;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCompletionBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucDamonBean;
import com.prinerel.lifelong.education.bean.OucDamonListBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.bean.OucVideoProgressBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The type argument fixes mvpView as an OucCourseDetailView, so callbacks can call its
 * screen-specific methods such as getCourseDetail or needLogin without casting.
 */
public class OucCourseDetailPresenter extends OucBasePresenter<OucCourseDetailView> {

    public OucCourseDetailPresenter(OucCourseDetailView mvpView) {
        // The view is attached as soon as the presenter is built, so a request can be issued right
        // after construction; the isAttach() checks in callbacks keep results from reaching a view
        // that is no longer attached.
        attachView(mvpView);
    }

    /**
     * 获取课程大纲
     *
     * @param title
     */
    public void getCourseDetail(String title) {
        // The token is read at call time rather than cached, so a token that changes between calls
        // is picked up by the next request; the prefix ends with exactly one space before the
        // token.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        // addSubscription pairs the request with this callback; onBegin, onSuccess, onFailure and
        // onEnd below are the hooks the base callback drives.
        addSubscription(apiStores.getMicroCourseDetails(assestoken,title), new ApiCallback<OucBaseBean<OucCourseBean>>() {
            @Override
            public void onBegin() {
                // Each request toggles loading on its own, so when several requests overlap the
                // first one to reach onEnd calls hideLoading while others may still be running.
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseBean> courseBean) {
                // Both the envelope and its data must be non-null before the view is told
                // anything; a response with null data leaves the view unchanged apart from the
                // loading state.
                if (isAttach() && courseBean != null) {
                    if (courseBean.getData() != null) {
                        mvpView.getCourseDetail(courseBean.getData());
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
     * 获取课程大纲
     *
     * @param id
     */
    public void getMoodCourseDetail(String id) {
        // Same flow as getCourseDetail but against the getMoodleCourseDetails endpoint and keyed
        // by id instead of title; the result goes to the same view method, so the view cannot tell
        // which endpoint produced it.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getMoodleCourseDetails(assestoken,id), new ApiCallback<OucBaseBean<OucCourseBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseBean> courseBean) {
                if (isAttach() && courseBean != null) {
                    if (courseBean.getData() != null) {
                        mvpView.getCourseDetail(courseBean.getData());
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
     * 获取课程大纲
     *
     * @param id
     */
    public void getPaidMoodCourseDetail(String id) {
        // Paid variant of getMoodCourseDetail: only the endpoint differs, and the result again
        // lands in mvpView.getCourseDetail.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getPaidMoodleCourseDetails(assestoken,id), new ApiCallback<OucBaseBean<OucCourseBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCourseBean> courseBean) {
                if (isAttach() && courseBean != null) {
                    if (courseBean.getData() != null) {
                        mvpView.getCourseDetail(courseBean.getData());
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
     * 获取是否已经收藏
     *
     * @param id
     */
    public void getSotreStatus(String id, String type) {
        // Asks whether the item identified by id and type is in the user's store list; the answer
        // arrives as the envelope's data.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.isStore(assestoken, id, type), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean baseBean) {
                if (isAttach() && baseBean != null) {
                    if (baseBean.getData() != null) {
                        // The untyped envelope's data is cast to Boolean and unboxed, so the
                        // response must carry a boolean there; a null data value is filtered out
                        // one line earlier and never reaches the cast.
                        boolean result = (Boolean) baseBean.getData();
                        mvpView.getStoreStatus(result);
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
     * 获取是否已经点赞
     *
     * @param id
     */
    public void getLikeStatus(String id, String type) {
        // Same shape as getSotreStatus against the isLike endpoint; the Boolean data is forwarded
        // to mvpView.getLikeStatus.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.isLike(assestoken, id, type), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean baseBean) {
                if (isAttach() && baseBean != null) {
                    if (baseBean.getData() != null) {
                        boolean result = (Boolean) baseBean.getData();
                        mvpView.getLikeStatus(result);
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
     * 取消收藏
     *
     * @param id
     */
    public void deleteSotreStatus(String id, String type) {
        // Removes the item from the store list; unlike the query methods, the result is judged by
        // the envelope's state flag rather than by its data.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.deleteStore(assestoken, id, type), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // Only HTTP-style code 401 is acted on, by asking the view to send the user to
                // login; every other failure code is ignored here.
                if (error.getCode() == 401){
                    mvpView.needLogin();
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean baseBean) {
                if (isAttach()) {
                    // A response whose state is false is dropped with no view call; on true the
                    // whole envelope, not just its data, goes to the view.
                    if (baseBean.isState()) {
                        mvpView.deleteStoreStatus(baseBean);
                    }
                }
            }
        });
    }

    /**
     * 取消点赞
     *
     * @param id
     */
    public void deleteLikeStatus(String id, String type) {
        // Mirror of deleteSotreStatus for likes: 401 leads to needLogin, and a true state forwards
        // the envelope to deleteLikeStatus.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.deleteLike(assestoken, id, type), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (error.getCode() == 401){
                    mvpView.needLogin();
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean baseBean) {
                if (isAttach()) {
                    if (baseBean.isState()) {
                        mvpView.deleteLikeStatus(baseBean);
                    }
                }
            }
        });
    }

    /**
     * 确认收藏
     *
     * @param id
     */
    public void createSotreStatus(String id, String type) {
        // Adds the item to the store list; failure handling matches the delete methods, with 401
        // mapped to needLogin.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.createStore(assestoken, id, type), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (error.getCode() == 401){
                    mvpView.needLogin();
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean baseBean) {
                if (isAttach()) {
                    // The envelope is forwarded whatever its state flag, so the view's
                    // createStoreStatus must check isState() itself to tell success from a
                    // rejected request.
                    mvpView.createStoreStatus(baseBean);
                }
            }
        });
    }

    /**
     * 确认点赞
     *
     * @param id
     */
    public void createLikeStatus(String id, String type) {
        // Like createSotreStatus: 401 leads to needLogin, and success forwards the envelope
        // unfiltered to createLikeStatus.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.createLike(assestoken, id, type), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (error.getCode() == 401){
                    mvpView.needLogin();
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()) {
                    mvpView.hideLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean baseBean) {
                if (isAttach()) {
                    mvpView.createLikeStatus(baseBean);
                }
            }
        });
    }

    /**
     * 查询详情推荐课程
     *
     * @param type
     */
    public void getHotSale(int type) {
        // Sends no token; the fixed literal "HotSale" is passed with the caller's int type as the
        // query for recommended courses.
        addSubscription(apiStores.getHotSaleCourses("HotSale", type), new ApiCallback<OucBaseBean<OucHotSaleBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHotSaleBean> bean) {
                if (isAttach() && bean != null) {
                    if (bean.getData() != null) {
                        mvpView.getHotsale(bean.getData());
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

    /**
     * 获取所有学习用户
     * @param id
     */
    public void getAllStudyUser(String id){
        // Sends no token, only the id; a non-null list in the envelope is handed to the view.
        addSubscription(apiStores.getAllStudyUser(id), new ApiCallback<OucBaseBean<List<OucFriendBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucFriendBean>> bean) {
                if (isAttach() && bean != null) {
                    if (bean.getData() != null) {
                        mvpView.getAllStudyUser(bean.getData());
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

    /**
     * 保存完成状态
     *
     */
    public void saveCompletionStatus(String courseId,String origin) {
        // Fills an OucCompletionBean with the caller's origin and fixed values, zero for the
        // numeric fields, before issuing the completion request for courseId.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucCompletionBean sessionBean = new OucCompletionBean();
        sessionBean.setOrigin(origin);
        sessionBean.setDuration(0);
        sessionBean.setProgress(0);
        sessionBean.setCompletionStatus("string");
        sessionBean.setScore(0);
        sessionBean.setMinScore(0);
        sessionBean.setMaxScore(0);
        String json = JsonTool.toJson(sessionBean);
        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.saveCourseCompletion(assestoken,courseId), new ApiCallback<OucBaseBean<OucCompletionBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCompletionBean> bean) {
                if (isAttach()) {
                    if (bean.isState()) {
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
     * 上报播放进度
     * @param courseId
     * @param chapterId
     * @param resourceId
     * @param sessionId
     * @param origin
     */
    public void progressSeesion(String courseId, String chapterId, String resourceId,String sessionId,String origin){

        // Only interruptData (taken from origin) and sessionId are set on the bean, so the
        // serialized body describes which session is reporting and where playback stands.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucVideoProgressBean sessionBean = new OucVideoProgressBean();
        sessionBean.setInterruptData(origin);
        sessionBean.setSessionId(sessionId);
        String json = JsonTool.toJson(sessionBean);
        // OkHttp encodes the JSON string with the charset named in the media type, here UTF-8, so
        // non-ASCII text survives intact.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // courseId, chapterId and resourceId go into the request as separate arguments, and the
        // JSON body is passed last.
        addSubscription(apiStores.processSession(assestoken,courseId,chapterId,resourceId,body), new ApiCallback<OucBaseBean<OucVideoProgressBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucVideoProgressBean> bean) {
                if (isAttach() && bean != null) {
                    if (bean.getData() != null) {
                        // The progress reply is handed to the view through getProcessSeesion,
                        // which is a different view method from the one that startSeesion uses.
                        mvpView.getProcessSeesion(bean.getData());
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

    /**
     * 开始session
     * @param courseId
     * @param chapterId
     * @param resourceId
     */
    public void startSeesion(String courseId,String chapterId,String resourceId){
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        // Opens a session for the given course, chapter and resource without a body; the reply
        // bean goes to mvpView.getSeesion.
        addSubscription(apiStores.startSession(assestoken,courseId,chapterId,resourceId), new ApiCallback<OucBaseBean<OucVideoProgressBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucVideoProgressBean> bean) {
                if (isAttach() && bean != null) {
                    if (bean.getData() != null) {
                        mvpView.getSeesion(bean.getData());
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

    /**
     * 结束session
     * @param courseId
     * @param chapterId
     * @param resourceId
     * @param sessionId
     * @param origin
     */
    public void endSeesion(String courseId,String chapterId,String resourceId,String sessionId,String origin){
        // Builds the same two-field body as progressSeesion, with origin as interruptData plus
        // sessionId, but calls the endSession endpoint, whose envelope data is typed as Boolean.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucVideoProgressBean sessionBean = new OucVideoProgressBean();
        sessionBean.setInterruptData(origin);
        sessionBean.setSessionId(sessionId);
        String json = JsonTool.toJson(sessionBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.endSession(assestoken,courseId,chapterId,resourceId,body), new ApiCallback<OucBaseBean<Boolean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<Boolean> bean) {
                if (isAttach()) {
                    if (bean.isState()) {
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
     * 保存笔记
     * @param courseId
     * @param chapterId
     * @param resourceId
     * @param content
     * @param interruptData
     */
    public void saveNotes(String courseId,String chapterId,String resourceId,String content,String interruptData){
        // Note text travels in content and the playback position in interruptData; these are the
        // only two fields set on the bean.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucVideoProgressBean sessionBean = new OucVideoProgressBean();
        sessionBean.setInterruptData(interruptData);
        sessionBean.setContent(content);
        String json = JsonTool.toJson(sessionBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.saveNotes(assestoken,courseId,chapterId,resourceId,body), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean bean) {
                if (isAttach()) {
                    if (bean.isState()){
                        // Feedback goes straight to ToastTool rather than through the view, and
                        // only when the server reports success; the long duration is used.
                        ToastTool.showToast("笔记保存成功",Toast.LENGTH_LONG);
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

    /**
     * 保存弹幕
     * @param courseId
     * @param chapterId
     * @param resourceId
     * @param damonBean
     */
    public void sendDamon(String courseId,String chapterId,String resourceId,OucDamonBean damonBean){
        // The caller's OucDamonBean is serialized exactly as given, so every field the caller set
        // reaches the server unchanged.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        String json = JsonTool.toJson(damonBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.createDamon(assestoken,courseId,chapterId,resourceId,body), new ApiCallback<OucBaseBean<OucDamonBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucDamonBean> bean) {
                if (isAttach()) {
                    if (bean.isState()) {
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
     * 获取弹幕列表
     * @param courseId
     * @param resourceId
     * @throws Exception
     */
    public void getDamonList(String courseId,String resourceId) throws Exception {
        // The throws clause forces callers to catch or declare Exception, even though the body
        // itself throws no checked exception.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getDamonList(assestoken,courseId,resourceId), new ApiCallback<OucBaseBean<OucDamonListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucDamonListBean> bean) {
                if (isAttach()) {
                    // Delivery depends on the state flag alone; data is passed on even if it is
                    // null, so getDamonList in the view must accept null.
                    if (bean.isState()) {
                        mvpView.getDamonList(bean.getData());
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
     * 查询license
     * @param courseId
     */
    public void checkLicence(String courseId){
        // Checks the user's licence for courseId; the envelope's data is not read, only its state.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.checkLicence(assestoken,courseId), new ApiCallback<OucBaseBean>() {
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
                        // The state flag becomes the single argument to checklence, so the view is
                        // told in both cases: true when the server accepts, false otherwise.
                        mvpView.checklence(true);
                    }else {
                        mvpView.checklence(false);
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
     * 根据课程id获取课程扩展信息
     * @param courseId
     */
    public void getCourseExtensions(String courseId){
        // Fetches a list of CourseExtensionsBean for the course; both success and server-side
        // rejection produce visible output.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getCourseExtensions(assestoken, courseId), new ApiCallback<OucBaseBean<List<CourseExtensionsBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<CourseExtensionsBean>> bean) {
                if (isAttach()) {
                    if (bean.isState()) {
                        mvpView.getCourseExtensionsBean(bean.getData());
                    }else {
                        // When state is false the server's own message is shown as a short toast
                        // instead of calling the view.
                        ToastTool.showToast(bean.getMessage(),Toast.LENGTH_SHORT);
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
     * 获取首页的链接
     */
    public void getHomeData(String token, String url) {
        // The token is passed through as given, with no "Bearer " prefix added here, so the caller
        // must supply the full value together with the url.
        addSubscription(apiStores.getHomedata(token, url), new ApiCallback<OucBaseBean<OucHomeBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucHomeBean> bean) {
                if (isAttach() && bean != null) {
                    // Only the envelope is null-checked; its data is forwarded even when null, so
                    // the view's getHomeData must tolerate null.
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
            public void onFailure(ResponseError error) {

            }
        });
    }



    /**
     * 请求证书
     */
    public void createCertifition(String id,String type) {
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The envelope's data is typed as String, so a successful reply hands the view a single
        // string for the certificate.
        addSubscription(apiStores.getCompletionGenerateCertificate(assestoken,id,type), new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<String> bean) {
                if (isAttach()) {
                    // The null check sits inside the isAttach() branch, so a null envelope is
                    // ignored quietly; a false state is also dropped.
                    if (bean!=null&&bean.isState()) {
                        mvpView.createCertifition(bean.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // Every failure, whatever its code, is reported to the view with an empty message.
                mvpView.getDataFail("");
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
     * 获取生成证书的状态
     */
    public void getStatus(String id) {
        // Queries the certificate status for id; the String data is forwarded only when the
        // envelope is non-null and its state is true.
        String assestoken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getCertificateStatus(assestoken, id), new ApiCallback<OucBaseBean<String>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<String> bean) {
                if (isAttach()) {
                    if (bean!=null&&bean.isState()) {
                        mvpView.getStatus(bean.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                // As in createCertifition, any failure reaches getDataFail with an empty string,
                // so the view cannot tell the two requests' failures apart by message.
                mvpView.getDataFail("");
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
