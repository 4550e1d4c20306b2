/*
 * Binds the options of a visibility-choice dialog into rows that show the option name and a
 * checked or unchecked icon taken from isSelect. Both branches set the icon, so recycled rows
 * always reflect their current item. No child clicks are registered here, so selection changes
 * come from whatever row click listener the caller sets and then rebinds.
 */
package com.prinerel.lifelong.education.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucVisiableBean;

import java.util.List;

public class OucDialogVisialeAdapter extends BaseQuickAdapter<OucVisiableBean, BaseViewHolder> {
    public OucDialogVisialeAdapter(@Nullable List<OucVisiableBean> data) {
        super(R.layout.adapter_ouc_visiable, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OucVisiableBean item) {
        holder.setText(R.id.tv_name, item.getName());
        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.select_true_icon);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.select_false_icon);
        }
    }
}
