// Stand-in for OkGo 3's StringCallback (com.lzy.okgo.callback), which no registry serves: the members this app calls, on OkHttp 3.14.9.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    /** The body decoded as a String (charset from Content-Type, UTF-8 by default). */
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() != null ? response.body().string() : null;
    }
}
