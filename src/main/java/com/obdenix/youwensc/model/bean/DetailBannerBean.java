/*
 * Holds a banner reply as an int code and a list of slides, each with url and href strings;
 * GameBannerBean extends it without adding fields, so both replies parse the same way.
 */
package com.obdenix.youwensc.model.bean;

import java.util.List;

public class DetailBannerBean {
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

    public static class DataBean {
        private String url;
        private String href;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
