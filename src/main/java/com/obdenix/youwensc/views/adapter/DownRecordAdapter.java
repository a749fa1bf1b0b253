/*
 * Binds a download record row with its name and size in "M". The button reads "更新" on the
 * bg_btn_enble background when the record has an update, and otherwise "打开" on bg_btn_unup.
 */
package com.obdenix.youwensc.views.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.DownRecordBean;

/**
 * 下载记录
 **/
public class DownRecordAdapter extends BaseQuickAdapter<DownRecordBean,BaseViewHolder> {

    public DownRecordAdapter() {
        super(R.layout.item_down_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownRecordBean item) {
        helper.setText(R.id.tv_name_item_down_record,item.getName())
                .setText(R.id.tv_size_item_down_record,item.getSize()+"M");

        if (item.isUpdate()){
            helper.setText(R.id.tv_down_item_down_record,"更新");
            helper.setBackgroundRes(R.id.tv_down_item_down_record,R.drawable.bg_btn_enble);
        }else {
            helper.setText(R.id.tv_down_item_down_record,"打开");
            helper.setBackgroundRes(R.id.tv_down_item_down_record,R.drawable.bg_btn_unup);
        }

        // Registers the icon and the button as child clicks, so the owning screen's item-child
        // click listener can tell them apart by view id.
        helper.addOnClickListener(R.id.iv_pic_item_down_record);//图标
        helper.addOnClickListener(R.id.tv_down_item_down_record);//打开
    }
}
