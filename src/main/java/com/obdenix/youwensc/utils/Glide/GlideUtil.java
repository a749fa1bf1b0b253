/*
 * Static wrappers over Glide that load a URL or resource into an ImageView in three ways: as is,
 * cropped to a circle, or center-cropped with rounded corners. Each call starts a new request tied
 * to the given context.
 */
package com.obdenix.youwensc.utils.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtil {

    public static void ShowImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void ShowCircleImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void ShowCircleImg(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).circleCrop().into(imageView);
    }

    // radius 单位 dp
    public static void ShowRoundCornerImg(Context context, String url, ImageView imageView, int radius) {
        // Converts dp to px by screen density: radius 8 at density 2.75 gives 22 px, and the cast
        // truncates any fraction.
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
    }
}
