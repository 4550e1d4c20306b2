/*
 * Backs the study screen with paged completion, notes, purchased-course and organization-course
 * lists. It also loads course details by id and the user's organizations, and reads and updates
 * personal space settings. Each method builds a "Bearer "-prefixed token from OucUser at call time
 * and registers the request through addSubscription. It reports to OucStudyView via an ApiCallback
 * that shows loading in onBegin and hides it in onEnd. spaceSetting is shared: getSpaceSetting
 * fills it, and doSetSpace copies its title and signature into the update, so the read must
 * succeed first for those fields to carry loaded values. Purchased and organization courses arrive
 * through the same view callback.
 */
package com.prinerel.lifelong.education.mvp.study;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucStudyPresenter extends OucBasePresenter<OucStudyView> {

    /** The settings last read by getSpaceSetting: doSetSpace sends their title and signature back. */
    private OucSpaceSettingBean spaceSetting = new OucSpaceSettingBean();

    /**
     * The view is attached at construction, so isAttach() already holds for the first request
     * made.
     */
    public OucStudyPresenter(OucStudyView mvpView) {
        attachView(mvpView);
    }

    // 获取完课证列表
    public void getCompletionList(int pageNo,int pageSize){
        // Reading the token per call means a token changed in OucUser is used from the next
        // request on.
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        // pageNo and pageSize are passed to the API unchecked; non-null page data goes to
        // getCompletionList.
        addSubscription(apiStores.getCOurseCompletion(assesstoken,pageNo,pageSize), new ApiCallback<OucBaseBean<OucCompletionListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCompletionListBean> model) {
                if (isAttach() && model != null){
                    if (model.getData() != null){
                        mvpView.getCompletionList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }

    //依据课程id 获取课程详情列表
    public void getCourseList(List<String> courseids, OucCompletionListBean list){
        // The list argument is not part of the request; the callback captures it and returns it
        // unchanged together with the fetched course details.
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getCompletionCourseList(assesstoken,courseids), new ApiCallback<OucBaseBean<List<OucCourseBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucCourseBean>> model) {
                if (isAttach() && model != null){
                    if (model.getData() != null){
                        mvpView.getCourseList(model.getData(),list);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()){
                    mvpView.getDataFail("");
                }
            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }

    //设置空间
    public void doSetSpace(int isOpenCoureseVisibility){
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();

        // Title and signature are sent back as last read; only the my-course visibility flag
        // carries the caller's value.
        OucSpaceSettingBean settingBean = new OucSpaceSettingBean();
        // Before getSpaceSetting has succeeded, spaceSetting is the bean created with this
        // presenter, so these two values are whatever that new bean holds.
        settingBean.setTitle(spaceSetting.getTitle());
        settingBean.setSignature(spaceSetting.getSignature());
        settingBean.setMyCourseVisibility(isOpenCoureseVisibility);

        // The bean is serialised by JsonTool and sent as a body declared UTF-8 JSON, which OkHttp
        // uses to encode the string.
        String json = JsonTool.toJson(settingBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        addSubscription(apiStores.updateSpaceSetting(assesstoken, body), new ApiCallback<OucBaseBean<OucSpaceSettingBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucSpaceSettingBean> model) {
                if (isAttach()){
                    // The settings returned by the update go to the view, but spaceSetting is not
                    // replaced; only getSpaceSetting refreshes it.
                    if (model != null && model.isState() && model.getData() != null){
                        ToastTool.showToast("设置成功",Toast.LENGTH_LONG);
                        mvpView.getSpaceSetting(model.getData());
                    }else if (model != null){
                        // Reached when the state is false or the data is missing.
                        ToastTool.showToast(model.getMessage(),Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {

            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }

    //获取空间设置信息
    public void getSpaceSetting(){
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        OucUserInfoBean userInfo = OucUser.getInstance().getUserInfo();
        // With no user info in OucUser, uid stays empty and the request is still sent with it.
        String uid = "";
        if (userInfo != null){
            uid = userInfo.getUserId();
        }
        addSubscription(apiStores.getSpaceSetting(assesstoken, uid), new ApiCallback<OucBaseBean<OucSpaceSettingBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucSpaceSettingBean> model) {
                if (isAttach()){
                    if (model != null && model.isState() && model.getData() != null){
                        // The cache is updated before the view is told. A doSetSpace triggered
                        // from the view's getSpaceSetting callback therefore already uses the new
                        // title and signature.
                        spaceSetting = model.getData();
                        mvpView.getSpaceSetting(model.getData());
                    }else if (model != null){
                        // A false state or missing data shows the server's message as a short
                        // toast instead of calling the view.
                        ToastTool.showToast(model.getMessage(),Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {

            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }

    //获取我的笔记列表
    public void getNotesList(String categoryId,int pageNo,int pageSize){
        // categoryId is sent ahead of the paging values. A non-null notes page is handed to
        // getNotesList.
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getCourseNotesList(assesstoken,categoryId,pageNo,pageSize), new ApiCallback<OucBaseBean<OucNotesListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucNotesListBean> model) {
                if (isAttach() && model != null){
                    if (model.getData() != null){
                        mvpView.getNotesList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }

    // 获取已购课程列表
    public void getPayCourse(int pageNo,int pageSize){
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getPayCourse(assesstoken,pageNo,pageSize), new ApiCallback<OucBaseBean<OucCompletionListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCompletionListBean> model) {
                if (isAttach() && model != null){
                    if (model.getData() != null){
                        // Purchased courses are delivered through getPayCourse, which
                        // getorganizationCourse also uses.
                        mvpView.getPayCourse(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }
    // 获取机构课程列表
    public void getorganizationCourse(int pageNo,int pageSize,String filter){
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        // The API takes filter before pageNo and pageSize, the reverse of this method's own
        // parameter order.
        addSubscription(apiStores.getOrganizationCourse(assesstoken,filter,pageNo,pageSize), new ApiCallback<OucBaseBean<OucCompletionListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCompletionListBean> model) {
                if (isAttach() && model != null){
                        // The result goes to getPayCourse, the same view callback used for
                        // purchased courses, so the callback alone does not say which list
                        // arrived.
                        mvpView.getPayCourse(model.getData());
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }

    // 获取所属机构
    public void getorganizationName(){
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        // The request takes no paging values. Its data is a List of OucOrganizationBean handed to
        // getOrigization.
        addSubscription(apiStores.getOrganizationName(assesstoken), new ApiCallback<OucBaseBean<List<OucOrganizationBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucOrganizationBean>> model) {
                if (isAttach() && model != null){
                    mvpView.getOrigization(model.getData());
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                mvpView.getDataFail("");
            }

            @Override
            public void onEnd() {
                if (isAttach()){
                    mvpView.hideLoading();
                }
            }
        });
    }

}
