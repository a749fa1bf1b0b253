/*
 * Holds one reply for a list of item types: a result code and a DataBean with a type id, two price
 * strings, an int named bfb and a list of TypesBean entries. Each TypesBean has a select flag
 * beside its id, name and cover strings, so a screen can keep the user's choice on the same
 * objects it shows. Only TypesBean is Serializable, so an entry can travel on its own through Java
 * serialization while the outer beans cannot.
 */
package com.obdenix.youwensc.views.invite;

import java.io.Serializable;
import java.util.List;

public class ProduceListBean {
    private int code;
    /**
     * Null until set, so check it before reading the type list.
     */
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
        private int typeid;
        private String pricenum;
        private String price;
        private int bfb;
        /**
         * Returned as the same list object, so changes a caller makes to the entries, such as
         * flipping select, show up in this bean; null when unset.
         */
        private List<TypesBean> types;

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getPricenum() {
            return pricenum;
        }

        public void setPricenum(String pricenum) {
            this.pricenum = pricenum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getBfb() {
            return bfb;
        }

        public void setBfb(int bfb) {
            this.bfb = bfb;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        /**
         * All its fields are primitives or Strings, so Java serialization of an entry needs no
         * extra work.
         */
        public static class TypesBean implements Serializable {
            private int id;
            private String type_name;
            private String cover;
            private String coverx;
            private String fakecount;
            /**
             * Defaults to false, so every freshly built entry starts unselected. Nothing here
             * keeps the flags mutually exclusive across entries.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCoverx() {
                return coverx;
            }

            public void setCoverx(String coverx) {
                this.coverx = coverx;
            }

            public String getFakecount() {
                return fakecount;
            }

            public void setFakecount(String fakecount) {
                this.fakecount = fakecount;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
