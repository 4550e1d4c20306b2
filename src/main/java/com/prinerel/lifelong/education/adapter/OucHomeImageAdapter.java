/*
 * Loads home-page promo images into rows of fixed size. The target size is computed from the
 * screen width when the row is bound. It is applied to the ImageView only once Glide has decoded
 * the bitmap, which is requested at its original size.
 */
package com.prinerel.lifelong.education.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.List;

public class OucHomeImageAdapter extends BaseQuickAdapter<OucItemBean,BaseViewHolder> {
    public OucHomeImageAdapter(List<OucItemBean> data) {
        super(R.layout.adapter_home_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucItemBean item) {
        LinearLayout llay_content = helper.getView(R.id.llay_content);
        int width_screen = ScreenUtils.getScreenWidth(mContext);
        int allWidth = width_screen - DensityUtil.dp2px(mContext, 30);
        // The image is two fifths of the screen width less 30 dp, with a 150:84 ratio. For
        // example, a 1080 px screen at density 3 gives (1080 − 90) × 2 / 5 = 396 px wide and 396 ×
        // 84 / 150 = 221 px high.
        int width_iv = allWidth * 2 / 5;
        int heigt_iv = width_iv * 84 / 150;
        ImageView iv = helper.getView(R.id.image);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImageUrl())
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(iv) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        int w_bitmap = bitmap.getWidth();//图片的宽
                        int h_bitmap = bitmap.getHeight();//图片的高
                        // The size is set in the ready callback, so until the image arrives the
                        // view keeps whatever size the layout gives it.
                        LinearLayout.LayoutParams isLP = new LinearLayout.LayoutParams(width_iv, heigt_iv);
                        iv.setLayoutParams(isLP);
                        iv.setImageBitmap(bitmap);
                    }
                });
    }
}
