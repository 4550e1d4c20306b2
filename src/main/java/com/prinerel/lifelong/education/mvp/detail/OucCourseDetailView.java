/*
 * Contract for a course detail screen: each method receives one result from its presenter, from
 * the course itself, like and favourite status and the responses to creating or deleting them, to
 * watch progress, extensions, learners, hot-sale and home data, a status string and a login
 * prompt. Create and delete responses arrive as the whole OucBaseBean, so the view reads the state
 * flag and message itself.
 */
package com.prinerel.lifelong.education.mvp.detail;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucDamonListBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.bean.OucVideoProgressBean;

import java.util.List;

public interface OucCourseDetailView extends BaseMvpView {

  /**
   * 课程详情
   * */
    void getCourseDetail(OucCourseBean model);

    /**
     * Receives a single primitive boolean, so unlike the like and favourite status callbacks it
     * can never be null.
     */
    void checklence(boolean model);

  /**
   * 创建证书
   * */
    void createCertifition(String model);

  /**
   * 获取点赞状态
   * */
    void getLikeStatus(Boolean model);

  /**
   * 获取收藏状态
   * */
    void getStoreStatus(Boolean model);

  /**
   * 创建点赞
   * */
    void createLikeStatus(OucBaseBean model);

  /**
   * 创建收藏
   * */
    void createStoreStatus(OucBaseBean model);

  /**
   * 删除点赞
   * */
    void deleteLikeStatus(OucBaseBean model);

  /**
   * 删除收藏
   * */
    void deleteStoreStatus(OucBaseBean model);

    /**
     * Takes the list wrapper bean whole, while getAllStudyUser and getCourseExtensionsBean take
     * plain Lists.
     */
    void getDamonList(OucDamonListBean damonListBean);

  /**
   * 观看时间
   * */
    void getSeesion(OucVideoProgressBean videoProgressBean);

  /**
   * 观看学习进度
   * */
    void getProcessSeesion(OucVideoProgressBean videoProgressBean);

  /**
   * 课程拓展
   * */
    void getCourseExtensionsBean(List<CourseExtensionsBean> list);

    void getAllStudyUser(List<OucFriendBean> list);

    void getHotsale(OucHotSaleBean hotSaleBean);

    void getHomeData(OucHomeBean homeBean);

    /**
     * Receives the status as a raw string, and no type here limits its values.
     */
    void getStatus(String status);

  /**
   * 提示用户登录
   * */
    void needLogin();
}
