/*
 * Binds each posted rating to a row showing a star view, the poster's nickname, creation time and
 * round avatar, and an icon and label for the overall evaluation. That one overall-evaluation
 * number drives both the star view and the label.
 */
package com.prinerel.lifelong.education.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucScorePostBean;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.widget.ratingstar.RatingStarView;

import java.util.List;

public class OucScoreDetailAdapter extends BaseQuickAdapter<OucScorePostBean, BaseViewHolder> {

    public OucScoreDetailAdapter(List<OucScorePostBean> data) {
        super(R.layout.adapter_score_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucScorePostBean item) {

        RatingStarView starView = helper.getView(R.id.starview);
        starView.setRating(item.getOverallEvaluation());

        helper.setText(R.id.nickName, item.getNickName());
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        // The avatar is loaded through GlideUtil's round-image loader.
        GlideUtil.loadRoundImage(mContext, item.getAvatar(), helper.getView(R.id.iv_user));
        ImageView imageView = helper.getView(R.id.iv_status);
        // Values 1 to 5 map to labels running from 不满意 to 很满意; for example, 4 gives the manyi icon
        // and 满意. Any other value sets neither the icon nor the label, so the row keeps whatever
        // an earlier binding put there.
        if (item.getOverallEvaluation() == 1) {
            imageView.setImageResource(R.drawable.radio_bumanyi_is_icon);
            helper.setText(R.id.tv_status, "不满意");
        } else if (item.getOverallEvaluation() == 2) {
            imageView.setImageResource(R.drawable.radio_jiaocha_is_icon);
            helper.setText(R.id.tv_status, "较差");
        } else if (item.getOverallEvaluation() == 3) {
            imageView.setImageResource(R.drawable.radio_yiban_is_icon);
            helper.setText(R.id.tv_status, "一般");
        } else if (item.getOverallEvaluation() == 4) {
            imageView.setImageResource(R.drawable.radio_manyi_is_icon);
            helper.setText(R.id.tv_status, "满意");
        } else if (item.getOverallEvaluation() == 5) {
            imageView.setImageResource(R.drawable.radio_henmanyi_is_icon);
            helper.setText(R.id.tv_status, "很满意");
        }

    }
}
