/*
 * Binds each search-history entry to a row that shows only the entry's name in tv_tag.
 */
package com.prinerel.lifelong.education.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucHistoryBean;

import java.util.List;

/**
 * @Description 搜索历史Adapter
 */

public class OucHistoryAdapter extends BaseQuickAdapter<OucHistoryBean.HistoryIteBean, BaseViewHolder> {
    public OucHistoryAdapter(List<OucHistoryBean.HistoryIteBean> data) {
        super(R.layout.adapter_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucHistoryBean.HistoryIteBean item) {
        helper.setText(R.id.tv_tag,item.getName());
    }
}
