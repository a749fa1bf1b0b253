package com.obdenix.youwensc.views.invite;

/**
 * Reply holder with a result code and a message, filled from reply JSON by fastjson;
 * AddressActivity treats code 1 as success.
 */
public class CommonBean {
    private int code;
    private String mes;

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
}
