/*
 * Binds course notes into rows with the note text and its module name. When a video position is
 * stored, the row also shows the position as a formatted time and the note's creation time. Taps
 * on the delete area are registered as child clicks for the adapter's listener.
 */
package com.prinerel.lifelong.education.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucNotesDetailBean;
import com.prinerel.lifelong.education.utils.DateUtil;

import java.util.List;

public class OucCourseNotesAdapter extends BaseQuickAdapter<OucNotesDetailBean, BaseViewHolder> {
    public OucCourseNotesAdapter(@Nullable List<OucNotesDetailBean> data) {
        super(R.layout.adapter_course_note_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OucNotesDetailBean item) {
        holder.addOnClickListener(R.id.llay_delete);
        holder.setText(R.id.tv_content,item.getContent());
        holder.setText(R.id.tv_name,item.getModuleName());
        // interruptData holds the video position as text, and DateUtil.generateTime formats it. A
        // null value clears both the position and the time.
        if(item.getInterruptData()!=null){
            if(!item.getInterruptData().contains(".")){
                holder.setText(R.id.tv_drution,"视频位置—"+ DateUtil.generateTime(Long.valueOf(item.getInterruptData())));
            }else{
                // A decimal value keeps only the whole part before formatting; for example,
                // "125.7" becomes 125.
                holder.setText(R.id.tv_drution,"视频位置—"+ DateUtil.generateTime(Long.parseLong(item.getInterruptData().split("\\.")[0])));
            }
            // The creation time is shown only alongside a stored position.
            holder.setText(R.id.tv_time, item.getCreateTime());
        }else{
            holder.setText(R.id.tv_drution, "");
            holder.setText(R.id.tv_time, "");
        }
    }
}
