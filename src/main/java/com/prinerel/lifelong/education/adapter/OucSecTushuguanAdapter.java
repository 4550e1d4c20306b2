/*
 * Binds library courses to fixed-size cards showing a cover, title, author and source name. A type
 * string given at construction decides whether each card shows its delete area, and only
 * 'minebook' shows it. The card and content sizes are set in code on every bind rather than taken
 * from the layout.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.List;

public class OucSecTushuguanAdapter extends BaseQuickAdapter<OucCourseBean, BaseViewHolder> {

    /**
     * Compared with equals on every bind, so a null type passed to the constructor throws as soon
     * as the first row binds.
     */
    private String type = "";

    public OucSecTushuguanAdapter(List<OucCourseBean> data, String type) {
        super(R.layout.adapter_tushuguan_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OucCourseBean item) {

        if (type.equals("minebook")) {
            helper.setVisible(R.id.llay_delete, true);
        } else {
            helper.setVisible(R.id.llay_delete, false);
        }

        // The delete area's taps go to the base adapter's child-click listener even when the area
        // is hidden.
        helper.addOnClickListener(R.id.llay_delete);

        LinearLayout llay_content = helper.getView(R.id.llay_content);
        LinearLayout itemView = helper.getView(R.id.llay_splash);
        int llWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 85)) / 3 / 9;// 减去左右边距和中间间距
        // The cover area is fixed at 120 by 160 dp, converted to pixels by DensityUtil. The
        // content area gets the same 120 dp width and wraps its height.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 120), DensityUtil.dp2px(mContext, 160)));
        LinearLayout.LayoutParams layoutParams_content = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 120),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This margin of 50 is in pixels and is not passed through dp2px like the sizes above.
        layoutParams_content.rightMargin = 50;
        llay_content.setLayoutParams(layoutParams_content);

        GlideUtil.loadImage(mContext, item.getCover(), helper.getView(R.id.iv_splash));

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_author, item.getAuthor());
        helper.setText(R.id.tv_source, item.getSourceName());
    }
}
