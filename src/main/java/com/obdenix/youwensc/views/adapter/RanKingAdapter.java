/*
 * Binds ranking list rows: app size, name, description, rounded icon, and a rank number derived
 * from the adapter position. When the item carries an ad list, the image of its first entry is
 * shown. Tapping that image posts a hit to the server, then opens either a web page or a details
 * page. The icon and the info area open DetailsActivity for the app, and the MyInstallButTextView
 * offers install or open.
 */
package com.obdenix.youwensc.views.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.RankingBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.AgentWebActivity;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.customviews.MyInstallButTextView;

import java.util.HashMap;
import java.util.Map;

public class RanKingAdapter extends BaseQuickAdapter<RankingBean.DataBean.GoodsBean, BaseViewHolder> {
    public RanKingAdapter() {
        super(R.layout.item_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankingBean.DataBean.GoodsBean item) {
        helper.setText(R.id.tv_size_item_ranking, item.getSize() + "M");//应用大小
        helper.setText(R.id.tv_name_item_ranking, item.getTitle());//应用名称
        helper.setText(R.id.tv_introduce_item_ranking, item.getDesc());//应用介绍
        GlideUtil.ShowRoundCornerImg(mContext, "http://appstore.example/" + item.getCover(), (ImageView) helper.getView(R.id.iv_logo_item_ranking),10);//应用Logo
        // The rank is the adapter position plus 3, so position 0 shows 3 and position 4 shows 7.
        helper.setText(R.id.tv_num_item_ranking, (helper.getAdapterPosition() + 3) + "");//应用排名
        // Only the first entry of gg is used. A null or empty list hides the ad image as GONE, so
        // it takes no space.
        if (item.getGg() != null && item.getGg().size() > 0) {
            helper.setGone(R.id.iv_pic_item_ranking, true);
            GlideUtil.ShowRoundCornerImg(mContext, "http://appstore.example/" + item.getGg().get(0).getCoverheng(), (ImageView) helper.getView(R.id.iv_pic_item_ranking),10);//广告图片
        } else {//没有广告
            helper.setGone(R.id.iv_pic_item_ranking, false);
        }
        //全部应用详情
        helper.getView(R.id.layout_info_item_ranking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
        //全部应用详情
        helper.getView(R.id.iv_logo_item_ranking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
        // The button keeps the item id for its click count and download. An empty package name,
        // or one not installed, gives an install button with the URL. An installed package gives
        // "打开".
        MyInstallButTextView textView = helper.getView(R.id.iv_status_item_ranking);
        // The install and open labels here are set through the holder by view id rather than on
        // the button directly.
        textView.setId(item.getId());
        if (TextUtils.isEmpty(item.getPackname())) {
            helper.setText(R.id.iv_status_item_ranking, "安装");
            textView.setDownLoadUrl(item.getUrl());
        } else {
            if (UtilBox.checkPackInfo(mContext, item.getPackname())) {
                helper.setText(R.id.iv_status_item_ranking, "打开");
                textView.setPackName(item.getPackname());
            } else {
                helper.setText(R.id.iv_status_item_ranking, R.string.app_install);
                textView.setDownLoadUrl(item.getUrl());
            }
        }
        //广告应用详情
        helper.getView(R.id.iv_pic_item_ranking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", item.getGg().get(0).getId());
                map.put("se", "ywsc");
                // The hit is posted with the ad id and the fixed se value. All three callbacks are
                // empty, so the result is ignored and the navigation below runs without waiting
                // for the request.
                HttpModel.postHttp(33, "http://appstore.example/api/goods/addhits", map, mContext, new HttpCallback() {
                    @Override
                    public void onHttpFail(Throwable e) {

                    }

                    @Override
                    public void onHttpSuccess(int code, String response) {

                    }

                    @Override
                    public void onHttpFinish() {

                    }
                });
                // An ad with no web address opens DetailsActivity with the ad id. Otherwise
                // AgentWebActivity loads the ad's address.
                if (TextUtils.isEmpty(item.getGg().get(0).getWurl())) {
                    mContext.startActivity(new Intent(mContext, DetailsActivity.class).putExtra("id", item.getGg().get(0).getId()));
                } else {
                    mContext.startActivity(new Intent(mContext, AgentWebActivity.class).putExtra("url", item.getGg().get(0).getWurl()));
                }
            }
        });
    }
}
