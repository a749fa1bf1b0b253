/*
 * Binds each recommended-item record to one row of item_tuijian_home: it fills title, size and a
 * rounded cover image, makes the info area open DetailsActivity for that item, and sets up the
 * row's MyInstallButTextView so a later tap either downloads or opens the app. Rows are recycled,
 * so each bind sets the button text it relies on again.
 */
package com.obdenix.youwensc.views.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.DetailsBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.customviews.MyInstallButTextView;

public class TuijianDetailAdapter extends BaseQuickAdapter<DetailsBean.DataBean.GroupsBean, BaseViewHolder> {

    public TuijianDetailAdapter() {
        super(R.layout.item_tuijian_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DetailsBean.DataBean.GroupsBean item) {
        helper.setText(R.id.tv_name_item_tuijian_home, item.getTitle())
                .setText(R.id.tv_size_item_tuijian_home, item.getSize()+"M");

        //设置显示图片
        String url="http://app.example/"+item.getCover();
        GlideUtil.ShowRoundCornerImg(mContext,url,
                (ImageView) helper.getView(R.id.iv_pic_item_tuijian_home),10);

        //查看详情
        helper.getView(R.id.layout_info_item_tuijian_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,DetailsActivity.class);
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });

        //下载
        MyInstallButTextView tvLoad=helper.getView(R.id.tv_down_item_tuijian_home);
        // The overridden setId stores the item id that the button later sends with its hit report
        // and download start.
        tvLoad.setId(item.getId());
        // The button picks its action from its text, so the text set here chooses the action; with
        // no package name only install is offered.
        if (TextUtils.isEmpty(item.getPackname())) {
            tvLoad.setText(R.string.app_install);
            tvLoad.setDownLoadUrl(item.getUrl());
        } else {
            // A package found on the device switches the button to open mode with "打开"; otherwise
            // it falls back to install with the download URL.
            if (UtilBox.checkPackInfo(mContext, item.getPackname())) {
                tvLoad.setText("打开");
                tvLoad.setPackName(item.getPackname());
            } else {
                tvLoad.setText(R.string.app_install);
                tvLoad.setDownLoadUrl(item.getUrl());
            }
        }
    }
}
