/*
 * Binds achievement records into list rows that show the result name and the message of its result
 * type. Only the row at layout position 0 shows the llay_first block. Taps on tv_detail are
 * registered as child clicks, so they reach the adapter's item-child click listener and not a
 * listener set here.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucAchievementsInfoBean;

import java.util.List;

public class OucAchievementdapter extends BaseQuickAdapter<OucAchievementsInfoBean, BaseViewHolder> {

    public OucAchievementdapter(@Nullable List<OucAchievementsInfoBean> data) {
        super(R.layout.adapter_achievement_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OucAchievementsInfoBean item) {

        LinearLayout llayFirst = holder.getView(R.id.llay_first);
        holder.addOnClickListener(R.id.tv_detail);
        // Both branches set visibility, because a recycled row that was once at position 0 would
        // otherwise keep showing the block.
        if (holder.getLayoutPosition() == 0) {
            llayFirst.setVisibility(View.VISIBLE);
        } else {
            llayFirst.setVisibility(View.GONE);
        }

        holder.setText(R.id.achievement_name, item.getResultsName());
        // Shows the result type's message text, not the type itself.
        holder.setText(R.id.achievement_type, item.getResultsType().getMsg());

    }

}
