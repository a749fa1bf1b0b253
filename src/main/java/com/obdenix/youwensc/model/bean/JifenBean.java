/*
 * Holds a reply listing entries, each with status, title, create_time and fen.
 */
package com.obdenix.youwensc.model.bean;

import java.util.List;

public class JifenBean {
    private int code;
    /**
     * null when the reply has no data.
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

    /**
     * Static, so each entry can be built without a JifenBean.
     */
    public static class DataBean {
        /**
         * status and fen are strings, so any comparison on them is on text.
         */
        private String status;
        private String title;
        /**
         * A long, unlike the string create_time in GiftStatusBean; 0 when absent.
         */
        private long create_time;
        private String fen;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getFen() {
            return fen;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }
    }
}
