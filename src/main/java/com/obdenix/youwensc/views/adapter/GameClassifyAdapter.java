/*
 * Shows game category covers in a list. For each bound row, convert joins the server prefix to the
 * item's cover path and loads the result through GlideUtil with rounded corners.
 */
package com.obdenix.youwensc.views.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.GameClassifyBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;

/**
 * 类描述：游戏分类适配器
 */
public class GameClassifyAdapter extends BaseQuickAdapter<GameClassifyBean.DataBean, BaseViewHolder> {
    public GameClassifyAdapter() {
        super(R.layout.item_game_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameClassifyBean.DataBean item) {
        // The last argument, 10, is passed to GlideUtil as the corner value for the rounded image.
        GlideUtil.ShowRoundCornerImg(mContext, "http://appstore.example/" + item.getCover(), (ImageView) helper.getView(R.id.iv_item_game_classify), 10);
    }
}
