/*
 * Binds study-record entries to rows of adapter_study_course_item, filling cover, course name,
 * source name and a progress bar from the course summary. Each row also switches between the
 * course layout and a no-course layout, and taps on the note area reach the adapter's child-click
 * listener.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCompletionBean;
import com.prinerel.lifelong.education.progressbar.ProgressButton;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.HtmlFromUtils;

import java.util.List;

public class OucStudyCourseAdapter extends BaseQuickAdapter<OucCompletionBean, BaseViewHolder> {

    public OucStudyCourseAdapter(List<OucCompletionBean> data) {
        super(R.layout.adapter_study_course_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucCompletionBean item) {
        helper.addOnClickListener(R.id.llay_note);

        LinearLayout llayNoCourse = helper.getView(R.id.llay_no_course);
        LinearLayout llayHaveCourse = helper.getView(R.id.llay_have_course);

        // A null item or summary clears the course views and shows the no-course layout.
        if(item != null && item.getCourseSummary() != null){
            String url = HtmlFromUtils.replaceBlank(item.getCourseSummary().getCover());
            GlideUtil.loadImage(mContext,url,helper.getView(R.id.imageView1));
            helper.setText(R.id.tv_course_name,item.getCourseSummary().getName());
            helper.setText(R.id.tv_plan,item.getCourseSummary().getSourceName());
            ProgressButton progressButton = helper.getView(R.id.progress_button);
            // The bar's maximum is fixed at 100, so getProgress is read on a 0 to 100 scale; a
            // progress of 45 fills 45 percent.
            progressButton.setMaxProgress(100);
            progressButton.setProgress(item.getProgress());
            // A summary flagged as deleted still fills the views above but shows the no-course
            // layout instead of the course layout.
            if(item.getCourseSummary().isDelete()){
                llayNoCourse.setVisibility(View.VISIBLE);
                llayHaveCourse.setVisibility(View.GONE);
            }else{
                llayNoCourse.setVisibility(View.GONE);
                llayHaveCourse.setVisibility(View.VISIBLE);
            }
        }else{
            helper.setImageDrawable(R.id.imageView1, null);
            helper.setText(R.id.tv_course_name, "");
            helper.setText(R.id.tv_plan, "");
            ((ProgressButton)helper.getView(R.id.progress_button)).setProgress(0);
            llayNoCourse.setVisibility(View.VISIBLE);
            llayHaveCourse.setVisibility(View.GONE);
        }
    }
}
