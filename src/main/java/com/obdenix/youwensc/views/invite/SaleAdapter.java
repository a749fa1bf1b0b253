/*
 * Shows helpers who cut the price, each with a masked phone number, the amount cut and a circular
 * avatar.
 */
package com.obdenix.youwensc.views.invite;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.Glide.GlideUtil;

public class SaleAdapter extends BaseQuickAdapter<SaleBean.DataBean, BaseViewHolder> {
    public SaleAdapter() {
        super(R.layout.item_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleBean.DataBean item) {
        String phone = item.getPhone();
        // Masks the middle four digits of each 11-digit run, so 13812345678 becomes 138****5678;
        // shorter numbers pass unchanged, and a null phone throws.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        helper.setText(R.id.tv_name_item_sale,phone);
        helper.setText(R.id.tv_price_item_sale,"帮砍"+ item.getAddprice()+ "元");
        GlideUtil.ShowCircleImg(mContext,"http://app.example/"+ item.getUphoto(),helper.getView(R.id.iv_head_item_sale));
    }
}
