/*
 * Binds book categories into rows, each with a title and a horizontal nested list of that
 * category's books. Every bind builds a fresh OucSecTushuguanAdapter from item.getBooks() and
 * attaches it to the row's RecyclerView. Tapping a book asks OucUser whether someone is logged in.
 * If so, LoadBookUrlUtiles opens the book; if not, the login web page opens.
 */
package com.prinerel.lifelong.education.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucTypeCourseListBean;
import com.prinerel.lifelong.education.utils.LoadBookUrlUtiles;

import java.util.List;

public class OucBookCourseTypeAdapter extends BaseQuickAdapter<OucTypeCourseListBean, BaseViewHolder> {

    public OucBookCourseTypeAdapter(@Nullable List<OucTypeCourseListBean> data) {
        super(R.layout.adapter_home_course_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OucTypeCourseListBean item) {

        holder.setText(R.id.tv_name,item.getName());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_course);
        // A new layout manager and adapter on every bind keep a recycled row from showing the
        // previous category's books.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        OucSecTushuguanAdapter adapter = new OucSecTushuguanAdapter(item.getBooks(),"");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter is the nested books adapter passed to the callback, so its data
                // holds OucCourseBean items.
                OucCourseBean bean = (OucCourseBean) adapter.getData().get(position);
                // Login is checked at tap time, so logging in after the row was bound takes effect
                // without a rebind.
                if (OucUser.getInstance().isLogin()) {
                    LoadBookUrlUtiles.doLoadBookUrl(mContext, bean);
                } else {
                    Intent intent = new Intent(mContext, OucLoginWebviewActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });

    }

}
