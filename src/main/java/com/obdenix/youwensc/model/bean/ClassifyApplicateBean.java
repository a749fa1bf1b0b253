/*
 * Holds a category reply: an int code and a list of categories, each with id, type_name, cover and
 * its own list of entries.
 */
package com.obdenix.youwensc.model.bean;

import java.util.List;

public class ClassifyApplicateBean {
    private int code;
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
     * Static, so the parser can create it without an enclosing instance; id stays 0 when the reply
     * omits it.
     */
    public static class DataBean {
        private int id;
        private String type_name;
        private String cover;
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Adds nothing to TuijianBean.DataBean, so each entry parses with exactly the same fields
         * as that type.
         */
        public static class ListBean extends TuijianBean.DataBean {
        }
    }
}
