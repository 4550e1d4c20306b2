/*
 * Looks up the e-book address for one course through OucBookUrlPresenter and opens it. The
 * callback view ignores loading and failure events, starts the login web screen when the presenter
 * calls doLogin, and opens the returned address in CommonWebActivity with an empty title.
 */
package com.prinerel.lifelong.education.utils;

import android.content.Context;
import android.content.Intent;

import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.mvp.book.OucBookUrlPresenter;
import com.prinerel.lifelong.education.mvp.book.OucBookUrlView;

public class LoadBookUrlUtiles {

    public static void doLoadBookUrl( final Context mContext, final OucCourseBean bean){

        // The presenter is not kept; getUrl is called at once with the course id.
        new OucBookUrlPresenter(new OucBookUrlView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void getDataFail(String fail) {

            }
            @Override
            public void doLogin() {
                Intent intent = new Intent(mContext, OucLoginWebviewActivity.class);
                mContext.startActivity(intent);
            }
            @Override
            public void getBookUrl(String bookUrl) {
                CommonWebActivity.startActivity(mContext, "", bookUrl);
            }
        }).getUrl(bean.getId());

    }
}
