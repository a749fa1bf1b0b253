/*
 * View callbacks for a screen that receives one page of boutique goods.
 */
package com.obdenix.youwensc.views.iviews;

import com.obdenix.youwensc.model.bean.NewBoutiqueBean;

public interface ApplyFineView extends BaseView{

    void onFashionSuccess(NewBoutiqueBean recommendBean);
}
