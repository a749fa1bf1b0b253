/*
 * Fetches a top-data goods list and pages of boutique goods through MyRestSource for one screen.
 * The constructor calls start(), which registers it on the data bus. Both requests pass mFrom, and
 * both handlers return early when an event's from differs, so responses meant for other presenters
 * never reach this view. Code "1" reaches the success callbacks, and other codes send msg to
 * onError.
 */
package com.obdenix.youwensc.views.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.obdenix.youwensc.model.bean.NewBoutiqueBean;
import com.obdenix.youwensc.model.bean.NewRecommendBean;
import com.obdenix.youwensc.model.source.MyRestSource;
import com.obdenix.youwensc.views.iviews.GameFineView;
import com.obdenix.youwensc.views.presenter.base.BasePresenter;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class GameFinePresenter extends BasePresenter {

    private GameFineView mView;
    private MyRestSource mSource;
    private String mFrom;//activity不同页面传递不同标识

    public GameFinePresenter(Activity context, GameFineView view, String from) {
        mContext = context;
        mView = view;
        mFrom = from;
        mSource = new MyRestSource(this);
        start();
    }

    public void getTopData(){
        mSource.getGameTopData(mFrom);//推荐 排行榜
    }

    public void getFashion(int page, int id){
        Map<String, Object> my_map = new HashMap<>();
        my_map.put("page",page);
        my_map.put("goodstype",id);
        mSource.getFashion(my_map,mFrom);

    }

    @Subscribe
    public void resTopData(NewRecommendBean recommendBean){
        if (!TextUtils.equals(mFrom,recommendBean.from)) return;
        if (TextUtils.equals("1",recommendBean.code)){
            mView.onGameTopData(recommendBean.recommendList);
        } else {
            mView.onError(recommendBean.msg);
        }
    }

    @Subscribe
    public void resFashion(NewBoutiqueBean recommendBean){
        if (!TextUtils.equals(mFrom,recommendBean.from)) return;
        if (TextUtils.equals("1",recommendBean.code)){
            mView.onFashionSuccess(recommendBean);
        } else {
            mView.onError(recommendBean.msg);
        }
    }



}
