/*
 * Binds the user's feedback entries into rows that show the feedback setting title and the entry's
 * creation time. No child click ids are registered, so only whole-row clicks set on the adapter by
 * its caller can reach any handler.
 */
package com.prinerel.lifelong.education.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucShowFeedbackListBean;

import java.util.List;

public class OucFeedBackAdapter extends BaseQuickAdapter<OucShowFeedbackListBean.ShowFeedBackDetail, BaseViewHolder> {
    public OucFeedBackAdapter(@Nullable List<OucShowFeedbackListBean.ShowFeedBackDetail> data) {
        super(R.layout.adapter_feed_back_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucShowFeedbackListBean.ShowFeedBackDetail item) {
      helper.setText(R.id.tv_name,item.getFeedbackSettingTitle());
      helper.setText(R.id.tv_content,item.getCreateTime());
      helper.setText(R.id.tv_time,item.getCreateTime());

    }
}
