/*
 * Holds a reply with an int code and a list of entries, each carrying a single val string; unlike
 * the sibling reply classes it has no mes field.
 */
package com.obdenix.youwensc.model.bean;

import java.util.List;

public class SearchTuijianBean {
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
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
