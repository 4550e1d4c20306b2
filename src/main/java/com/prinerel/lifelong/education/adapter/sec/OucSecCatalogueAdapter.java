/*
 * Binds course modules to catalogue cards that each take two fifths of the screen width and 100dp
 * of height, with a 10dp right margin. The card background marks the selected module,
 * DateUtil.generateTime builds the duration text, and an icon marks trial classes.
 */
package com.prinerel.lifelong.education.adapter.sec;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucModuleBean;
import com.prinerel.lifelong.education.utils.DateUtil;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.List;

public class OucSecCatalogueAdapter extends BaseQuickAdapter<OucModuleBean,BaseViewHolder>{
    public OucSecCatalogueAdapter(List<OucModuleBean> data){
        super(R.layout.adapter_sec_catalogue_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucModuleBean item) {
        helper.setText(R.id.module_name,item.getTitle());
        LinearLayout llayBg = helper.getView(R.id.channel_bg);
        // Integer division happens before multiplying: a 1080-pixel screen gives 1080/5 = 216,
        // times 2 = 432 pixels.
        int width = ScreenUtils.getScreenWidth(mContext)/5*2;
        int height = DensityUtil.dp2px(mContext,100);
        LinearLayout.LayoutParams mlayoutParam = new LinearLayout.LayoutParams(width,height);
        mlayoutParam.rightMargin = DensityUtil.dp2px(mContext,10);
        llayBg.setLayoutParams(mlayoutParam);
        if(item.isSelect()){
            llayBg.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_white_blue));
        }else{
            llayBg.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_white));
        }

        // The duration is multiplied by 1000 before formatting, so a duration of 90 reaches
        // generateTime as 90000.
        helper.setText(R.id.tv_time_dur,DateUtil.generateTime(item.getDuration()*1000));

        if(item.isTrialClass()){
            helper.setImageResource(R.id.iv_shiting,R.mipmap.sec_course_free_icon);
        }else{
            helper.setImageResource(R.id.iv_shiting,R.mipmap.sec_course_unfree_icon);
        }

    }


}
