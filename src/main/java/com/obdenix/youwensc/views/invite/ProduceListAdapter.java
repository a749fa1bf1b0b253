/*
 * Binds each gift type to one grid cell. It shows the cover with 5-radius rounded corners, the
 * type name, and a count line built from getFakecount.
 */
package com.obdenix.youwensc.views.invite;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.Glide.GlideUtil;

public class ProduceListAdapter extends BaseQuickAdapter<ProduceListBean.DataBean.TypesBean, BaseViewHolder> {


    public ProduceListAdapter() {
        super(R.layout.item_produce_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceListBean.DataBean.TypesBean item) {
        // The cover value is a path that is appended to the fixed host before loading.
        GlideUtil.ShowRoundCornerImg(mContext,"http://shop.example/" + item.getCover(),
                (ImageView) helper.getView(R.id.iv_item_produce_list),5);
        helper.setText(R.id.tv_title_item_produce_list,item.getType_name())
                .setText(R.id.tv_num_item_produce_list,"已送出" + item.getFakecount() + "件");
    }
}
