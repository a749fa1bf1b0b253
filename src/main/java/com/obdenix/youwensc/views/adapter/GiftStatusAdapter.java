/*
 * Binds one row per gift exchange record: name, exchange time, result text, cover image and a
 * status label. Most text comes straight from the record. The time is formatted first, and the
 * status code is mapped to a label.
 */
package com.obdenix.youwensc.views.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.GiftStatusBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;

public class GiftStatusAdapter extends BaseQuickAdapter<GiftStatusBean.DataBean, BaseViewHolder> {
    public GiftStatusAdapter() {
        super(R.layout.item_gift_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftStatusBean.DataBean item) {
        helper.setText(R.id.tv_title_item_gift_status, item.getJifentitle());//礼品名称
        // create_time is read as seconds and multiplied by 1000 to get milliseconds before
        // formatting, so 1500000000 becomes 1500000000000 ms.
        helper.setText(R.id.tv_time_item_gift_status, UtilBox.getDataStr(Long.valueOf(item.getCreate_time()) * 1000, "yyyy.MM.dd HH:mm:ss"));//兑换时间
        helper.setText(R.id.result_item_gift_status, item.getResult());//失败原因
        GlideUtil.ShowImage(mContext, "http://appstore.example/" + item.getJifencover(), (ImageView) helper.getView(R.id.iv_logo_item_gift_status));
        // Codes other than 1, 2 and 3 set no status text, so the view keeps whatever text it last
        // had.
        if (TextUtils.equals(item.getStatus(), "1")) {//1为审核成功
            helper.setText(R.id.tv_status_item_gift_status, "审核成功");
        } else if (TextUtils.equals(item.getStatus(), "2")) {//2为待审核
            helper.setText(R.id.tv_status_item_gift_status, "待审核");
        } else if (TextUtils.equals(item.getStatus(), "3")) {//3为审核失败
            helper.setText(R.id.tv_status_item_gift_status, "未通过");
        }
    }
}
