/*
 * Fills each feedback-detail row with a label taken from the item's name and a value taken from
 * the item's value.
 */
package com.prinerel.lifelong.education.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucFeedbackItemBean;

import java.util.List;

/**
 * @Description 意见详情Adapter
 */

public class OucFeedBackdetailItemAdapter extends BaseQuickAdapter<OucFeedbackItemBean,BaseViewHolder> {

    public OucFeedBackdetailItemAdapter(List<OucFeedbackItemBean> data) {
        super(R.layout.adapter_feedback_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucFeedbackItemBean item) {
        // A row is filled only when both name and key are non-null. The key is only checked here
        // and is never displayed.
        if (item.getName() != null && item.getKey() != null){
            helper.setText(R.id.tv_tag,item.getName());
            helper.setText(R.id.tv_value,item.getValue());
        }
    }
}
