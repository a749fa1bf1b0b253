/*
 * Shows gift pictures from a list of plain strings. Each string goes to GlideUtil as the image
 * address unchanged, with no server prefix added.
 */
package com.obdenix.youwensc.views.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.Glide.GlideUtil;

/**
 * 类描述：礼品图片
 */
public class GiftPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GiftPicsAdapter() {
        super(R.layout.item_gift_pics);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.ShowImage(mContext,item,(ImageView) helper.getView(R.id.iv_item_gift_pics));
    }
}
