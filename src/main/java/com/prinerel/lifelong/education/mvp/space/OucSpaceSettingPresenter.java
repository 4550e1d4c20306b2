/*
 * Reads and updates the current user's space settings. getSpaceSetting fetches them by user id and
 * caches the result, and doSetSpace changes one setting while resending the cached title and
 * signature. Both treat a response as good only when it is non-null, has a true state and carries
 * data, and otherwise toast the server's message when a response exists. getSpaceSetting should
 * succeed before doSetSpace runs, because until then the cache is a freshly constructed bean.
 */
package com.prinerel.lifelong.education.mvp.space;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OucSpaceSettingPresenter extends OucBasePresenter<OucSpaceSettingView> {
    /** The settings last read by getSpaceSetting: doSetSpace sends their title and signature back. */
    private OucSpaceSettingBean spaceSetting = new OucSpaceSettingBean();

    public OucSpaceSettingPresenter(OucSpaceSettingView oucSpaceSettingView) {
        attachView(oucSpaceSettingView);
    }

    /**
     * type chooses the field that value fills: "friend" sets friendStrategy, "spacevisiable" sets
     * visibility, and any other string sets neither. For example, doSetSpace(1, "friend") sends
     * the cached title and signature with friendStrategy 1 and leaves visibility as a new bean
     * holds it.
     */
    public void doSetSpace(int value, String type) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucSpaceSettingBean settingBean = new OucSpaceSettingBean();
        // Title and signature are sent back as last read, so the user's own values stay.
        settingBean.setTitle(spaceSetting.getTitle());
        settingBean.setSignature(spaceSetting.getSignature());
        if (type.equals("friend")) {
            settingBean.setFriendStrategy(value);
        } else if (type.equals("spacevisiable")) {
            settingBean.setVisibility(value);
        }

        String json = JsonTool.toJson(settingBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.updateSpaceSetting(token, body), new ApiCallback<OucBaseBean<OucSpaceSettingBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucSpaceSettingBean> model) {
                if (isAttach()) {
                    if (model == null || !model.isState() || model.getData() == null) {
                        if (model != null) {
                            ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        // The cache is not updated from this response, so a later doSetSpace still
                        // sends the title and signature from the last getSpaceSetting.
                        ToastTool.showToast("设置成功", Toast.LENGTH_LONG);
                        mvpView.getSpaceSetting(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }

    public void getSpaceSetting() {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // An empty userId is used when OucUser holds no user info, and the request is still sent.
        String userId = "";
        OucUserInfoBean bean = OucUser.getInstance().getUserInfo();
        if (bean != null) {
            userId = bean.getUserId();
        }
        addSubscription(apiStores.getSpaceSetting(token, userId), new ApiCallback<OucBaseBean<OucSpaceSettingBean>>() {
            @Override
            public void onSuccess(OucBaseBean<OucSpaceSettingBean> model) {
                if (isAttach()) {
                    // A response whose state is false is rejected even if it carries data.
                    if (model == null || !model.isState() || model.getData() == null) {
                        if (model != null) {
                            ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        // The server's object replaces the cached one as a whole rather than being
                        // merged into it.
                        spaceSetting = model.getData();
                        mvpView.getSpaceSetting(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {

            }

            @Override
            public void onBegin() {
                if (isAttach()) mvpView.showLoading();
            }

            @Override
            public void onEnd() {
                if (isAttach()) mvpView.hideLoading();
            }
        });
    }
}
