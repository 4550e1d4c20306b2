/*
 * Binds home-page course cards shown two per row. Each card has a cover sized from the screen
 * width, the name, the source, the view count and a price line that is shown only for paid
 * courses.
 */
package com.prinerel.lifelong.education.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.HtmlFromUtils;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.List;

/**
 * @Description 首页课程Adapter
 */

public class OucHomeCourseAdapter extends BaseQuickAdapter<OucCourseBean, BaseViewHolder> {
    public OucHomeCourseAdapter(List<OucCourseBean> data) {
        super(R.layout.adapter_home_course_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucCourseBean item) {
        int width_screen = ScreenUtils.getScreenWidth(mContext);
        RoundedImageView iv_one = helper.getView(R.id.iv_one);
        // The cover width is half of the screen width less 58 dp, and its height keeps a 375:222
        // ratio. For example, a 1080 px screen at density 3 gives (1080 − 174) / 2 = 453 px wide
        // and 453 × 222 / 375 = 268 px high, using integer division.
        int allWidth = width_screen - DensityUtil.dp2px(mContext, 58);
        int width = allWidth / 2;
        int height = width * 222 / 375;
        LinearLayout.LayoutParams isLP = new LinearLayout.LayoutParams(width, height);
        iv_one.setLayoutParams(isLP);

        // The cover URL goes through HtmlFromUtils.replaceBlank before it is loaded.
        String imagePath = HtmlFromUtils.replaceBlank(item.getCover());
        GlideUtil.loadImage(mContext,imagePath, helper.getView(R.id.iv_one));
        helper.setText(R.id.tv_one, item.getName());
        helper.setText(R.id.tv_source, item.getSourceName());
        helper.setText(R.id.tv_num, item.getViewedCount() + "人");
        // A course counts as paid when its price is above 0. The current price is shown when it is
        // positive, and the list price otherwise. Free courses hide the whole price block.
        if (item.getPrice() > 0) {
            helper.setVisible(R.id.llay_price,true);
            if (item.getCurrentPrice() > 0) {
                helper.setText(R.id.tv_price, item.getCurrentPrice() + "");
            } else {
                helper.setText(R.id.tv_price, item.getPrice() + "");
            }
        } else {
            helper.setVisible(R.id.llay_price,false);
        }
    }
}
