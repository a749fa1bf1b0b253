/*
 * Holds one reply with a result code and a list of DataBean rows, each made of three strings,
 * phone, addprice and uphoto, which pass through unchanged.
 */
package com.obdenix.youwensc.views.invite;

import java.util.List;

public class SaleBean {
    private int code;
    /**
     * Null when unset rather than empty, and the getter returns this same list object.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String phone;
        private String addprice;
        private String uphoto;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddprice() {
            return addprice;
        }

        public void setAddprice(String addprice) {
            this.addprice = addprice;
        }

        public String getUphoto() {
            return uphoto;
        }

        public void setUphoto(String uphoto) {
            this.uphoto = uphoto;
        }
    }
}
