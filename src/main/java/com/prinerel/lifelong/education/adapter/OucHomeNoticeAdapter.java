/*
 * BaseQuickAdapter calls convert once per item to fill a row of adapter_home_notice_item. tv_title
 * gets the title, and tv_time gets the createTime string exactly as the bean returns it.
 */
package com.prinerel.lifelong.education.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucHomeNoticeBean;

import java.util.List;

/**
 * Notice rows: the notice's title and when it was published.
 */
public class OucHomeNoticeAdapter extends BaseQuickAdapter<OucHomeNoticeBean, BaseViewHolder> {

    public OucHomeNoticeAdapter(@Nullable List<OucHomeNoticeBean> data) {
        super(R.layout.adapter_home_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucHomeNoticeBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
