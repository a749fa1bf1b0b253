/*
 * Binds one category row of a list. The left side shows the category name and icon, and its "more"
 * link opens ClassifyActivity with the category's name and id. The right side is a strip of up to
 * six app cards, each inflated from item_scroll. Each card's button is set either to open an
 * installed package or to install from the app's download url. Tapping a card opens
 * DetailsActivity for that app's id.
 */
package com.obdenix.youwensc.views.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.ClassifyApplicateBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.ClassifyActivity;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.customviews.MyInstallButTextView;

/**
 * 分类应用适配器
 **/
public class ClassfiyApplicateAdapter extends BaseQuickAdapter<ClassifyApplicateBean.DataBean, BaseViewHolder> {

    /**
     * Hands the row layout to the base adapter, which inflates it for each new holder; convert
     * then fills it on every bind.
     */
    public ClassfiyApplicateAdapter() {
        super(R.layout.item_classify_applicate);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyApplicateBean.DataBean item) {
        //左标题
        helper.setText(R.id.tv_name_item_classify_applicate,item.getType_name());
        //左图标
        GlideUtil.ShowImage(mContext,"http://appstore.example/"+item.getCover(),(ImageView) helper.getView(R.id.iv_icon_item_classify_applicate));
        //更多
        helper.getView(R.id.tv_more_item_classify_applicate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category name and id go along as the "name" and "id" extras.
                Intent intent = new Intent(mContext, ClassifyActivity.class);
                intent.putExtra("name",item.getType_name());
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });
        //添加右视图
        LinearLayout layoutScroll = helper.getView(R.id.layout_scroll_item_scroll);
        // Holders are recycled, so without this a rebound row would keep the previous category's
        // cards and append the new ones after them.
        layoutScroll.removeAllViews();
        for (int i = 0;i<item.getList().size();i++){
            // Caps the strip at six cards: a list of 10 apps shows indices 0 to 5, while a shorter
            // list shows all of its apps.
            if (i>=6){
                break;
            }
            final ClassifyApplicateBean.DataBean.ListBean listBean = item.getList().get(i);
            // Inflated without a parent; addView at the end of the loop attaches it to the strip.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_scroll,null);
            //图标
            ImageView iv = view.findViewById(R.id.iv1_item_classify_applicate);
            //标题
            TextView tvTitle = view.findViewById(R.id.tv1_title_item_classify_applicate);
            //大小
            TextView tvSize = view.findViewById(R.id.tv1_size_item_classify_applicate);
            //下载
            MyInstallButTextView btnDown = view.findViewById(R.id.tv1_down_item_classify_applicate);


            // The button's view id is set to the app's id.
            btnDown.setId(listBean.getId());
            // With no package name the button is always "安装" with the download url. Otherwise
            // checkPackInfo decides: an installed package gets "打开" and its package name, and a
            // missing one gets "安装" and the url.
            if (TextUtils.isEmpty(listBean.getPackname())){
                btnDown.setText("安装");
                btnDown.setDownLoadUrl(listBean.getUrl());
            }else {
                boolean isInstall = UtilBox.checkPackInfo(mContext,listBean.getPackname());
                if (isInstall){
                    btnDown.setText("打开");
                    btnDown.setPackName(listBean.getPackname());
                }else {
                    btnDown.setText("安装");
                    btnDown.setDownLoadUrl(listBean.getUrl());
                }
            }

            //加载图标
            GlideUtil.ShowRoundCornerImg(mContext,"http://appstore.example/"+listBean.getCover(),iv,10);
            //标题
            tvTitle.setText(listBean.getTitle());
            //大小
            tvSize.setText(listBean.getSize()+"M");
            //详情
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click opens the app's own details by its id, not the category's.
                    mContext.startActivity(new Intent(mContext, DetailsActivity.class)
                    .putExtra("id",listBean.getId()));
                }
            });

            layoutScroll.addView(view);
        }
    }
}
