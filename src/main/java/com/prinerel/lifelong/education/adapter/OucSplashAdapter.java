/*
 * Binds splash-image choices to tiles sized from the screen width, each showing its image resource
 * and a selection marker. The adapter-wide show-select flag decides whether any markers appear.
 * When that flag is off, every tile also falls back to the grey frame, even if its bean is
 * selected.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucSplashImageBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.List;

public class OucSplashAdapter extends BaseQuickAdapter<OucSplashImageBean, BaseViewHolder> {

    /**
     * Read on each bind, so after setShowSelect the rows change only when they are bound again.
     */
    public boolean showSelect;

    public OucSplashAdapter(List<OucSplashImageBean> data) {
        super(R.layout.adapter_splash_img_item, data);
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, OucSplashImageBean item) {

        RelativeLayout itemView = helper.getView(R.id.llay_splash);
        // The screen width minus 60 dp is split across three columns, and integer division drops
        // any remainder.
        int llWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 60)) / 3;// 减去左右边距和中间间距
        // The height is width/9*16 with the division done first. For a width of 340 px, 340/9 is
        // 37, so the height is 592 rather than about 604.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(llWidth, llWidth / 9 * 16));

        ((ImageView) helper.getView(R.id.iv_splash)).setImageResource(item.getImageShow());

        ImageView select = helper.getView(R.id.iv_select);
        if (!item.isSelect()) {
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_splash_grey, null));
            select.setImageResource(R.mipmap.select_false_icon);
        } else {
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_splash_green, null));
            select.setImageResource(R.mipmap.select_true_icon);
        }
        // This check runs after the selection branch and overrides its green frame whenever
        // markers are hidden.
        if (isShowSelect()) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.common_conner_splash_grey, null));
        }
    }
}
