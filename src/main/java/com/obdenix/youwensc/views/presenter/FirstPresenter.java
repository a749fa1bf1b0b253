/*
 * Drives a screen with three requests (banners, recommended goods and boutique pages) sent through
 * MyRestSource. Their answers arrive as bus events once start() has registered the presenter. The
 * recommend and boutique requests carry mFrom, and their handlers ignore events with another tag.
 * Each handler treats code "1" as success and otherwise forwards msg to onError.
 */
package com.obdenix.youwensc.views.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.obdenix.youwensc.model.bean.NewBannerBean;
import com.obdenix.youwensc.model.bean.NewBoutiqueBean;
import com.obdenix.youwensc.model.bean.NewRecommendBean;
import com.obdenix.youwensc.model.source.MyRestSource;
import com.obdenix.youwensc.views.iviews.FirstView;
import com.obdenix.youwensc.views.presenter.base.BasePresenter;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class FirstPresenter extends BasePresenter {

    private FirstView mView;
    private MyRestSource mSource;
    private String mFrom;//activity不同页面传递不同标识

    public FirstPresenter(Activity context, FirstView view, String from) {
        mContext = context;
        mView = view;
        mFrom = from;
        mSource = new MyRestSource(this);
        start();
    }

    public void getBanner(){
        // Sends no tag, so resBanner does not filter, and each registered FirstPresenter receives
        // every NewBannerBean.
        mSource.getBanner();
    }

    public void getRecommend(){
        Map<String, Object> my_map = new HashMap<>();
        // Always asks for page 1 with a fixed id; callers cannot choose either value.
        my_map.put("id",31);
        my_map.put("page",1);
        mSource.getRecommend(my_map,mFrom);
    }

    public void getFashion(int page, int id){
        Map<String, Object> my_map = new HashMap<>();
        my_map.put("page",page);
        my_map.put("goodstype",id);
        mSource.getFashion(my_map,mFrom);
    }

    @Subscribe
    public void resBanner(NewBannerBean bannerBean){
        if (TextUtils.equals("1",bannerBean.code)){
            mView.onBannerSuccess(bannerBean.bannerList);
        } else {
            mView.onError(bannerBean.msg);
        }
    }

    @Subscribe
    public void resRecommend(NewRecommendBean recommendBean){
        // TextUtils.equals also returns true when both tags are null, so a null mFrom matches only
        // events whose from is null.
        if (!TextUtils.equals(mFrom,recommendBean.from)) return;
        if (TextUtils.equals("1",recommendBean.code)){
            mView.onRecommendSuccess(recommendBean.recommendList);
        } else {
            mView.onError(recommendBean.msg);
        }
    }

    @Subscribe
    public void resFashion(NewBoutiqueBean recommendBean){
        if (!TextUtils.equals(mFrom,recommendBean.from)) return;
        if (TextUtils.equals("1",recommendBean.code)){
            Log.d("李明","--------------");
            mView.onFashionSuccess(recommendBean);
        } else {
            mView.onError(recommendBean.msg);
        }
    }



}
