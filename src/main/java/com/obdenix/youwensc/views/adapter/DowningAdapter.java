/*
 * Binds an in-progress download row: name, speed with a "k/s" suffix, current and total size, a
 * progress bar and a status icon. The status area and the cancel icon are registered as child
 * clicks for the owning screen to handle.
 */
package com.obdenix.youwensc.views.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.DowningBean;

/**
 * 下载中
 **/
public class DowningAdapter extends BaseQuickAdapter<DowningBean,BaseViewHolder> {

    public DowningAdapter() {
        super(R.layout.item_downing);
    }

    @Override
    protected void convert(BaseViewHolder helper, DowningBean item) {

        helper.setText(R.id.tv_name_item_downing,item.getName());
        helper.setText(R.id.tv_speed_item_downing,item.getSpeed()+"k/s");
        // Shown as current over total, so 3 and 10 read "3/10".
        helper.setText(R.id.tv_count_item_downing,item.getCurrentSize()+"/"+item.getCountSize());
        ((ProgressBar)helper.getView(R.id.progress_item_downing)).setProgress(item.getProgress());
        ImageView iv = helper.getView(R.id.iv_status_item_downing);
        // A status of 0 shows icon_zanting, and any other value shows icon_jixu.
        if (item.getStatus()==0){
            iv.setImageResource(R.mipmap.icon_zanting);
        }else {
            iv.setImageResource(R.mipmap.icon_jixu);
        }

        helper.addOnClickListener(R.id.layout_status_item_downing);
        helper.addOnClickListener(R.id.iv_cancel_item_downing);
    }
}
