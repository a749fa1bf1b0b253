/*
 * Keeps only the reply's int code; nothing else is stored.
 */
package com.obdenix.youwensc.model.bean;

public class LoginOutBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
