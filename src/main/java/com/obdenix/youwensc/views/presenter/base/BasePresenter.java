/*
 * Gives presenters an RxLifecycle provider and data-bus registration that follow start and stop. A
 * BehaviorSubject holds the latest lifecycle event. start pushes CREATE and registers with the
 * bus; stop clears mContext, pushes DESTROY and unregisters. stop is what ends bus delivery and
 * the lifecycle-bound streams.
 */
package com.obdenix.youwensc.views.presenter.base;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.CheckResult;

import com.obdenix.youwensc.utils.BusProvider;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.annotation.Nonnull;

public class BasePresenter implements LifecycleProvider<ActivityEvent> {
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    protected Activity mContext;

    public void start() {
        // 注册DataBus
        try {
            mLifecycleSubject.onNext(ActivityEvent.CREATE);
            BusProvider.getDataBusInstance().register(this);
        } catch (Exception e) {
            // Failures are caught and logged rather than thrown to the subclass constructor.
            Log.d("LifecycleProvider", e.getMessage());
        }

    }

    public void stop() {
        try {
            mContext = null;
            mLifecycleSubject.onNext(ActivityEvent.DESTROY);
            BusProvider.getDataBusInstance().unregister(this);
        } catch (Exception e) {
            Log.d("LifecycleProvider", e.getMessage());
        }
    }

    @Override
    @Nonnull
    @CheckResult
    public Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events read-only, so callers cannot push lifecycle events into the
        // subject.
        return mLifecycleSubject.hide();
    }

    @Override
    @Nonnull
    @CheckResult
    public <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    @Nonnull
    @CheckResult
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Streams composed after start end when stop emits DESTROY, because this binding maps
        // CREATE to DESTROY.
        return RxLifecycleAndroid.bindActivity(mLifecycleSubject);
    }
}
