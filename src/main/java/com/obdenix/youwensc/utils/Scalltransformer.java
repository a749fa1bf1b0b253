/*
 * Scales each page by 1 - abs(position) * 0.15, floored at 0.85: position 0 gives 1, ±0.5 gives
 * 0.925, and ±1 or farther gives 0.85.
 */
package com.obdenix.youwensc.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 两侧的页面缩小，当前页原大
 */
public class Scalltransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
