/*
 * Shows search results in two layouts, chosen by each item's type. Type 1 is a full card with a
 * highlighted title, size, description, icon and an install or open button. Type 2 shows only a
 * highlighted title. Both use the key set through setKey to highlight matches in the title, and
 * taps open DetailsActivity with the item id.
 */
package com.obdenix.youwensc.views.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.SearchResultBean;
import com.obdenix.youwensc.utils.FindUtil;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.customviews.MyInstallButTextView;

import java.util.List;

/**
 * 类描述：首页搜索结果适配器
 */
public class HomeSearchRusultAdapter extends BaseMultiItemQuickAdapter<SearchResultBean.DataBean, BaseViewHolder> {
    /**
     * The search text passed to FindUtil.findSearch on every bind. It is null until setKey is
     * called.
     */
    private String key;

    /**
     * Only rows bound after this call use the new key. Rows already on screen keep the old
     * highlight until they are bound again.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Type 1 maps to the top card layout and type 2 to the title-only layout.
     * BaseMultiItemQuickAdapter picks the layout from each item's type.
     */
    public HomeSearchRusultAdapter(List<SearchResultBean.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_multi_top_home_search_result);
        addItemType(2, R.layout.item_multi_home_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchResultBean.DataBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // FindUtil.findSearch receives the colour #4DD5AA, the title and the current key,
                // and its result becomes the title text.
                helper.setText(R.id.tv_name_item_multi_top_home_search_result, FindUtil.findSearch(Color.parseColor("#4DD5AA"), item.getTitle(), key));
                helper.setText(R.id.tv_size_item_multi_top_home_search_result, item.getSize() + "M");
                helper.setText(R.id.tv_introduce_item_multi_top_home_search_result, item.getDesc());
                GlideUtil.ShowRoundCornerImg(mContext, "http://appstore.example/" + item.getCover(), (ImageView)
                        helper.getView(R.id.iv_logo_item_multi_top_home_search_result),10);
                // The icon and the info area both open the same details page for this item.
                helper.getView(R.id.iv_logo_item_multi_top_home_search_result).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.layout_info_item_multi_top_home_search_result).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        mContext.startActivity(intent);
                    }
                });
                // The button keeps the item id for its click count and download. An empty package
                // name, or one not installed, offers "安装" with the download URL. An installed
                // package offers "打开".
                MyInstallButTextView textView = helper.getView(R.id.iv_status_item_multi_top_home_search_result);
                textView.setId(item.getId());
                if (TextUtils.isEmpty(item.getPackname())) {
                    textView.setText("安装");
                    textView.setDownLoadUrl(item.getUrl());
                } else {
                    if (UtilBox.checkPackInfo(mContext, item.getPackname())) {
                        textView.setText("打开");
                        textView.setPackName(item.getPackname());
                    } else {
                        textView.setText("安装");
                        textView.setDownLoadUrl(item.getUrl());
                    }
                }
                break;
            // Title-only rows have no icon or button, so the title itself is the tap target.
            case 2:
                helper.setText(R.id.tv_name_item_multi_home_search_result, FindUtil.findSearch(Color.parseColor("#4DD5AA"), item.getTitle(), key));
                helper.getView(R.id.tv_name_item_multi_home_search_result).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            // Any other view type binds nothing.
            default:
                break;
        }
    }
}
