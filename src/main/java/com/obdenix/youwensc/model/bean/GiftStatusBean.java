/*
 * Holds a reply listing records, each with jifentitle, jifencover, create_time, result and status,
 * all kept as strings.
 */
package com.obdenix.youwensc.model.bean;

import java.util.List;

public class GiftStatusBean {
    private int code;
    /**
     * null when the reply has no data; otherwise kept in reply order.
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
        private String jifentitle;
        private String jifencover;
        /**
         * create_time is a string here, unlike the long create_time in JifenBean and DetailsBean,
         * so it cannot be compared as a number without parsing.
         */
        private String create_time;
        private String result;
        /**
         * status is text, so checks compare strings, not ints.
         */
        private String status;

        public String getJifentitle() {
            return jifentitle;
        }

        public void setJifentitle(String jifentitle) {
            this.jifentitle = jifentitle;
        }

        public String getJifencover() {
            return jifencover;
        }

        public void setJifencover(String jifencover) {
            this.jifencover = jifencover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
