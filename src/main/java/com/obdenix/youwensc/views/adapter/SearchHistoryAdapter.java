/*
 * Shows search history entries as text chips. Each string is set on the chip, and the chip is
 * registered as a child click target for the owner's item child click listener.
 */
package com.obdenix.youwensc.views.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obdenix.youwensc.R;

/**
 * 类描述：搜索历史
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.item_search_tuijian);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name_item_search_tuijian, item);
        TextView textView = helper.getView(R.id.tv_name_item_search_tuijian);
        helper.addOnClickListener(R.id.tv_name_item_search_tuijian);
        // The cast runs only when the list uses FlexboxLayoutManager. A flex grow of 1 lets chips
        // stretch to share the free space on their line.
        if (textView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) textView.getLayoutParams();
            layoutParams.setFlexGrow(1.0f);
        }
    }
}
