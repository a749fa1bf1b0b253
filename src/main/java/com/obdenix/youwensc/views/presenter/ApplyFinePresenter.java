/*
 * Requests pages of boutique goods through MyRestSource and receives the results as
 * NewBoutiqueBean events on the data bus. The constructor calls start(), which registers it on
 * that bus. Each request carries this presenter's mFrom tag, and the handler drops events with a
 * different tag, so several presenters on the bus only answer their own requests. Code "1" goes to
 * onFashionSuccess, and any other code passes msg to onError.
 */
package com.obdenix.youwensc.views.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.obdenix.youwensc.model.bean.NewBoutiqueBean;
import com.obdenix.youwensc.model.source.MyRestSource;
import com.obdenix.youwensc.views.iviews.ApplyFineView;
import com.obdenix.youwensc.views.presenter.base.BasePresenter;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class ApplyFinePresenter extends BasePresenter {

    private ApplyFineView mView;
    private MyRestSource mSource;
    private String mFrom;//activity不同页面传递不同标识

    public ApplyFinePresenter(Activity context, ApplyFineView view, String from) {
        mContext = context;
        mView = view;
        mFrom = from;
        mSource = new MyRestSource(this);
        start();
    }

    public void getFashion(int page, int id){
        Map<String, Object> my_map = new HashMap<>();
        my_map.put("page",page);
        my_map.put("goodstype",id);
        mSource.getFashion(my_map,mFrom);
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
