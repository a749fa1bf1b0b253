/*
 * Unchecked exception that carries a string error code alongside the message, read back through
 * getErrCode.
 */
package com.obdenix.youwensc.utils;

/**
 * 带服务器错误码的异常，BaseObserver 按 getErrCode() 分类
 */
public class ResultException extends RuntimeException {

    private final String errCode;

    public ResultException(String errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
