/*
 * Runs a seconds-based countdown with RxJava, reporting remaining time to a ProgressListener on
 * the Android main thread. Restarting cancels the previous run through the stored Disposable, and
 * destroy cancels it and unregisters on ON_DESTROY once the helper has been added as an observer.
 */
package com.alvetro.base.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.context2.ProgressListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class CountDownHelper implements LifecycleObserver {
    public Lifecycle lifecycle;
    public Disposable disposable;

    public CountDownHelper() {
    }

    public CountDownHelper(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * 开始倒计时
     * @param totalTime 倒计时总时间（秒）
     * @param step 计时步长（秒）
     *
     */
    public final void startCountDownWithStep(final long totalTime, final long step, final ProgressListener listener) {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        // A non-positive totalTime starts nothing, so the listener is never called.
        if (totalTime > 0) {
            // A non-positive step is treated as 1. Interval emits 0,1,2… with the first value at
            // once; for totalTime 10 and step 3 it takes 10/3+1=4 values, maps them to 3,2,1,0,
            // and TickSubscriber scales these to 9,6,3,0 seconds before completing.
            Observable.interval(0, step > 0 ? step : 1, TimeUnit.SECONDS)
                    .take(totalTime / (step > 0 ? step : 1) + 1)
                    .map(it -> remainingCount(totalTime, step > 0 ? step : 1, it))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> storeDisposable(CountDownHelper.this, disposable))
                    .subscribe(new TickSubscriber(listener, step > 0 ? step : 1));
        }
    }


    public final void startCountDown(long totalTime, ProgressListener listener) {
        this.startCountDownWithStep(totalTime, 1, listener);
    }

    /**
     * Called with the total time, the step and the tick index; returns total divided by step minus
     * the index.
     */
    public static final Long remainingCount(long startTime, long totalTime, Long bef) {
        return startTime / totalTime - bef;
    }

    public static final void storeDisposable(CountDownHelper helper, Disposable disposable) {
        helper.disposable = disposable;
    }

}
