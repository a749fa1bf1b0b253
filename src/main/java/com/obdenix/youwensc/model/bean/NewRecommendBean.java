/*
 * Goods-list bus event whose from field names the requesting caller.
 */
package com.obdenix.youwensc.model.bean;

import java.util.List;

public class NewRecommendBean extends BaseBean {

    public List<GoodsBean> recommendList;
    public String from;

}
