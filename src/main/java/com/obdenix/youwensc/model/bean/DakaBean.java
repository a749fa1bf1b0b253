/*
 * Code is an int here, while HttpResponse keeps its code as a string; mes carries the reply's
 * message text.
 */
package com.obdenix.youwensc.model.bean;

/** Generic reply: data is a plain string. */
public class DakaBean {
    private int code;
    private String mes;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
