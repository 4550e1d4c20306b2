/*
 * Binds channels to chips whose name text and background follow the channel's selected flag. A
 * selected chip gets common_blue text on the grey-blue background, and any other chip gets
 * black_color_3 text on plain grey.
 */
package com.prinerel.lifelong.education.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucChannelBean;

import java.util.List;

public class OucSelectChannelAdapter extends BaseQuickAdapter<OucChannelBean, BaseViewHolder> {

    public OucSelectChannelAdapter(List<OucChannelBean> data) {
        super(R.layout.adapter_channel_select_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucChannelBean item) {

        helper.setText(R.id.channel_name, item.getName());

        TextView tv_name = helper.getView(R.id.channel_name);
        LinearLayout channel_bg = helper.getView(R.id.channel_bg);

        // Both branches set both the text color and the background, so a recycled chip never keeps
        // the look of the channel bound before it.
        if (item.isSelect()) {
            tv_name.setTextColor(mContext.getColor(R.color.common_blue));
            channel_bg.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_grey_blue, null));
        } else {
            tv_name.setTextColor(mContext.getColor(R.color.black_color_3));
            channel_bg.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_grey, null));
        }
    }
}
