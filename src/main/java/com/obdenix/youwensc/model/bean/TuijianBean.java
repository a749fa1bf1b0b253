/*
 * Holds a reply with an int code and a list of DataBean entries, each with an id and the strings
 * title, size, desc, cover, packname and url.
 */
package com.obdenix.youwensc.model.bean;

import java.io.Serializable;
import java.util.List;

public class TuijianBean {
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
     * Being Serializable lets entries travel in Intent extras or be stored with ACache.put(String,
     * Serializable). SearchResultBean.DataBean extends this class, so changing a field here
     * changes search entries too. Changing the field set also alters the default serial version,
     * so an ACache copy written before the change then fails to deserialize and getAsObject
     * returns null.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String size;
        private String desc;
        private String cover;
        private String packname;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPackname() {
            return packname;
        }

        public void setPackname(String packname) {
            this.packname = packname;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
