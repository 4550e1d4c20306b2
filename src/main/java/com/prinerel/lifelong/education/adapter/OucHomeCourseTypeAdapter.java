/*
 * Builds the home-page category sections. Each row shows a category name above a two-column grid
 * of that category's courses, filled by OucHomeCourseAdapter. Tapping a course opens it with
 * OpenCourseUtil.openCourse.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucTypeCourseListBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.OpenCourseUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.List;

/**
 * @Description 首页分类课程 Adapter
 */

public class OucHomeCourseTypeAdapter extends BaseQuickAdapter<OucTypeCourseListBean,BaseViewHolder> {
    public OucHomeCourseTypeAdapter(List<OucTypeCourseListBean> data) {
        super(R.layout.adapter_home_course_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucTypeCourseListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView course_recyclerView = helper.getView(R.id.recyclerView_course);
        // A new grid layout manager and a new inner adapter are created on every bind. Only the
        // decoration is kept on the holder across binds.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(mContext, 2);
        course_recyclerView.setLayoutManager(gridlayoutManager);
        course_recyclerView.setNestedScrollingEnabled(false);
        // recycled holders already carry the decoration
        if (course_recyclerView.getItemDecorationCount() == 0) {
            // The spacing is 5 dp both horizontally and vertically across 2 columns.
            course_recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 5)));
        }
        OucHomeCourseAdapter adapter = new OucHomeCourseAdapter(item.getCourses());
        course_recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter is the inner course adapter, so the position
                // indexes item.getCourses() for this bind.
                OucCourseBean oucCourseBean = (OucCourseBean) adapter.getData().get(position);
                OpenCourseUtil.openCourse(mContext, oucCourseBean);
            }
        });
    }

}
