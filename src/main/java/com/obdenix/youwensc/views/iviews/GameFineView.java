/*
 * View callbacks for a screen showing a goods list from the top-data request and pages of boutique
 * goods.
 */
package com.obdenix.youwensc.views.iviews;

import com.obdenix.youwensc.model.bean.GoodsBean;
import com.obdenix.youwensc.model.bean.NewBoutiqueBean;

import java.util.List;

public interface GameFineView extends BaseView {

    void onGameTopData(List<GoodsBean> list);

    void onFashionSuccess(NewBoutiqueBean recommendBean);
}
