/*
 * Binds hot recommended apps into the item_down_record row layout. Each row shows the title, the
 * size with an M suffix, and a rounded icon built from the server prefix plus the cover path. Its
 * MyInstallButTextView is set to install from the URL or to open the installed package. The info
 * area opens DetailsActivity with the item id.
 */
package com.obdenix.youwensc.views.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.TuijianBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.customviews.MyInstallButTextView;

/**
 * 类描述：热门推荐适配器
 */
public class HotTuijianAdapter extends BaseQuickAdapter<TuijianBean.DataBean, BaseViewHolder> {
    public HotTuijianAdapter() {
        // ScanRecordAdapter uses this same layout, so both adapters bind the same view ids.
        super(R.layout.item_down_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TuijianBean.DataBean item) {
        helper.setText(R.id.tv_name_item_down_record, item.getTitle()).setText(R.id.tv_size_item_down_record, item.getSize() + "M");
        GlideUtil.ShowRoundCornerImg(mContext, "http://appstore.example/" + item.getCover(), (ImageView) helper.getView(R.id.iv_pic_item_down_record),10);
        MyInstallButTextView textView = helper.getView(R.id.tv_down_item_down_record);
        // The button keeps the item id for its click count and download.
        textView.setId(item.getId());
        // An empty package name and an uninstalled package both give the install label and the
        // URL. Only a package that UtilBox.checkPackInfo finds gives 打开 and the package name.
        if (TextUtils.isEmpty(item.getPackname())) {
            textView.setText(R.string.app_install);
            textView.setDownLoadUrl(item.getUrl());
        } else {
            if (UtilBox.checkPackInfo(mContext, item.getPackname())) {
                textView.setText("打开");
                textView.setPackName(item.getPackname());
            } else {
                textView.setText(R.string.app_install);
                textView.setDownLoadUrl(item.getUrl());
            }
        }
        // The listener is set on every bind and replaces the one from the row's previous item, so
        // a tap uses the item bound last.
        helper.getView(R.id.layout_info_item_down_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
