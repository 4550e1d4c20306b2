/*
 * Binds each feedback option to a row that shows the option's text and a selected or unselected
 * icon, chosen from the option's string flag.
 */
package com.prinerel.lifelong.education.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucDefaultValueBean;

import java.util.List;

/**
 * @Description 意见列表Adapter
 */

public class OucFeedBackItemAdapter extends BaseQuickAdapter<OucDefaultValueBean, BaseViewHolder> {
    public OucFeedBackItemAdapter(List<OucDefaultValueBean> data) {
        super(R.layout.adapter_feedback_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucDefaultValueBean item) {
        helper.setText(R.id.tv_name,item.getText());
        // The flag is a string, and only the exact value "false" shows the unselected icon. Any
        // other value, such as "true" or "", shows the selected icon.
        if (item.getSelected().equals("false")){
            helper.setImageResource(R.id.iv_select,R.mipmap.select_false_icon);
        }else {
            helper.setImageResource(R.id.iv_select,R.mipmap.select_true_icon);
        }
    }
}
