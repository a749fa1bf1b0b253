/*
 * Holds a reply with an int code, a mes string and a list of result entries; each entry reuses
 * every field of TuijianBean.DataBean and adds an item type.
 */
package com.obdenix.youwensc.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class SearchResultBean {
    private int code;
    private String mes;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * getItemType comes from MultiItemEntity, which the adapter library reads to pick a layout per
     * row; itemType is 0 until set.
     */
    public static class DataBean extends TuijianBean.DataBean implements MultiItemEntity {
        private int itemType;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
