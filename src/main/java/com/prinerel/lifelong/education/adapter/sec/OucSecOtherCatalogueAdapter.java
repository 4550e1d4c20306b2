/*
 * Binds course modules to catalogue rows where the selected module's title turns blue and the
 * others dark, each row showing a formatted duration. The isPrice flag switches the icon and label
 * between trial and paid classes; when it is false every row gets the same free icon and a study
 * label.
 */
package com.prinerel.lifelong.education.adapter.sec;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucModuleBean;
import com.prinerel.lifelong.education.utils.DateUtil;

import java.util.List;

public class OucSecOtherCatalogueAdapter extends BaseQuickAdapter<OucModuleBean,BaseViewHolder>{
    /**
     * Read on every bind, so after setPrice rows already on screen keep their old look until they
     * are rebound.
     */
    private boolean isPrice = false;
    public OucSecOtherCatalogueAdapter(List<OucModuleBean> data){
        super(R.layout.adapter_sec_an_catalogue_item,data);
    }
    public boolean isPrice() {
        return isPrice;
    }

    public void setPrice(boolean price) {
        isPrice = price;
    }

    @Override
    protected void convert(BaseViewHolder helper, OucModuleBean item) {
        helper.setText(R.id.module_name,item.getTitle());
        RelativeLayout llayBg = helper.getView(R.id.channel_bg);
        if(item.isSelect()){
            helper.setTextColor(R.id.module_name,mContext.getColor(R.color.common_blue));
        }else{
            helper.setTextColor(R.id.module_name,mContext.getColor(R.color.black_color_3));
        }

        // The duration is multiplied by 1000 before DateUtil.generateTime formats it, so 90
        // becomes 90000.
        helper.setText(R.id.tv_time_dur,DateUtil.generateTime(item.getDuration()*1000));
        if(isPrice){
            if(item.isTrialClass()){
                //免费课程
                helper.setImageResource(R.id.iv_shiting,R.mipmap.sec_free_white);
                helper.setText(R.id.tv_course_type,"试听课");
            }else{
                //付费课程
                helper.setImageResource(R.id.iv_shiting,R.mipmap.sec_un_free_white);
                helper.setText(R.id.tv_course_type,"付费课");
            }
        }else{
            helper.setImageResource(R.id.iv_shiting,R.mipmap.sec_free_white);
            helper.setText(R.id.tv_course_type,"学习");
        }
    }

}
