/*
 * Binds catalogue modules to selectable chips showing the title, with a background and text color
 * that follow the module's selected flag and a trial or locked icon that follows its trial flag.
 */
package com.prinerel.lifelong.education.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucModuleBean;

import java.util.List;

public class OucSelectCatalogueAdapter extends BaseQuickAdapter<OucModuleBean, BaseViewHolder> {

    public OucSelectCatalogueAdapter(List<OucModuleBean> data) {
        super(R.layout.adapter_select_catalogue_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucModuleBean item) {

        helper.setText(R.id.module_name, item.getTitle());

        RelativeLayout channel_bg = helper.getView(R.id.channel_bg);

        // Selection is read from the bean on each bind, so a change to the flag shows only after
        // the row is bound again.
        if (item.isSelect()) {
            channel_bg.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_grey));
            helper.setTextColor(R.id.module_name, mContext.getColor(R.color.common_blue));
        } else {
            channel_bg.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_little_grey_stroke));
            helper.setTextColor(R.id.module_name, mContext.getColor(R.color.black_color_3));
        }

        // Trial modules get the trial icon, and all other modules get the locked variant.
        if (item.isTrialClass()) {
            helper.setImageResource(R.id.iv_shiting, R.mipmap.shiting_icon);
        } else {
            helper.setImageResource(R.id.iv_shiting, R.mipmap.shiting_lock_icon);
        }
    }
}
