/*
 * Loads the user's liked courses page by page, fetches details for a set of course IDs, removes a
 * like, and reads and writes the personal space settings, passing each result to the attached
 * view. Every request that carries a token reads it from OucUser at call time, and every request
 * wraps the view's loading indicator in onBegin and onEnd. The view is called only while
 * isAttach() is true. Before any successful getSpaceSetting, the spaceSetting field holds a bean
 * from its no-argument constructor, so doSetSpace sends whatever title and signature that bean
 * holds.
 */
package com.prinerel.lifelong.education.mvp.like;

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

public class OucLikePresenter extends OucBasePresenter<OucLikeView> {

    /** The settings last read by getSpaceSetting: doSetSpace sends their title and signature back. */
    private OucSpaceSettingBean spaceSetting = new OucSpaceSettingBean();

    public OucLikePresenter(OucLikeView mvpView) {
        attachView(mvpView);
    }

    /**
     * Requests one page of liked courses; pageIndex and pageSize go to getLikeCourse unchanged,
     * with no range check here.
     */
    public void getCourseList(int pageIndex,int pageSize) {
        String accessToken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getLikeCourse(accessToken,pageIndex,pageSize), new ApiCallback<OucBaseBean<OucCompletionListBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucCompletionListBean> model) {
                if (isAttach()) {
                    // A null model or null data is skipped without notifying the view, and the
                    // response's state flag is not read here.
                    if (model != null&& model.getData() != null) {
                        mvpView.getStoreCOurseList(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
                if (isAttach()) {
                    // Failures reach the view through getDataFail with a fixed message rather than
                    // the details in responseError.
                    mvpView.getDataFail("网络异常，请稍后重试");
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

    /**
     * The caller's list bean is not used in the request; it is handed back to the view together
     * with the fetched courses, so the view gets both in one call.
     */
    public void getCourseDetailList(List<String> ids, OucCompletionListBean oucCompletionListBean) {
        String accessToken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getCompletionCourseList(accessToken,ids), new ApiCallback<OucBaseBean<List<OucCourseBean>>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<List<OucCourseBean>> model) {
                if (isAttach()) {
                    if (model != null&& model.getData() != null) {
                        mvpView.getCourseList(model.getData(),oucCompletionListBean);
                    }
                }
            }

            @Override
            public void onFailure(ResponseError responseError) {
                if (isAttach()) {
                    mvpView.getDataFail("网络异常，请稍后重试");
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

    /**
     * Removes the like identified by foreignKey and favoriteType. The view's deleteStoreStatus
     * gets the whole response only when its state is true; a false state gives no toast and no
     * view call.
     */
    public void deleteSotreStatus(String foreignKey,String favoriteType) {
        String accessToken = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.deleteLike(accessToken,foreignKey,favoriteType), new ApiCallback<OucBaseBean>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean model) {
                if (isAttach()) {
                    if (model.isState()) {
                        mvpView.deleteStoreStatus(model);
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
     * Sends a space setting whose only caller-supplied field is favourite visibility; title and
     * signature are sent back as last read.
     */
    public void doSetSpace(int id) {
        String accessToken = "Bearer " + OucUser.getInstance().getAssesstoken();
        // A new bean is built rather than sending spaceSetting itself, so only the stored title
        // and signature and the visibility from the argument are set. For example, after a read
        // with title "A" and signature "B", doSetSpace(1) sends "A", "B" and visibility 1.
        OucSpaceSettingBean bean = new OucSpaceSettingBean();
        bean.setTitle(spaceSetting.getTitle());
        bean.setSignature(spaceSetting.getSignature());
        bean.setFavoriteVisibility(id);
        String json = JsonTool.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(apiStores.updateSpaceSetting(accessToken,body),new ApiCallback<OucBaseBean<OucSpaceSettingBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucSpaceSettingBean> model) {
                if (isAttach()) {
                    // Success needs a non-null model, a true state and non-null data; any other
                    // non-null model falls to the toast branch.
                    if (model != null && model.isState() && model.getData() != null) {
                        ToastTool.showToast("设置成功", Toast.LENGTH_LONG);
                        // The returned settings go to the view, but spaceSetting is left unchanged
                        // here; only getSpaceSetting updates it.
                        mvpView.getSpaceSetting(model.getData());
                    }else if (model != null) {
                        // A null model is ignored silently.
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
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
     * When OucUser has no user info, userId stays the empty string and the request is still sent
     * with it.
     */
    public void getSpaceSetting() {
        String accessToken = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucUserInfoBean userInfoBean = OucUser.getInstance().getUserInfo();
        String userId = "";
        if (userInfoBean != null) {
            userId = userInfoBean.getUserId();
        }
        addSubscription(apiStores.getSpaceSetting(accessToken,userId),new ApiCallback<OucBaseBean<OucSpaceSettingBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucSpaceSettingBean> model) {
                if (isAttach()) {
                    if (model != null && model.isState() && model.getData() != null) {
                        // Storing the data here is what lets a later doSetSpace carry the current
                        // title and signature; a failed or empty response leaves the previous
                        // value in place.
                        spaceSetting = model.getData();
                        mvpView.getSpaceSetting(model.getData());
                    }else if (model != null) {
                        // Not reached when the model is null; that case is ignored silently.
                        ToastTool.showToast(model.getMessage(), Toast.LENGTH_SHORT);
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
