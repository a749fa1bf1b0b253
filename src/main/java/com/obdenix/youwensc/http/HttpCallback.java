/*
 * Receives a string request's outcome: success with its request code and body, failure, and
 * finish.
 */
package com.obdenix.youwensc.http;

public interface HttpCallback {

    //请求成功
    void onHttpSuccess(int requestCode, String string);

    //请求失败
    void onHttpFail(Throwable e);

    //请求结束
    void onHttpFinish();
}
