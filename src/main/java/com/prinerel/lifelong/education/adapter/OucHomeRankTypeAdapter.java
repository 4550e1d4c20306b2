/*
 * Builds the home-page ranking cards. Each card shows a ranking name, a "more" control reported
 * through the child-click listener, and a vertical list of ranked courses from OucRankTopAdapter.
 * Card styling rotates through three background gradients and title colours by position. Tapping a
 * ranked entry opens its course.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucRankDetailBean;
import com.prinerel.lifelong.education.bean.OucRankListBean;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;

import java.util.List;

/**
 * @Description 首页排行课程 Adapter
 */

public class OucHomeRankTypeAdapter extends BaseQuickAdapter<OucRankListBean,BaseViewHolder> {
    public OucHomeRankTypeAdapter(List<OucRankListBean> data) {
        super(R.layout.adapter_home_rank_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucRankListBean item) {
        // Taps on "more" reach the host through the child-click listener, keyed by the llay_more
        // id.
        helper.addOnClickListener(R.id.llay_more);
        helper.setText(R.id.tv_name,item.getName());
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout llay_content = helper.getView(R.id.llay_content);
        // Styles cycle every three positions. Positions 0, 3 and 6 get the first gradient, 1, 4
        // and 7 the second, and 2, 5 and 8 the third. Because the index is the holder's layout
        // position, it depends on where the card sits in the RecyclerView.
        if (helper.getLayoutPosition() % 3 == 0) {
            llay_content.setBackgroundResource(R.drawable.background_toprank_gradient_one);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.top_rank_title_one));
        } else if (helper.getLayoutPosition() % 3 == 1) {
            llay_content.setBackgroundResource(R.drawable.background_toprank_gradient_two);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.top_rank_title_two));
        } else if (helper.getLayoutPosition() % 3 == 2) {
            llay_content.setBackgroundResource(R.drawable.background_toprank_gradient_three);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.top_rank_title_three));
        }

        RecyclerView course_recyclerView = helper.getView(R.id.recyclerView_course);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        course_recyclerView.setLayoutManager(layoutManager);
        course_recyclerView.setNestedScrollingEnabled(false);
        // The ranked entries come from the ranking's value list, and a new inner adapter is built
        // on every bind.
        OucRankTopAdapter adapter = new OucRankTopAdapter(item.getValue());
        course_recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A rank entry is not a course bean, so a minimal OucCourseBean is built that
                // carries only the course type and the id copied from the rank entry's course id.
                // This is all OpenCourseUtil.openCourse receives.
                OucCourseBean oucCourseBean = new OucCourseBean();
                OucRankDetailBean bean = (OucRankDetailBean) adapter.getData().get(position);
                oucCourseBean.setCourseType(bean.getCourseType());
                oucCourseBean.setId(bean.getCourseId());
                OpenCourseUtil.openCourse(mContext,oucCourseBean);
            }
        });

    }
}
