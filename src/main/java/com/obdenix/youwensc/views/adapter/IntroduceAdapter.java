/*
 * Shows the pictures of an app's introduction. Each item is an image address string passed to
 * GlideUtil unchanged.
 */
package com.obdenix.youwensc.views.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.Glide.GlideUtil;

/**
 * 类描述：应用介绍条目
 */
public class IntroduceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public IntroduceAdapter() {
        super(R.layout.item_introduce_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.ShowImage(mContext,item,(ImageView) helper.getView(R.id.iv_item_introduce));
    }
}
