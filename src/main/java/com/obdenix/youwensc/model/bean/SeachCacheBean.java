/*
 * Serializable holder for a public, mutable list of search history strings.
 */
package com.obdenix.youwensc.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索历史记录
 */
public  class SeachCacheBean implements Serializable {
    public SeachCacheBean() {
    }
    public List<String> list;
}
