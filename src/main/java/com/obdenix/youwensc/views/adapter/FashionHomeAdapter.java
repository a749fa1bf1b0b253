/*
 * Binds a home list row with three parts. The main app shows its size, title, description, rounded
 * logo and an install-or-open button, and tapping its info block opens DetailsActivity. A strip
 * shows up to six apps from the first group in type, each card built from item_scroll with its own
 * button and details tap. The first gg entry, if any, is shown as an ad image. Tapping the ad
 * posts a hit for its id and then opens either its web url in AgentWebActivity or its details
 * page.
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
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.GoodsBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.AgentWebActivity;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.customviews.MyInstallButTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页适配器
 **/
public class FashionHomeAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {

    public FashionHomeAdapter() {
        super(R.layout.item_fashion_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {

        //左大小
        helper.setText(R.id.tv_size_item_fashion_home,item.size+"M");
        //左标题
        helper.setText(R.id.tv_name_item_fashion_home,item.title);
        //左副标题
        helper.setText(R.id.tv_introduce_item_fashion_home,item.desc);

        // Logo drawn with 10 as the corner radius, the same value the strip cards use.
        GlideUtil.ShowRoundCornerImg(mContext,"http://appstore.example/"+item.cover,(ImageView) helper.getView(R.id.iv_logo_item_fashion_home),10);
        MyInstallButTextView btnDown = helper.getView(R.id.iv_status_item_fashion_home);
        // The button's view id is set to the app's id.
        btnDown.setId(item.id);
        // The install label comes from the app_install string resource, while "打开" is a literal.
        // An empty package name always means install; otherwise checkPackInfo picks open with the
        // package name, or install with the url.
        if (TextUtils.isEmpty(item.packname)){
            btnDown.setText(R.string.app_install);
            btnDown.setDownLoadUrl(item.url);
        }else {
            //判断有没有安装
            boolean isInstall = UtilBox.checkPackInfo(mContext,item.packname);
            if (isInstall){
                btnDown.setText("打开");
                btnDown.setPackName(item.packname);
            }else {
                btnDown.setText(R.string.app_install);
                btnDown.setDownLoadUrl(item.url);
            }
        }

        //添加右视图
        LinearLayout layoutScroll = helper.getView(R.id.layout_scroll_item_scroll);
        // Recycled holders would otherwise keep the previous row's cards and add new ones after
        // them.
        layoutScroll.removeAllViews();
        // Only the first group in type feeds the strip; a null or empty type leaves the strip
        // empty after the clear above.
        if (item.type!=null&&item.type.size()>0){
            for (int i = 0;i<item.type.get(0).list.size();i++){
                // At most six cards: a group of 9 apps shows indices 0 to 5.
                if (i>=6){
                    break;
                }
                final GoodsBean listBean = item.type.get(0).list.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_scroll,null);
                //图标
                ImageView iv = view.findViewById(R.id.iv1_item_classify_applicate);
                //标题
                TextView tvTitle = view.findViewById(R.id.tv1_title_item_classify_applicate);
                //大小
                TextView tvSize = view.findViewById(R.id.tv1_size_item_classify_applicate);
                //下载
                MyInstallButTextView btnDown2 = view.findViewById(R.id.tv1_down_item_classify_applicate);
                btnDown2.setId(listBean.id);
                // Same install-or-open rule as the main button, applied to each strip app.
                if (TextUtils.isEmpty(listBean.packname)){
                    btnDown2.setText(R.string.app_install);
                    btnDown2.setDownLoadUrl(listBean.url);
                }else {
                    boolean isInstall = UtilBox.checkPackInfo(mContext,listBean.packname);
                    if (isInstall){
                        btnDown2.setText("打开");
                        btnDown2.setPackName(listBean.packname);
                    }else {
                        btnDown2.setText(R.string.app_install);
                        btnDown2.setDownLoadUrl(listBean.url);
                    }
                }

                //加载图标
                GlideUtil.ShowRoundCornerImg(mContext,"http://appstore.example/"+listBean.cover,iv,10);
                //标题
                tvTitle.setText(listBean.title);
                //大小
                tvSize.setText(listBean.size+"M");

                //详情
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, DetailsActivity.class)
                                .putExtra("id",listBean.id));
                    }
                });

                layoutScroll.addView(view);
            }
        }

        //广告
        if (item.gg!=null&&item.gg.size()>0){
            // true makes the ad image visible and false sets it to GONE. Only the first gg entry
            // is used, with its coverheng image.
            helper.setGone(R.id.iv_pic_item_fashion_home,true);
            GlideUtil.ShowRoundCornerImg(mContext,"http://appstore.example/"+item.gg.get(0).coverheng,(ImageView)helper.getView(R.id.iv_pic_item_fashion_home),10);
        }else {
            helper.setGone(R.id.iv_pic_item_fashion_home,false);
        }

        //详情页面
        helper.getView(R.id.layout1_item_fashion_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("id",item.id);
                mContext.startActivity(intent);
            }
        });

        //广告点击
        helper.getView(R.id.iv_pic_item_fashion_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("id",item.gg.get(0).id);
                params.put("se","ywsc");
                // The hit post and the navigation below are independent: all three callbacks are
                // empty, so the page opens at once and the outcome of the post is never checked.
                HttpModel.postHttp(33, "http://appstore.example/api/goods/addhits", params, mContext,new HttpCallback() {
                    @Override
                    public void onHttpSuccess(int httpCode, String body) {

                    }

                    @Override
                    public void onHttpFail(Throwable ex) {

                    }

                    @Override
                    public void onHttpFinish() {

                    }
                });

                // An empty wurl opens the ad's details page by its id; any other value opens that
                // url in AgentWebActivity.
                if (TextUtils.isEmpty(item.gg.get(0).wurl)){
                    mContext.startActivity(new Intent(mContext, DetailsActivity.class)
                            .putExtra("id",item.gg.get(0).id));
                }else {
                    mContext.startActivity(new Intent(mContext, AgentWebActivity.class)
                            .putExtra("url",item.gg.get(0).wurl));
                }
            }
        });
    }
}
