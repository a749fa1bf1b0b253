/*
 * Binds scan record rows into the item_down_record layout with a name, a size, and a download
 * button that always reads 下载 on the enabled background, whatever the item.
 */
package com.obdenix.youwensc.views.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.DownRecordBean;

/**
 * 类描述：扫描记录适配器
 */
public class ScanRecordAdapter extends BaseQuickAdapter<DownRecordBean, BaseViewHolder> {
    public ScanRecordAdapter() {
        super(R.layout.item_down_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownRecordBean item) {
        helper.setText(R.id.tv_name_item_down_record, item.getName()).setText(R.id.tv_size_item_down_record, item.getSize() + "M");
        helper.setText(R.id.tv_down_item_down_record, "下载");
        helper.setBackgroundRes(R.id.tv_down_item_down_record, R.drawable.bg_btn_enble);
        // The info area and the button are registered as child click targets, so their taps reach
        // the item child click listener that the owner sets on this adapter.
        helper.addOnClickListener(R.id.layout_info_item_down_record);
        helper.addOnClickListener(R.id.tv_down_item_down_record);
    }
}
