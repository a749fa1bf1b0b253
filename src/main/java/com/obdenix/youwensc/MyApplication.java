/*
 * At startup keeps the Application as the static context that getContext returns, then initializes
 * the toast and OkGo libraries with it.
 */
package com.obdenix.youwensc;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;

public class MyApplication extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        ToastUtils.init(this);
        OkGo.getInstance().init(this);
    }
}
