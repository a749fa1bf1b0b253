/*
 * Holds one reply whose payload is a list of DataBean records. Each record has an id, display
 * strings, a kan_time string, a group of kd strings and two int fields named really and status.
 * The class only stores values: it neither parses kan_time nor interprets really or status, so any
 * meaning of their values lies with whoever reads them.
 */
package com.obdenix.youwensc.views.invite;

import java.util.List;

public class ProduceSucessBean {
    private int code;
    /**
     * Null when unset rather than empty, so check it before iterating; the getter returns this
     * same list object.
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
        private int id;
        private String name;
        private String cover;
        /**
         * Kept as a string, so it is shown as given and needs parsing for any arithmetic.
         */
        private String price;
        private String kan_time;
        private String kdname;
        private String kdphone;
        private String kdaddress;
        private String kdcompany;
        private String kdorderid;
        /**
         * Both ints default to 0 when unset, so a 0 here cannot be told apart from a missing
         * value.
         */
        private int really;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getKan_time() {
            return kan_time;
        }

        public void setKan_time(String kan_time) {
            this.kan_time = kan_time;
        }

        public String getKdname() {
            return kdname;
        }

        public void setKdname(String kdname) {
            this.kdname = kdname;
        }

        public String getKdphone() {
            return kdphone;
        }

        public void setKdphone(String kdphone) {
            this.kdphone = kdphone;
        }

        public String getKdaddress() {
            return kdaddress;
        }

        public void setKdaddress(String kdaddress) {
            this.kdaddress = kdaddress;
        }

        public String getKdcompany() {
            return kdcompany;
        }

        public void setKdcompany(String kdcompany) {
            this.kdcompany = kdcompany;
        }

        public String getKdorderid() {
            return kdorderid;
        }

        public void setKdorderid(String kdorderid) {
            this.kdorderid = kdorderid;
        }

        public int getReally() {
            return really;
        }

        public void setReally(int really) {
            this.really = really;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
