/*
 * View callbacks for a screen fed banner, recommended-goods and boutique-goods results, plus the
 * inherited error callback.
 */
package com.obdenix.youwensc.views.iviews;

import com.obdenix.youwensc.model.bean.GoodsBean;
import com.obdenix.youwensc.model.bean.NewBannerBean;
import com.obdenix.youwensc.model.bean.NewBoutiqueBean;

import java.util.List;

public interface FirstView extends BaseView{

    void onBannerSuccess(List<NewBannerBean.DataBean> bannerBean);

    void onRecommendSuccess(List<GoodsBean> list);

    void onFashionSuccess(NewBoutiqueBean recommendBean);
}
