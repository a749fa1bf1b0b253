/*
 * Plain data holder for one goods item with public mutable fields; MyRestSource receives lists of
 * it, and NewBoutiqueBean nests it inside TypeBean.
 */
package com.obdenix.youwensc.model.bean;

import java.util.List;

public class GoodsBean {

    public String cover;
    public String desc;
    public int id;
    public String packname;
    public String title;
    public String version;
    public String size;

    public int goodstype;
    public int status;

    public String url;
    public List<NewBoutiqueBean.TypeBean> type;
    public List<NewBoutiqueBean.GgBean> gg;

}
