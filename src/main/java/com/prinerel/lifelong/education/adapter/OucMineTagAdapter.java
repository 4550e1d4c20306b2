/*
 * Binds each of the profile page's tags to a row that shows the dependent's name and has a cancel
 * control.
 */
package com.prinerel.lifelong.education.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucListDependentBean;

import java.util.List;

/**
 * @Description 个人页的标签的adapter
 */

public class OucMineTagAdapter extends BaseQuickAdapter<OucListDependentBean,BaseViewHolder> {

    public OucMineTagAdapter(List<OucListDependentBean> data) {
        super(R.layout.adapter_mine_tags_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucListDependentBean item) {
        // A null item or dependent leaves the name text untouched.
        if (item != null){
            if (item.getDependent() != null){
                helper.setText(R.id.tv_tagsname,item.getDependent().getDependentName());
            }
        }
        // The cancel control is registered on every row, and taps are reported through the
        // child-click listener.
        helper.addOnClickListener(R.id.llay_cancle_tags);
    }
}
