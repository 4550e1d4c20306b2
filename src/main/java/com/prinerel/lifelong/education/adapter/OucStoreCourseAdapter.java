package com.prinerel.lifelong.education.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCompletionBean;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.HtmlFromUtils;

import java.util.List;

public class OucStoreCourseAdapter extends BaseQuickAdapter<OucCompletionBean,BaseViewHolder> {
    private String type = "";
    public OucStoreCourseAdapter(List<OucCompletionBean> data,String type) {
        super(R.layout.adapter_stroe_course_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OucCompletionBean item) {
        // Only the exact type "store" shows the delete area; setting both states matters because
        // rows are recycled.
        if(type.equals("store")){
            helper.setVisible(R.id.llay_delete,true);
        }else{
            helper.setVisible(R.id.llay_delete,false);
        }
        helper.addOnClickListener(R.id.llay_delete);
        // When the course bean is null, the row's course views are cleared.
        if(item.getCourseBean() != null){
            // A missing cover falls back to the mine_header_bg image so a recycled row never shows
            // another course's picture.
            if(item.getCourseBean().getCover() != null){
                // The cover string is passed through HtmlFromUtils.replaceBlank before Glide loads
                // it into iv_one.
                String url = HtmlFromUtils.replaceBlank(item.getCourseBean().getCover());
                GlideUtil.loadImage(mContext,url,helper.getView(R.id.iv_one));
            }else{
                helper.setImageResource(R.id.iv_one,R.mipmap.mine_header_bg);
            }
            if(item.getCourseBean().getName() != null){
                helper.setText(R.id.tv_one,item.getCourseBean().getName());
            }
            if(item.getCourseBean().getCopyrightOwner() != null){
                helper.setText(R.id.tv_source,item.getCourseBean().getCopyrightOwner());
            }
        }else{
            helper.setImageDrawable(R.id.iv_one,null);
            helper.setText(R.id.tv_one,"");
            helper.setText(R.id.tv_source,"");
        }

    }
}
