/*
 * Binds each friend's course entry to a card showing the cover image, the course name and the
 * source name, all taken from the entry's course summary.
 */
package com.prinerel.lifelong.education.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucFriendCourseListBean;
import com.prinerel.lifelong.education.utils.GlideUtil;

import java.util.List;

/**
 * @Description 朋友的课程Adapter
 */

public class OucFriendsCourseAdapter extends BaseQuickAdapter<OucFriendCourseListBean.FriendCourseBean, BaseViewHolder> {
    public OucFriendsCourseAdapter(List<OucFriendCourseListBean.FriendCourseBean> data) {
        super(R.layout.adapter_friend_course_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucFriendCourseListBean.FriendCourseBean item) {
        // When the summary is null, the course views are cleared.
        if (item.getCourseSummary() != null) {
            // The cover is loaded through GlideUtil into iv_one. The name and source texts come
            // from the same summary object.
            GlideUtil.loadImage(mContext,item.getCourseSummary().getCover(), helper.getView(R.id.iv_one));
            helper.setText(R.id.tv_one,item.getCourseSummary().getName());
            helper.setText(R.id.tv_source,item.getCourseSummary().getSourceName());
        } else {
            helper.setImageDrawable(R.id.iv_one,null);
            helper.setText(R.id.tv_one,"");
            helper.setText(R.id.tv_source,"");
        }
    }
}
