/*
 * Boutique page response that the server returns whole, which MyRestSource then stamps with code
 * "1" and a caller tag before posting it. It holds ad slots in gg, categories in type (each with
 * its own goods list) and a flat goods list. TypeBean and GgBean are inner non-static classes, so
 * creating one with new needs an enclosing NewBoutiqueBean; both give field dumps from toString.
 */
package com.obdenix.youwensc.model.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class NewBoutiqueBean extends BaseBean {
    public List<GgBean> gg; //广告位
    public String from;

    public NewBoutiqueBean(String code, String msg, String from) {
        this.code = code;
        this.msg = msg;
        this.from = from;
    }

    public List<TypeBean> type;
    public List<GoodsBean> goods;

    public class TypeBean {
        public int id;
        public String type_name;
        public List<GoodsBean> list;
        public String cover;

        @NonNull
        @Override
        public String toString() {
            return "TypeBean = " + "type_name :" + type_name + "id :" + id +  "cover :" + cover;
        }
    }

    public class GgBean {
        public String coverheng; //图片
        public int id;
        public String url;
        public String wurl; //跳转地址

        @NonNull
        @Override
        public String toString() {
            return "GgBean = " + "url :" + url + "converheng :" + coverheng +  "id :" + id +  "wurl :" + wurl;
        }
    }
}
