package com.obdenix.youwensc.model.bean;

/** Legacy api/goods/jingpin bean; only the nested type is referenced. */
public class JingpinBean {
    public static class DataBean {
        public static class GoodsBean {
        }
    }
}
