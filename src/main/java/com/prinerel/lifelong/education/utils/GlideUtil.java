/*
 * Loads an image URL into an ImageView through Glide in one of three styles: unchanged,
 * centre-cropped to fill the view, or cut to a circle with the default user icon shown until the
 * image arrives.
 */
package com.prinerel.lifelong.education.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinerel.lifelong.education.R;

public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageFit(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.user_default_icon).into(imageView);
    }
}
