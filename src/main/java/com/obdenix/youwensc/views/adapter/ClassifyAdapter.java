/*
 * Binds one app row with its size, title, description and rounded logo, plus a button that opens
 * the app if its package is installed and otherwise installs it from the app's url. Tapping either
 * the info block or the logo opens DetailsActivity with the app's id.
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
 * 分类适配器
 **/
public class ClassifyAdapter extends BaseQuickAdapter<TuijianBean.DataBean,BaseViewHolder> {

    public ClassifyAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TuijianBean.DataBean item) {
        // Size gets an "M" suffix, so 12.5 shows as "12.5M".
        helper.setText(R.id.tv_size_item_classify,item.getSize()+"M");
        helper.setText(R.id.tv_name_item_classify,item.getTitle());
        helper.setText(R.id.tv_introduce_item_classify,item.getDesc());

        GlideUtil.ShowRoundCornerImg(mContext,"http://appstore.example/"+item.getCover(),(ImageView) helper.getView(R.id.iv_logo_item_classify),10);
        MyInstallButTextView btnDown = helper.getView(R.id.iv_status_item_classify);
        // The button's view id is set to the app's id.
        btnDown.setId(item.getId());
        // An empty package name always gives an install button with the url; only a named package
        // is checked, and only when installed does the button switch to "打开" with that package
        // name.
        if (TextUtils.isEmpty(item.getPackname())){
            btnDown.setText("安装");
            btnDown.setDownLoadUrl(item.getUrl());
        }else {
            //判断有没有安装
            boolean isInstall = UtilBox.checkPackInfo(mContext,item.getPackname());
            if (isInstall){
                btnDown.setText("打开");
                btnDown.setPackName(item.getPackname());
            }else {
                btnDown.setText("安装");
                btnDown.setDownLoadUrl(item.getUrl());
            }
        }

        //详情页面
        helper.getView(R.id.layout_info_item_classify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });
        // The logo gets the same details action as the info block, so both areas lead to one page.
        helper.getView(R.id.iv_logo_item_classify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
