/*
 * Binds one comment row: a circular avatar, the nickname, a star rating from the comment's score,
 * the posting date and the text.
 */
package com.obdenix.youwensc.views.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.DetailsBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;

/**
 * 评价适配器
 **/
public class EvaluateAdapter extends BaseQuickAdapter<DetailsBean.DataBean.CommentBean,BaseViewHolder> {

    public EvaluateAdapter() {
        super(R.layout.item_evaluate);
    }

    /**
     * create_time is in seconds and is multiplied by 1000L into milliseconds for the "yyyy-MM-dd"
     * date. The long literal keeps the product from overflowing int: 1,700,000,000 s becomes
     * 1,700,000,000,000 ms.
     */
    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.DataBean.CommentBean item) {
        //头像
        GlideUtil.ShowCircleImg(mContext,"http://appstore.example/"+item.getUserphoto(),(ImageView) helper.getView(R.id.iv_head_item_evaluate));
        //用户名
        helper.setText(R.id.tv_name_item_evaluate,item.getUsernicheng());
        //评分
        ((RatingBar) helper.getView(R.id.rating_item_evaluate)).setRating(Float.valueOf(item.getFen()));
        //日期
        helper.setText(R.id.tv_time_item_evaluate, UtilBox.getDataStr(item.getCreate_time()*1000L,"yyyy-MM-dd"));
        //内容
        helper.setText(R.id.tv_content_item_evaluate,item.getContent());
    }
}
