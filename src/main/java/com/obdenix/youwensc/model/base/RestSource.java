/*
 * Base for data sources: every instance gets the one Retrofit built at class load for BASE_URL
 * with RxJava2 call adapters and Gson conversion, the bus from BusProvider, and the caller's
 * lifecycle provider for binding requests.
 */
package com.obdenix.youwensc.model.base;

import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.utils.BusProvider;
import com.squareup.otto.Bus;
import com.trello.rxlifecycle2.LifecycleProvider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestSource {

    // Gson: 能读非静态内部类和没有无参构造的 bean
    private static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(HttpURL.BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    protected Retrofit mRetrofit;
    protected Bus mBus;
    protected LifecycleProvider mLifecycleProvider;

    public RestSource(LifecycleProvider lifecycleProvider) {
        mRetrofit = RETROFIT;
        mBus = BusProvider.getDataBusInstance();
        mLifecycleProvider = lifecycleProvider;
    }
}
