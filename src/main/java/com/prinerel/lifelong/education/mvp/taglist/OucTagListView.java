/*
 * Callbacks for the followed-tags list: a loaded page of tags, and the outcome of removing a
 * follow.
 */
package com.prinerel.lifelong.education.mvp.taglist;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucTagListBean;

public interface OucTagListView  extends BaseMvpView {
    void geTagsList(OucTagListBean bean);
    void isAttention(boolean isTure);
}
