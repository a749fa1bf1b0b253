/*
 * Binds recommended apps on the home screen. Each row shows the title, the size in megabytes and a
 * rounded icon. It also sets up a MyInstallButTextView, so the button either installs from the
 * item's URL or opens the installed package. Tapping the info area opens DetailsActivity with the
 * item id.
 */
package com.obdenix.youwensc.views.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.GoodsBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.customviews.MyInstallButTextView;

/**
 * 类描述：首页推荐的应用
 */
public class HomeRecommendAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public HomeRecommendAdapter() {
        super(R.layout.item_tuijian_home);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        // The size gets an M suffix, so 12 becomes 12M.
        helper.setText(R.id.tv_name_item_tuijian_home, item.title).setText(R.id.tv_size_item_tuijian_home, item.size + "M");
        GlideUtil.ShowRoundCornerImg(mContext, "http://appstore.example/" + item.cover, (ImageView)
                helper.getView(R.id.iv_pic_item_tuijian_home), 10);
        MyInstallButTextView textView = helper.getView(R.id.tv_down_item_tuijian_home);
        // The button keeps the item id for its click count and download.
        textView.setId(item.id);
        // There are three cases. An empty package name, or a package that UtilBox.checkPackInfo
        // does not find, shows the install label and gives the button the download URL. A found
        // package shows 打开 and gives the button the package name.
        if (TextUtils.isEmpty(item.packname)) {
            helper.setText(R.id.tv_down_item_tuijian_home, R.string.app_install);
            textView.setDownLoadUrl(item.url);
        } else {
            if (UtilBox.checkPackInfo(mContext, item.packname)) {
                helper.setText(R.id.tv_down_item_tuijian_home, "打开");
                textView.setPackName(item.packname);
            } else {
                helper.setText(R.id.tv_down_item_tuijian_home, R.string.app_install);
                textView.setDownLoadUrl(item.url);
            }
        }
        helper.getView(R.id.layout_info_item_tuijian_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id extra is the only data DetailsActivity receives from this row.
                mContext.startActivity(new Intent(mContext, DetailsActivity.class).putExtra("id", item.id));
            }
        });
    }
}
