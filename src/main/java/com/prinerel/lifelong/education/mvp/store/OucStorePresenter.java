/*
 * Backs the store screen: fetches store courses by page, looks up course details by id, deletes a
 * stored course, and reads and updates the personal space settings. Each method sends a "Bearer
 * "-prefixed access token read from OucUser at call time. Each request is registered through
 * addSubscription and reports to OucStoreView through an ApiCallback that shows loading in onBegin
 * and hides it in onEnd. getSpaceSetting caches the loaded settings in spaceSetting, and
 * doSetSpace copies title and signature from that cache, so the read must succeed before an update
 * carries the loaded values.
 */
package com.prinerel.lifelong.education.mvp.store;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucStorePresenter extends OucBasePresenter<OucStoreView> {

    /** The settings last read by getSpaceSetting: doSetSpace sends their title and signature back. */
    private OucSpaceSettingBean spaceSetting = new OucSpaceSettingBean();

    /**
     * Attaching in the constructor makes isAttach() true before any request is made; every
     * callback checks it before using mvpView.
     */
    public OucStorePresenter(OucStoreView mvpView) {
        attachView(mvpView);
    }

    public void getCourseList(int pageNo,int pageSize){
        // The token is read on every call rather than stored, so a token changed in OucUser
        // applies from the next request on.
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        // pageNo and pageSize go to the API unchecked. Non-null page data is forwarded to
        // getStoreCOurseList.
        addSubscription(apiStores.getStoreCourse(assesstoken,pageNo,pageSize), new ApiCallback<OucBaseBean<OucCompletionListBean>>() {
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
                        mvpView.getStoreCOurseList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError error) {
                if (isAttach()){
                    mvpView.getDataFail("网络异常，请稍后重试");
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

    /**
     * The list argument is not sent. The callback captures it and hands it back unchanged beside
     * the fetched course details.
     */
    public void getCourseDetailList(List<String> courseids, OucCompletionListBean list){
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
                    mvpView.getDataFail("网络异常，请稍后重试");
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

    /**
     * A stored course is named by both courseid and usercourseid. The view hears only of a
     * response whose state is true; a false state leads to no view call besides hideLoading.
     */
    public void deleteSotreStatus(String courseid,String usercourseid){
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.deleteStore(assesstoken,courseid,usercourseid), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()){
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()){
                    if (model.isState()){
                        mvpView.deleteStoreStatus(model);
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

    //设置空间
    public void doSetSpace(int isOpenFavVisibility){
        String assesstoken = "Bearer "+OucUser.getInstance().getAssesstoken();

        // Title and signature are sent back as last read, and only the favourites visibility
        // flag carries the caller's value.
        OucSpaceSettingBean settingBean = new OucSpaceSettingBean();
        // If getSpaceSetting has not yet succeeded, spaceSetting is still the bean built with this
        // presenter, so title and signature are whatever that new bean holds.
        settingBean.setTitle(spaceSetting.getTitle());
        settingBean.setSignature(spaceSetting.getSignature());
        settingBean.setFavoriteVisibility(isOpenFavVisibility);

        // JsonTool serialises the bean, and the body is declared as UTF-8 JSON, which is the
        // charset OkHttp uses to encode the string.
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
                    // The returned settings go to the view, but spaceSetting is left as it was;
                    // only getSpaceSetting refreshes the cache.
                    if (model != null && model.isState() && model.getData() != null){
                        ToastTool.showToast("设置成功",Toast.LENGTH_LONG);
                        mvpView.getSpaceSetting(model.getData());
                    }else if (model != null){
                        // Reached when the model is present but reports failure or carries no
                        // data.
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
        // uid stays empty when OucUser holds no user info, and the request is still sent with it.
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
                        // The cache is filled before the view is notified. A doSetSpace started
                        // from the view's getSpaceSetting callback therefore already sends the
                        // newly loaded title and signature.
                        spaceSetting = model.getData();
                        mvpView.getSpaceSetting(model.getData());
                    }else if (model != null){
                        // A response with a false state or no data shows the server's message as a
                        // short toast instead of reaching the view.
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
}
