/*
 * Static helper whose one method builds a span-marked copy of a string; no state is kept.
 */
package com.obdenix.youwensc.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class FindUtil {

    // 把 text 中的关键字(不分大小写)标成 color
    public static CharSequence findSearch(int color, String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String lower = text.toLowerCase();
        String key = keyword.toLowerCase();
        // The search resumes after the end of each match, so matches never overlap. Apple app with
        // APP marks 0-3 and 6-9, and aaaa with aa marks 0-2 and 2-4.
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            builder.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
