package com.obdenix.youwensc.model.bean;

import java.io.Serializable;

/**
 *base  bean
 */
public class BaseBean implements Serializable {

    /*code!=1 没有数据*/
    public String code;

    /**
     * Left null on the success beans built in MyRestSource; holds the failure text otherwise.
     */
    public String msg;

}
