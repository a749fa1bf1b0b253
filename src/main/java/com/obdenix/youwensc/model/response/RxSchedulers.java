/*
 * Supplies one reusable Observable transformer: upstream work is subscribed on the IO scheduler,
 * results are delivered on the Android main thread, and bindToLifecycle ends the stream when the
 * given provider's lifecycle ends.
 */
package com.obdenix.youwensc.model.response;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    // 结果在主线程交给 otto 总线，随 provider 的生命周期结束
    public static <T> ObservableTransformer<T, T> compose(final LifecycleProvider<?> provider) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.<T>bindToLifecycle());
    }
}
