/*
 * Binds channel chips that show the channel name and style themselves by the item's isSelect flag.
 * A selected chip gets the common blue text on the grey-blue rounded background. Other chips get
 * dark text on the plain grey background.
 */
package com.prinerel.lifelong.education.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucChannelBean;

import java.util.List;

public class OucChannelAdapter extends BaseQuickAdapter<OucChannelBean, BaseViewHolder> {


    public OucChannelAdapter(@Nullable List<OucChannelBean> data) {
        super(R.layout.adapter_channel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OucChannelBean item) {
        holder.setText(R.id.channel_name, item.getName());
        TextView tvName = holder.getView(R.id.channel_name);
        LinearLayout llayBg = holder.getView(R.id.channel_bg);
        // Both branches set the text colour and the background, so a recycled chip never keeps the
        // previous item's selection style.
        if (item.isSelect()) {
            tvName.setTextColor(mContext.getColor(R.color.common_blue));
            llayBg.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_grey_blue, null));
        } else {
            tvName.setTextColor(mContext.getColor(R.color.black_color_3));
            llayBg.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_grey, null));
        }
    }


}
