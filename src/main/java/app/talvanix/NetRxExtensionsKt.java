package app.talvanix;

import com.alvetro.base.network.bean.BaseNetResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class NetRxExtensionsKt {
    public static final <T> Observable<T> transform(Observable<BaseNetResp<T>> observable, boolean useDefault, T defaultValue) {
        // Subscribes on the scheduler returned by l.c.g0.a.b() and delivers results on the Android
        // main thread.
        Observable result = observable.compose(new NetTransformer<>(useDefault, defaultValue)).subscribeOn(l.c.g0.a.b()).observeOn(AndroidSchedulers.mainThread());
        return result;
    }
}
