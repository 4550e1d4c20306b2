/*
 * Binds each popular course to a card showing the cover, the course name and the source name.
 */
package com.prinerel.lifelong.education.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.HtmlFromUtils;

import java.util.List;

/**
 * @Description 人气爆款Adapter
 */

public class OucHotsaleCourseAdapter extends BaseQuickAdapter<OucCourseBean,BaseViewHolder> {
    public OucHotsaleCourseAdapter(List<OucCourseBean> data) {
        super(R.layout.adapter_study_hot_sale_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucCourseBean item) {
        // The cover URL goes through HtmlFromUtils.replaceBlank before GlideUtil loads it into
        // imageView1.
        String imagePath = HtmlFromUtils.replaceBlank(item.getCover());
        GlideUtil.loadImage(mContext,imagePath, helper.getView(R.id.imageView1));
        helper.setText(R.id.tv_course_name,item.getName());
        helper.setText(R.id.tv_plan,item.getSourceName());
    }
}
