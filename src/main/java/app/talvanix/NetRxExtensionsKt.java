package app.talvanix;

import com.alvetro.base.network.bean.BaseNetResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NetRxExtensionsKt {
    public static final <T> Observable<T> transform(Observable<BaseNetResp<T>> observable, boolean useDefault, T defaultValue) {
        // Subscribes on the io scheduler and delivers results on the Android
        // main thread.
        Observable result = observable.compose(new NetTransformer<>(useDefault, defaultValue)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return result;
    }
}
