/*
 * Gives the banner a single page type. onCreateHolder builds a plain ImageView that fills the
 * page, and onBindView loads each item's imageUrl into it through GlideUtil, using the context
 * given at construction. The holder only keeps that ImageView for binding.
 */
package com.prinerel.lifelong.education.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Carousel pages: one full-size image per item, loaded from its imageUrl.
 */
public class ImageAdapter extends BannerAdapter<OucItemBean, ImageAdapter.BannerViewHolder> {
    private Context context;

    public ImageAdapter(Context context, List<OucItemBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Center crop fills the whole page and trims the edges of images whose shape differs from
        // it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, OucItemBean data, int position, int size) {
        GlideUtil.loadImage(context, data.getImageUrl(), holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
