// Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which no registry serves: the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Object image;

    /** An image url. */
    public UMImage(Context context, String url) {
        image = url;
    }

    /** A drawable resource id. */
    public UMImage(Context context, int resId) {
        image = resId;
    }
}
