/*
 * Binds each tag string, unchanged, into tv_tag of its own adapter_tag_item row through
 * BaseQuickAdapter's convert.
 */
package com.prinerel.lifelong.education.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;

import java.util.List;

/**
 * A course's tags, one label each.
 */
public class OucTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OucTagAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
    }
}
