/*
 * Renders each prize record row. Text fields are filled first and the address and express views
 * are reset to a default. The status code then chooses the status label, which views show and
 * which click actions exist: status 2 opens AddressActivity with the record id, and status 5 lets
 * the number be copied. The really flag picks a tracking-number or redemption-code label and, for
 * statuses 3 and 5, decides whether the address block and express company show.
 */
package com.obdenix.youwensc.views.invite;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.Glide.GlideUtil;

public class ProduceSucessAdapter extends BaseQuickAdapter<ProduceSucessBean.DataBean, BaseViewHolder> {
    public ProduceSucessAdapter() {
        // item_produce_success is inflated for every row.
        super(R.layout.item_produce_success);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceSucessBean.DataBean item) {
        // Cover paths are relative and are shown with a corner radius of 10.
        GlideUtil.ShowRoundCornerImg(mContext, "http://app.example/" + item.getCover(), ((ImageView) helper.getView(R.id.iv_item_produce_success)), 10);
        // For example really=1 labels the getKdorderid value as an express tracking number; any
        // other value labels the same text as a redemption code.
        helper.setText(R.id.tv_time_item_produce_sucess, "日期：" + item.getKan_time())
                .setText(R.id.tv_name_item_produce_success, item.getName())
                .setText(R.id.tv_price_item_produce_success, "￥" + item.getPrice())
                .setText(R.id.tv_nickname_item_produce_success, "收件人：" + item.getKdname())
                .setText(R.id.tv_phone_item_produce_success, "手机号码：" + item.getKdphone())
                .setText(R.id.tv_address_item_produce_success, "收货地址：" + item.getKdaddress())
                .setText(R.id.tv_kd_item_produce_success, "快递公司：" + item.getKdcompany())
                .setText(R.id.tv2_item_produce_success, item.getReally() == 1 ? "快递单号：" : "兑换码:")
                .setText(R.id.tv_kddh_item_produce_success, item.getKdorderid());
        // A recycled row may have shown another status: start from the layout's address and express views.
        helper.setGone(R.id.layout_address_item_produce_success, true)
                .setGone(R.id.tv_kd_item_produce_success, true)
                .setGone(R.id.layout_kd_item_produce_success, false);
        // setVisible(false) hides a view but keeps its space, while setGone(false) removes it.
        // Status 0 (expired) also drops the date row. Codes such as 1, or any other unlisted
        // value, get only the defaults above.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_status_item_produce_success, "已过期");
            helper.setVisible(R.id.tv_address_item_produce_sucess, false);
            helper.setGone(R.id.tv_time_item_produce_sucess,false);
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status_item_produce_success, "待完善");
            helper.setVisible(R.id.tv_address_item_produce_sucess, true);
            helper.setGone(R.id.tv_time_item_produce_sucess,true);
            // A new listener is set on each bind, so the click uses this row's record id rather
            // than one from a recycled row.
            helper.getView(R.id.tv_address_item_produce_sucess).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext,AddressActivity.class).putExtra("id",item.getId()));
                }
            });
        }else if (item.getStatus() == 3){
            helper.setText(R.id.tv_status_item_produce_success, "待审核");
            helper.setVisible(R.id.tv_address_item_produce_sucess, false);
            // For example really=1 shows the address block, and any other value removes it.
            helper.setGone(R.id.layout_address_item_produce_success,item.getReally() ==  1 );
            helper.setGone(R.id.tv_time_item_produce_sucess,true);
        } else if (item.getStatus() == 4){
            helper.setText(R.id.tv_status_item_produce_success, "未通过");
            helper.setVisible(R.id.tv_address_item_produce_sucess, false);
            // Rejected records always remove the address block, whatever really holds.
            helper.setGone(R.id.layout_address_item_produce_success, false);
            helper.setGone(R.id.tv_time_item_produce_sucess,true);
        } else if (item.getStatus() == 5){
            helper.setText(R.id.tv_status_item_produce_success, "已审核");
            helper.setVisible(R.id.tv_address_item_produce_sucess, false);
            helper.setGone(R.id.layout_address_item_produce_success,item.getReally() ==  1);
            // Status 5 is the only case that shows the express number block with its copy action;
            // the express company line shows only when really is 1.
            helper.setVisible(R.id.layout_kd_item_produce_success, true);
            helper.setGone(R.id.tv_time_item_produce_sucess,true);
            helper.setGone(R.id.tv_kd_item_produce_success,item.getReally() ==  1);
            helper.getView(R.id.tv_copy_item_produce_success).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copy reads the number from the row's text view at click time.
                    CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(mContext, (TextView) helper.getView(R.id.tv_kddh_item_produce_success));
                    copyButtonLibrary.init();
                    ToastUtils.show("已复制");
                }
            });
        }
    }
}
