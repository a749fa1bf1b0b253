/*
 * Binds points history rows: a title, a formatted time, and a signed point amount whose colour
 * depends on whether points were gained or spent.
 */
package com.obdenix.youwensc.views.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.JifenBean;
import com.obdenix.youwensc.utils.UtilBox;

public class JifenDetailsAdapter extends BaseQuickAdapter<JifenBean.DataBean, BaseViewHolder> {
    public JifenDetailsAdapter() {
        super(R.layout.item_jifen_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifenBean.DataBean item) {
        // This stays empty for statuses other than 1 and 2, so the amount then has no sign and its
        // colour is not set here.
        String jia = "";
        if (TextUtils.equals(item.getStatus(), "1")) {//1为获取积分
            helper.setTextColor(R.id.tv_jifen_item_gift_details, mContext.getResources().getColor(R.color.colorTv));
            jia = "+";
        } else if (TextUtils.equals(item.getStatus(), "2")) {//2为使用积分
            helper.setTextColor(R.id.tv_jifen_item_gift_details, mContext.getResources().getColor(R.color.colorBack));
            jia = "-";
        }
        // Status 1 with fen 20 shows +20. create_time is multiplied by 1000 to turn seconds into
        // milliseconds for formatting.
        helper.setText(R.id.tv_title_item_gift_details, item.getTitle()).setText(R.id.tv_time_item_gift_details, UtilBox.
                getDataStr(item.getCreate_time() * 1000, "yyyy.MM.dd HH:mm:ss")).setText(R.id.tv_jifen_item_gift_details, jia + item.getFen());
    }
}
