/*
 * Lays out the home-page shortcut grid. Each list item holds up to two buttons, one above the
 * other, each with a rounded icon and a title. Each item's container is sized to a quarter of the
 * screen width and stacks its buttons vertically. Taps on either button go through the adapter's
 * child-click listener.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucTwoButtonListBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.List;

public class OucHomeButtonsAdapter extends BaseQuickAdapter<OucTwoButtonListBean,BaseViewHolder> {
    public OucHomeButtonsAdapter(List<OucTwoButtonListBean> data) {
        super(R.layout.gridview_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucTwoButtonListBean item) {
        LinearLayout otherItem = helper.getView(R.id.llay_content);
        LinearLayout llay_one = helper.getView(R.id.llay_one);
        LinearLayout llay_two = helper.getView(R.id.llay_two);
        // Both halves report through the child-click listener, and the caller tells them apart by
        // view id.
        helper.addOnClickListener(R.id.llay_one);
        helper.addOnClickListener(R.id.llay_two);

        int width = ScreenUtils.getScreenWidth(mContext);
        int ItemWidth = DensityUtil.dp2px(mContext, 48);
        // For example, on a 1080 px wide screen each column is 1080 / 4 = 270 px wide, with height
        // wrapping its content.
        LinearLayout.LayoutParams allAppList = new LinearLayout.LayoutParams(width / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

        otherItem.setGravity(Gravity.CENTER_HORIZONTAL);
        otherItem.setLayoutParams(allAppList);
        otherItem.setOrientation(LinearLayout.VERTICAL);
        // A missing item hides its half of the cell, so a column with only one entry shows a
        // single button.
        if (item.getItemOne() != null) {
            llay_one.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(mContext,item.getItemOne().getIcon(), helper.getView(R.id.image_one));
            helper.setText(R.id.text_one,item.getItemOne().getTitle());
        } else {
            llay_one.setVisibility(View.GONE);
        }
        if (item.getItemTwo() != null) {
            llay_two.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(mContext,item.getItemTwo().getIcon(), helper.getView(R.id.image_two));
            helper.setText(R.id.text_two,item.getItemTwo().getTitle());
        } else {
            llay_two.setVisibility(View.GONE);
        }

    }
}
