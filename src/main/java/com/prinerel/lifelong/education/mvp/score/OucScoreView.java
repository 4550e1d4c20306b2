/*
 * Callbacks through which OucScorePresenter hands score results, the create confirmation and the
 * scoring permission to the screen, on top of BaseMvpView's loading and failure methods.
 */
package com.prinerel.lifelong.education.mvp.score;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucScorNormBean;
import com.prinerel.lifelong.education.bean.OucScoreListBean;
import com.prinerel.lifelong.education.bean.OucScoreSumBean;

import java.util.List;

public interface OucScoreView extends BaseMvpView {
    void getScoreList(OucScoreListBean data);

    void createSuccess();

    /**
     * Called only with true; a refusal shows as a toast instead.
     */
    void isAllowScore(boolean state);

    void getScoreSum(OucScoreSumBean sumBean);

    void getScoreNorm(List<OucScorNormBean> data);
}
