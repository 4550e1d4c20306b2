/*
 * Binds each rating-norm bean to a row, showing the title and content taken from its value object.
 */
package com.prinerel.lifelong.education.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucScorNormBean;
import com.prinerel.lifelong.education.widget.ratingstar.RatingStarView;

import java.util.List;

public class OucScoreStarAdapter extends BaseQuickAdapter<OucScorNormBean, BaseViewHolder> {

    public OucScoreStarAdapter(List<OucScorNormBean> data) {
        super(R.layout.adapter_score_star_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucScorNormBean item) {

        RatingStarView ratingStarView = helper.getView(R.id.ratestar);
        // getValue() is used without a check, so each bean needs a value object or binding throws
        // a NullPointerException.
        helper.setText(R.id.tv_title, item.getValue().getTitle());
        helper.setText(R.id.tv_content,item.getValue().getContent());
    }
}
