/*
 * Unwraps a stream of BaseNetResp into its data. apply flatMaps each response through mapResponse,
 * which turns a non-zero code into a NetException error and a zero code into the data. The two
 * fields, fixed at construction, decide what happens when data is missing.
 */
package app.talvanix;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.base.network.common.NetException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final  class NetTransformer<T> implements ObservableTransformer<BaseNetResp<T>, T> {

    public final boolean shouldUseDefault;
    public final T defaultValue;

    public NetTransformer() {
        this(false, null);
    }

    public NetTransformer(boolean shouldUseDefault, T defaultValue) {
        this.shouldUseDefault = shouldUseDefault;
        this.defaultValue = defaultValue;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseNetResp<T>> upstream) {
        NetTransformer<T> transformer=this;
        Observable flatMap = upstream.flatMap(resp -> mapResponse(transformer,resp));
        return flatMap;
    }

    public static final ObservableSource mapResponse(NetTransformer<?> transformer, BaseNetResp<?> response) {
        Observable<?> result;
        // Any non-zero code is an error. Example: code 1001 with a null msg becomes a NetException
        // carrying "" and 1001.
        if (response.getCode() != 0) {
            NetException.ErrorFactory factory = NetException.Companion;
            String msg = response.getMsg();
            result = Observable.error(factory.createErrorWithCode(
                msg != null ? msg : "",
                response.getCode()));
        } else if (transformer.shouldUseDefault) {
            // Fallback chain: the data if it is non-null, else defaultValue if it is non-null,
            // else an empty Observable that completes without emitting any item.
            Object data = response.getData();
            result = data == null ? null : Observable.just(data);
            if (result == null) {
                Object defaultValue = transformer.defaultValue;
                result = defaultValue == null ? null : Observable.just(defaultValue);
                if (result == null) {
                    result = Observable.empty();
                }
            }
        } else {
            // RxJava 2 rejects null items in just, so a null data value here reaches subscribers
            // as a NullPointerException error.
            result = Observable.just(response.getData());
        }

        return result;
    }
}
