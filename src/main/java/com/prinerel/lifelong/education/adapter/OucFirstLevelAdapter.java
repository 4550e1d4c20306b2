/*
 * Shows a two-level, collapsible course directory. Each group row shows its name and nests a list
 * of its sections, which is built by OucSecondLevelAdapter on every bind. Tapping a group's title
 * toggles that group's expanded flag, which is kept on the group bean. Tapping a section passes
 * that section bean to the registered LiveDirectoryCallBack.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.GroupLiveSectionsBean;
import com.prinerel.lifelong.education.bean.OucLiveSectionBean;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;

import java.util.List;

public class OucFirstLevelAdapter extends BaseQuickAdapter<GroupLiveSectionsBean, BaseViewHolder> {

    public OucFirstLevelAdapter(List<GroupLiveSectionsBean> data) {
        super(R.layout.adapter_first_level_item, data);
    }
    /**
     * Passed into each nested OucSecondLevelAdapter at bind time. A change takes effect only for
     * groups bound after the setter is called, unless the list is refreshed.
     */
    private boolean isFreeCourse = false;


    public boolean isFreeCourse() {
        return isFreeCourse;
    }

    public void setFreeCourse(boolean freeCourse) {
        isFreeCourse = freeCourse;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupLiveSectionsBean item) {
        helper.setText(R.id.tv_live_first_name, item.getName());

        // A new nested adapter is built on every bind. A group with an empty or null section list
        // clears the inner list.
        if (item.getLiveSections() != null && item.getLiveSections().size() > 0) {
            RecyclerView one_recyclerView = helper.getView(R.id.recyclerView_second_level);
            NoScrollLinearLayoutManager manager = new NoScrollLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            one_recyclerView.setLayoutManager(manager);
            one_recyclerView.setNestedScrollingEnabled(false);
            OucSecondLevelAdapter adapter = new OucSecondLevelAdapter(item.getLiveSections(),isFreeCourse);
            one_recyclerView.setAdapter(adapter);
            // The inner position indexes this group's own section list, so the clicked section is
            // looked up in item.getLiveSections() and not in the outer data.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (liveDirectoryCallBack != null) {
                        liveDirectoryCallBack.livePosition(item.getLiveSections().get(position));
                    }
                }
            });
        } else {
            ((RecyclerView) helper.getView(R.id.recyclerView_second_level)).setAdapter(null);
        }
        RelativeLayout rlay_title = helper.getView(R.id.rlay_title);
        LinearLayout llay_sec_content = helper.getView(R.id.llay_sec_content);
        // The expanded state lives on the bean rather than on the recycled holder, so a group
        // keeps its open or closed state when it scrolls away and is bound again.
        if (item.isShowExpand()) {
            llay_sec_content.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_up_icon);
        } else {
            llay_sec_content.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_down_icon);
        }
        // The click updates the views directly and then flips the flag, so no rebind or notify
        // call is needed. The flag is read before it is flipped, which is why the branches look
        // inverted.
        rlay_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isShowExpand()) {
                    llay_sec_content.setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_down_icon);
                } else {
                    llay_sec_content.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_up_icon);
                }
                item.setShowExpand(!item.isShowExpand());
            }
        });
    }


    /**
     * While this is null, section clicks are ignored.
     */
    public LiveDirectoryCallBack liveDirectoryCallBack;

    public void setLiveDirectoryCallBack(LiveDirectoryCallBack directoryCallBack) {
        liveDirectoryCallBack = directoryCallBack;
    }

    /**
     * Receives the section bean that was tapped inside any group.
     */
    public interface LiveDirectoryCallBack {
        void livePosition(OucLiveSectionBean groupLiveSectionsBean);
    }

}
