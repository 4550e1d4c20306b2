package com.prinerel.lifelong.education.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucRankDetailBean;
import com.prinerel.lifelong.education.utils.GlideUtil;

import java.util.List;

public class OucRankTopAdapter extends BaseQuickAdapter<OucRankDetailBean, BaseViewHolder> {

    public OucRankTopAdapter(List<OucRankDetailBean> data) {
        super(R.layout.adapter_rank_top_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucRankDetailBean item) {
        helper.addOnClickListener(R.id.llay_note);
        // The medal view is fetched outside the null check, so a null item still gets a medal from
        // its position.
        ImageView ivTopNum = helper.getView(R.id.iv_top_num);
        // Name and publisher are set for every course; a row without a cover has its image cleared.
        if (item != null) {
            if (item.getCover() != null) {
                GlideUtil.loadImage(mContext,item.getCover(),helper.getView(R.id.imageView1));
            } else {
                ((ImageView) helper.getView(R.id.imageView1)).setImageDrawable(null);
            }
            helper.setText(R.id.tv_course_name,item.getCourseName());
            helper.setText(R.id.tv_plan,item.getCopyrightOwner());
        }
        // Positions past 2 show no medal image.
        if (helper.getLayoutPosition() == 0) {
            ivTopNum.setImageResource(R.mipmap.top_rank_num_one);
        } else if (helper.getLayoutPosition() == 1) {
            ivTopNum.setImageResource(R.mipmap.top_rank_num_two);
        } else if (helper.getLayoutPosition() == 2) {
            ivTopNum.setImageResource(R.mipmap.top_rank_num_three);
        } else {
            ivTopNum.setImageDrawable(null);
        }
    }
}
