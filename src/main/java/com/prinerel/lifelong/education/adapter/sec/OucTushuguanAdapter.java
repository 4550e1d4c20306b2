/*
 * Binds course entries to a three-column grid of cover cards showing cover, title, author and
 * source name. Card size is computed on each bind from the screen width, and the type fixed at
 * construction shows the delete area only for "minebook".
 */
package com.prinerel.lifelong.education.adapter.sec;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.List;

public class OucTushuguanAdapter extends BaseQuickAdapter<OucCourseBean,BaseViewHolder>{
    private String type = "";
    public OucTushuguanAdapter(List<OucCourseBean> data,String type) {
        super(R.layout.adapter_tushuguan_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OucCourseBean item) {
        if(type.equals("minebook")){
            helper.setVisible(R.id.llay_delete,true);
        }else{
            helper.setVisible(R.id.llay_delete,false);
        }
        helper.addOnClickListener(R.id.llay_delete);
        LinearLayout llayContent = helper.getView(R.id.llay_content);
        LinearLayout llaySplash = helper.getView(R.id.llay_splash);
        // Three columns share the screen width minus 85dp; with a 1080-pixel screen and 85dp equal
        // to 255 pixels, width is (1080 - 255)/3 = 275 and height 275/9*12 = 30*12 = 360, a 9:12
        // cover ratio truncated by integer division.
        int width = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(mContext,85))/3;
        int height = width/9*12;
        llaySplash.setLayoutParams(new LinearLayout.LayoutParams(width,height));
        llayContent.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT));

        GlideUtil.loadImage(mContext,item.getCover(),helper.getView(R.id.iv_splash));
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_author,item.getAuthor());
        helper.setText(R.id.tv_source,item.getSourceName());
    }
}
