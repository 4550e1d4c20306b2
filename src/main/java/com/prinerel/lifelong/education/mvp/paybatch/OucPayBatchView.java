/*
 * Receives the batch payment outcome: payBacth for an accepted payment, and payHasBacth when the
 * refusal message contains "进行处理".
 */
package com.prinerel.lifelong.education.mvp.paybatch;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucOrderBatchDetailBean;

public interface OucPayBatchView extends BaseMvpView {
    void payBacth(OucOrderBatchDetailBean OucOrderBatchDetailBean);

    void payHasBacth(OucOrderBatchDetailBean OucOrderBatchDetailBean);
}
