/*
 * Binds each OucCourseBean to an adapter_tushuguan_item row: it sizes the cover block and the
 * content column to one third of the screen width left after 60dp of margins, then fills in the
 * cover image, title, author and source name.
 */
package com.prinerel.lifelong.education.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.List;

public class OucTushuguanAdapter extends BaseQuickAdapter<OucCourseBean, BaseViewHolder> {
    public OucTushuguanAdapter(List<OucCourseBean> data) {
        super(R.layout.adapter_tushuguan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucCourseBean item) {
        LinearLayout llay_content = helper.getView(R.id.llay_content);
        LinearLayout llay_splash = helper.getView(R.id.llay_splash);

        // Three items per row across the screen minus 60dp of margins; covers use a 9:12 ratio
        int screenWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 60.0F);
        int width = screenWidth / 3;
        // Integer division truncates before the scaling, so the height can fall a little short of
        // the ratio: a width of 300 gives 300 / 9 = 33, then 33 * 12 = 396 rather than 400.
        int heigh = width / 9 * 12;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, heigh);
        llay_splash.setLayoutParams(layoutParams);
        // The content column takes the cover's width so the text lines up beneath it, and its
        // height wraps to the text.
        LinearLayout.LayoutParams alllayoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        llay_content.setLayoutParams(alllayoutParams);

        // The image is loaded into iv_splash, which sits inside the llay_splash block sized above.
        GlideUtil.loadImage(mContext, item.getCover(), helper.getView(R.id.iv_splash));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_author, item.getAuthor());
        helper.setText(R.id.tv_source, item.getSourceName());
    }
}
