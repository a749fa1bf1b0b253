/*
 * Holds a reply whose data has two lists: goods, where each entry is a TuijianBean.DataBean with
 * its own gg list, and a top-level gg list. GgBean entries carry id, coverheng and wurl, so the
 * same gg shape appears once for the whole reply and again inside each goods entry.
 */
package com.obdenix.youwensc.model.bean;

import java.util.List;

public class RankingBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<GoodsBean> goods;
        /**
         * Separate from any goods entry's gg; either can be null when the reply omits it.
         */
        private List<GgBean> gg;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<GgBean> getGg() {
            return gg;
        }

        public void setGg(List<GgBean> gg) {
            this.gg = gg;
        }

        /**
         * Adds only gg to the TuijianBean.DataBean fields.
         */
        public static class GoodsBean extends TuijianBean.DataBean {
            private List<GgBean> gg;

            public List<GgBean> getGg() {
                return gg;
            }

            public void setGg(List<GgBean> gg) {
                this.gg = gg;
            }
        }

        public static class GgBean {
            /**
             * Stays 0 when the reply omits id.
             */
            private int id;
            private String coverheng;
            private String wurl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCoverheng() {
                return coverheng;
            }

            public void setCoverheng(String coverheng) {
                this.coverheng = coverheng;
            }

            public String getWurl() {
                return wurl;
            }

            public void setWurl(String wurl) {
                this.wurl = wurl;
            }
        }
    }
}
