/*
 * Serializable wrapper around a public, mutable list of TuijianBean.DataBean items.
 */
package com.obdenix.youwensc.model.bean;

import java.io.Serializable;
import java.util.List;

public  class ACacheDown implements Serializable {

    public ACacheDown() {
    }
    public List<TuijianBean.DataBean> list;

}
