/*
 * Binds gift list rows. Each item supplies a title, a number shown after a 积分 label, and a cover
 * path that is joined to the server prefix and loaded by GlideUtil.
 */
package com.obdenix.youwensc.views.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.GiftBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;

public class GiftAdapter extends BaseQuickAdapter<GiftBean.DataBean.ListsBean, BaseViewHolder> {
    public GiftAdapter() {
        super(R.layout.item_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.DataBean.ListsBean item) {
        helper.setText(R.id.tv_title_item_gift, item.getTitle());
        // The text is the label followed by getHits(), so a value of 50 shows as 积分:50.
        helper.setText(R.id.tv_jifen_item_gift, "积分:" + item.getHits());
        GlideUtil.ShowImage(mContext, "http://appstore.example/" + item.getCover(), (ImageView) helper.getView(R.id.iv_item_gift));
    }
}
