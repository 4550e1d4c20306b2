/*
 * Receives the raw downloaded response body, which the receiver must read and close.
 */
package com.prinerel.lifelong.education.mvp.downfile;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;

import okhttp3.ResponseBody;

public interface OucDownLoadFileView extends BaseMvpView {

   /**
    * 获取文件
    * */
   void getDownFile(ResponseBody responseBody);
}
