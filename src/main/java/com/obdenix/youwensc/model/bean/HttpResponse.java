package com.obdenix.youwensc.model.bean;

/** Retrofit (Gson) envelope {code, mes, data}; code "1" is success. */
public class HttpResponse<T> {
    private String code;
    private String mes;
    private T data;

    public boolean isSuccess() {
        return "1".equals(code);
    }

    public String getCode() {
        return code;
    }

    public T getResult() {
        return data;
    }

    public String getError() {
        return mes;
    }
}
