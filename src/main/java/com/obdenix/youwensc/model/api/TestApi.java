/*
 * Declares Retrofit endpoints; each method POSTs the map as form fields to a path relative to
 * Retrofit's base URL and returns an RxJava Observable of a parsed HttpResponse wrapper.
 */
package com.obdenix.youwensc.model.api;

import com.obdenix.youwensc.model.bean.GoodsBean;
import com.obdenix.youwensc.model.bean.HttpResponse;
import com.obdenix.youwensc.model.bean.NewBannerBean;
import com.obdenix.youwensc.model.bean.NewBoutiqueBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * With Retrofit's RxJava adapter, nothing is sent until the returned Observable is subscribed.
 */
public interface TestApi {

    /** 推荐二级栏目*/
    @FormUrlEncoded
    @POST("api/goods/goodslist")
    Observable<HttpResponse<List<GoodsBean>>> getRecommend(@FieldMap Map<String, Object> params);


    /** 精品页*/
    @FormUrlEncoded
    @POST("api/goods/jingpin")
    Observable<HttpResponse<NewBoutiqueBean>> getFashion(@FieldMap Map<String, Object> params);

    /** 获取banner资源*/
    @FormUrlEncoded
    @POST("api/goods/banner")
    Observable<HttpResponse<List<NewBannerBean.DataBean>>> getBanner(@FieldMap Map<String, Object> params);

    /** 获取游戏排行*/
    @FormUrlEncoded
    @POST("api/goods/top")
    Observable<HttpResponse<List<GoodsBean>>> getGameTopData(@FieldMap Map<String, Object> params);

}
