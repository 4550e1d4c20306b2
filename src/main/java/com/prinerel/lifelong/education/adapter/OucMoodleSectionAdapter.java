/*
 * Binds each second-level directory entry to a row that shows only the entry's content as the
 * section name.
 */
package com.prinerel.lifelong.education.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucItemBean;

import java.util.List;

/**
 * @Description 课程目录的二级目录
 */

public class OucMoodleSectionAdapter extends BaseQuickAdapter<OucItemBean,BaseViewHolder> {

    public OucMoodleSectionAdapter(List<OucItemBean> data) {
        super(R.layout.adapter_moodle_section_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucItemBean item) {
        helper.setText(R.id.tv_section_name,item.getContent());
    }
}
