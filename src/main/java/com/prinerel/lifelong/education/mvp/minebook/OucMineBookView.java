/*
 * Callbacks OucMineBookPresenter uses to deliver a fetched page of saved books and the response to
 * a successful delete.
 */
package com.prinerel.lifelong.education.mvp.minebook;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;

public interface OucMineBookView extends BaseMvpView {
    void getMineBookList(OucCourseListBean oucCourseListBean);

    void deleteStoreStatus(OucBaseBean oucBaseBean);
}
