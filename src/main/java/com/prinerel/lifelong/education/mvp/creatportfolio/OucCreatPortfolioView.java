/*
 * Callbacks for the portfolio presenter: a creation signal, plus receivers for details and
 * achievements, which may be null.
 */
package com.prinerel.lifelong.education.mvp.creatportfolio;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucAchievementsListBean;
import com.prinerel.lifelong.education.bean.OucPortfolioInfoBean;

public interface OucCreatPortfolioView extends BaseMvpView {

  /**
   * 生成档案
   * */
  void  creatPortfolio();

  /**
   * 获取档案信息
   * */
  void getPortfolioInfo(OucPortfolioInfoBean model);

  /**
   * 获取成绩列表
   * */
  void getAchievementsList(OucAchievementsListBean model);
}
