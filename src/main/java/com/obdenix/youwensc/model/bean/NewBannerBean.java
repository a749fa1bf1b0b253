/*
 * Bus event for banners; bannerList is set only on success, when code is "1".
 */
package com.obdenix.youwensc.model.bean;

import java.util.List;

public class NewBannerBean extends BaseBean {

    public List<DataBean> bannerList;

    public class DataBean {
        public String coverheng; //图片
        public int id;
        public String url;
        public String wurl; //跳转地址
    }

}
