/*
 * Turns countdown tick values into seconds and forwards them to an optional ProgressListener,
 * signalling completion when the stream ends.
 */
package com.alvetro.base.util;

import app.context2.ProgressListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class TickSubscriber implements Observer<Object> {
    public final ProgressListener listener;
    public final long step;

    public TickSubscriber(ProgressListener listener, long step) {
        this.listener = listener;
        this.step = step;
    }

    public void onTick(long tick) {
        // Scales the remaining step count back to seconds, e.g. 3 steps of 3 seconds report 9.
        final long cur = tick * this.step;

        final ProgressListener listener = this.listener;
        if (listener != null) {
            listener.onProgress(cur);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object t) {
        this.onTick(((Number) t).longValue());
    }

    // 错误被忽略
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        final ProgressListener listener = this.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
