/*
 * Reads and edits the signed-in user's profile and student record, and uploads an image,
 * forwarding results to an OucPersonInformationView. getUserInfo and getStudent push fetched data
 * to the view. The two update methods serialize an OucPostBean to JSON and send it as the request
 * body. After a successful write or upload, the presenter either passes the returned data straight
 * to the view or sends the reads again, so the view is refreshed from the server. Each request
 * uses a "Bearer" header from OucUser, and its onFailure tells the user nothing.
 */
package com.prinerel.lifelong.education.mvp.person;

import android.widget.Toast;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.base.network.ResponseError;
import com.prinerel.lifelong.education.base.network.callback.ApiCallback;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucPostBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.bean.UserIconbean;
import com.prinerel.lifelong.education.mvp.OucBasePresenter;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OucPersonInformationPresenter extends OucBasePresenter<OucPersonInformationView> {
    public OucPersonInformationPresenter(OucPersonInformationView mvpView) {
        attachView(mvpView);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getVrUserInfo(token), new ApiCallback<OucBaseBean<OucUserInfoBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucUserInfoBean> oucUserInfoBeanOucBaseBean) {
                if (isAttach()) {
                    if (oucUserInfoBeanOucBaseBean != null && oucUserInfoBeanOucBaseBean.getData() != null) {
                        mvpView.getUserInfo(oucUserInfoBeanOucBaseBean.getData());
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
     * 获取学生信息
     */
    public void getStudent() {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        addSubscription(apiStores.getStudent(token), new ApiCallback<OucBaseBean<OucUserInfoBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucUserInfoBean> oucUserInfoBeanOucBaseBean) {
                if (isAttach()) {
                    if (oucUserInfoBeanOucBaseBean != null) {
                        mvpView.getStudent(oucUserInfoBeanOucBaseBean.getData());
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
     * 修改学生信息
     */
    public void updateStudent(OucUserInfoBean oucUserInfoBean,String nickname, String name, String commitinterest) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucPostBean oucPostBean = new OucPostBean();
        oucPostBean.setInterest(commitinterest);
        oucPostBean.setNickname(nickname);
        oucPostBean.setName(name);
        oucPostBean.setiDNumber(oucUserInfoBean.getiDNumber());
        oucPostBean.setMobile(oucUserInfoBean.getMobile());
        String profitRevise = JsonTool.toJson(oucPostBean);
        // The JSON string is sent as the body with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), profitRevise);
        addSubscription(apiStores.updateStudent(token, body), new ApiCallback<OucBaseBean<OucUserInfoBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucUserInfoBean> oucUserInfoBeanOucBaseBean) {
                if (isAttach()) {
                    if (oucUserInfoBeanOucBaseBean != null && oucUserInfoBeanOucBaseBean.isState() && oucUserInfoBeanOucBaseBean.getData() != null) {
                        // The returned data is not used directly. Both reads are sent again, each
                        // with its own onBegin and onEnd, so loading is shown again. Their replies
                        // can arrive in either order.
                        getStudent();
                        getUserInfo();
                    } else {
                        ToastTool.showToast(oucUserInfoBeanOucBaseBean.getMessage(), Toast.LENGTH_SHORT);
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
     * 修改个人信息
     */
    public void UpdateUserInfor(String nickname, String name) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        OucPostBean oucPostBean = new OucPostBean();
        oucPostBean.setNickname(nickname);
        oucPostBean.setName(name);
        String profitRevise = JsonTool.toJson(oucPostBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), profitRevise);
        addSubscription(apiStores.updateUrseInfor(token, body), new ApiCallback<OucBaseBean<OucUserInfoBean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<OucUserInfoBean> oucUserInfoBeanOucBaseBean) {
                if (isAttach()) {
                    if (oucUserInfoBeanOucBaseBean != null && oucUserInfoBeanOucBaseBean.isState() && oucUserInfoBeanOucBaseBean.getData() != null) {
                        mvpView.getUserInfo(oucUserInfoBeanOucBaseBean.getData());
                    } else {
                        ToastTool.showToast(oucUserInfoBeanOucBaseBean.getMessage(), Toast.LENGTH_SHORT);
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
     * Wraps the path in a File and uploads it as is; no resizing or re-encoding happens in this
     * method.
     */
    public void compress(String imgfile) {

        File file = new File(imgfile);
        upLoadImage(file);
    }

    public void upLoadImage(File file) {
        String token = "Bearer " + OucUser.getInstance().getAssesstoken();
        // The body reads its bytes from the file and is labelled "image/jpg" whatever the file's
        // actual format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part imgpart =
                MultipartBody.Part.createFormData("UploadFile", "CERTIFICATE_" + System.currentTimeMillis() + ".jpg", requestBody);
        addSubscription(apiStores.uploadTypePhoto(token, imgpart), new ApiCallback<OucBaseBean<UserIconbean>>() {
            @Override
            public void onBegin() {
                if (isAttach()) {
                    mvpView.showLoading();
                }
            }

            @Override
            public void onSuccess(OucBaseBean<UserIconbean> uriOucBaseBean) {
                if (isAttach()) {
                    if (uriOucBaseBean != null && uriOucBaseBean.getData() != null) {
                        // The returned UserIconbean is not read. Instead getUserInfo fetches the
                        // profile again, so the view shows the updated record.
                        getUserInfo();
                    }else {
                        ToastTool.showToast(uriOucBaseBean.getMessage(), Toast.LENGTH_SHORT);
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
}
