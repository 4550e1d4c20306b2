/*
 * Binds live sections to rows showing a name, a course-type badge, a live-state badge and a time
 * range. The free-course flag given at construction overrides each section's trial flag, so in a
 * free course every row reads 学习. The state strings Ended, NotStarted and Live choose the live
 * badge. The times are parsed through DateUtil and shown as hours and minutes after the section's
 * date.
 */
package com.prinerel.lifelong.education.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucLiveSectionBean;
import com.prinerel.lifelong.education.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class OucSecondLevelAdapter extends BaseQuickAdapter<OucLiveSectionBean, BaseViewHolder> {

    private boolean isFreeCourse = false;

    public OucSecondLevelAdapter(List<OucLiveSectionBean> data, boolean isFreeCourse) {
        super(R.layout.adapter_second_level_item, data);
        this.isFreeCourse = isFreeCourse;
    }

    @Override
    protected void convert(BaseViewHolder helper, OucLiveSectionBean item) {

        helper.setText(R.id.module_name, item.getName());

        // In a paid course, the section's trial flag decides between the 试听课 and 付费课 badges.
        if (!isFreeCourse) {
            if (item.isTrialClass()) {// 试听课程
                helper.setImageResource(R.id.iv_shiting, R.mipmap.sec_free_white);
                helper.setText(R.id.tv_course_type, "试听课");
            } else {
                helper.setImageResource(R.id.iv_shiting, R.mipmap.sec_un_free_white);
                helper.setText(R.id.tv_course_type, "付费课");
            }
        } else {
            helper.setImageResource(R.id.iv_shiting, R.mipmap.sec_free_white);
            helper.setText(R.id.tv_course_type, "学习");
        }

        // A state that is unknown or null matches none of the three checks and leaves the badge
        // from the row's previous binding; calling equals on the literal keeps a null state from
        // throwing.
        if ("Ended".equals(item.getState())) {
            helper.setImageResource(R.id.iv_livestatus, R.mipmap.live_status_back);
            helper.setText(R.id.tv_livestatus, "直播回放");
        } else if ("NotStarted".equals(item.getState())) {
            helper.setImageResource(R.id.iv_livestatus, R.mipmap.live_status_wait);
            helper.setText(R.id.tv_livestatus, "待开始");
        }

        if ("Live".equals(item.getState())) {
            helper.setImageResource(R.id.iv_livestatus, R.mipmap.live_status_ing);
            helper.setText(R.id.tv_livestatus, "直播中");
        }

        // If either time is missing, the range text is cleared.
        if (item.getStartTime() != null && item.getEndTime() != null) {
            Date startDate = DateUtil.StringToDate(item.getStartTime());
            Date endDate = DateUtil.StringToDate(item.getEndTime());
            if (startDate != null && endDate != null) {
                String starTime = DateUtil.formatDate(startDate, "HH:mm");
                String endTime = DateUtil.formatDate(endDate, "HH:mm");
                // When isSameByDatePattern finds the two times differ, the end time is marked 次日.
                // For example, a start at 23:00 and an end at 01:00 on the next day read as the
                // date followed by 23:00~次日01:00.
                if (DateUtil.isSameByDatePattern(startDate, endDate)) {
                    helper.setText(R.id.tv_time_dur, item.getDate() + "  " + starTime + "~" + endTime);
                } else {
                    helper.setText(R.id.tv_time_dur, item.getDate() + "  " + starTime + "~次日" + endTime);
                }
            } else {
                // If either time fails to parse, the two raw strings are shown joined by a tilde,
                // without the date.
                helper.setText(R.id.tv_time_dur, item.getStartTime() + "~" + item.getEndTime());
            }
        } else {
            helper.setText(R.id.tv_time_dur, "");
        }
    }
}
