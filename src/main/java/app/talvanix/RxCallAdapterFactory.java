/*
 * Retrofit calls get once per service method, and NetClient.buildRxRetrofit registers this
 * factory. For Observable methods, the stock Rx adapter is wrapped in ErrorHandlingCallAdapter,
 * whose adapt catches every upstream error and converts it with toNetException. When
 * extractErrorResp finds a ServerErrorResp in the body, its code and message overwrite the
 * exception's. The result is re-emitted as onError, so subscribers still receive an error, but
 * always as a NetException.
 */
package app.talvanix;

import com.google.gson.JsonSyntaxException;
import com.alvetro.base.network.bean.ServerErrorResp;
import com.alvetro.base.network.common.NetException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps RxJava2CallAdapterFactory so that every failed request of a method returning Observable
 * surfaces as a NetException carrying the server's error code and message when the body has them.
 */
public  class RxCallAdapterFactory extends CallAdapter.Factory {
    /**
     * A single stock factory performs the actual adaptation; this class only decides whether to
     * wrap its result.
     */
    public final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType,
                                 Annotation[] annotations,
                                 Retrofit retrofit) {
        // getRawType strips generics, so Observable<BaseNetResp<User>> matches Observable.class.
        CallAdapter originalAdapter = rxFactory.get(returnType, annotations, retrofit);
        // Returning null for return types the Rx factory cannot adapt lets Retrofit try the next
        // factory; Single, Maybe, Flowable and Completable keep the Rx adapter unwrapped.
        return originalAdapter != null && getRawType(returnType) == Observable.class ? new RxCallAdapterFactory.ErrorHandlingCallAdapter<>(retrofit, originalAdapter) : originalAdapter;
    }

    public static class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Observable<?>> {
        public final Retrofit retrofit;
        public final CallAdapter<R, Object> delegate;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<R, Object> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            // Retrofit uses this type to choose the Gson converter for the body, so the wrapper
            // must report the delegate's type unchanged.
            return delegate != null ? delegate.responseType() : null;
        }

        @Override
        public Observable<?> adapt(Call<R> call) {
            // The delegate's adapted type is Object, so a cast is needed to reach the Rx
            // Observable it returns for this call.
            @SuppressWarnings("unchecked")
            Observable observable = (Observable) delegate.adapt(call);

            // 添加错误处理
            return observable.onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                @Override
                public ObservableSource apply(Throwable throwable) throws Exception {
                    // Conversion always runs first, so even non-HTTP errors become a NetException,
                    // and the server fields are overlaid only after that. Example: a 401 whose
                    // body converts to a ServerErrorResp with code 1001 yields a NetException
                    // carrying 1001 and that body's message.
                    NetException netException = toNetException(throwable);
                    ServerErrorResp serverErrorResp = extractErrorResp(netException);
                    if (serverErrorResp != null) {
                        netException.setErrorCode(serverErrorResp.getCode());
                        netException.setErrorMsg(serverErrorResp.getMsg());
                    }

                    return Observable.error(netException);
                }
            });
        }

        public NetException toNetException(Throwable throwable) {
            final boolean isjson = throwable instanceof JsonSyntaxException;

            // Timeouts and connection failures are IOExceptions and become networkError. A Gson
            // JsonSyntaxException is a RuntimeException, so it falls through to unexpectedError.
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                // The URL comes from the raw OkHttp request behind the failed response.
                return NetException.httpError(response.raw().request().url().toString(),
                        response,
                        retrofit);
            } else if (throwable instanceof IOException) {
                return NetException.networkError((IOException) throwable);
            } else {
                return NetException.unexpectedError(throwable);
            }
        }

        /**
         * Extract the server-sent error body from the given {@link NetException}.
         *
         * @return returns null if no valid error message from server.
         */
        public ServerErrorResp extractErrorResp(Throwable throwable) {
            try {
                // The cast fails for a non-NetException argument; that failure, like any exception
                // from getErrorBodyAs, yields null, so adapt keeps the fields set by
                // toNetException.
                return ((NetException) throwable).getErrorBodyAs(ServerErrorResp.class);
            } catch (Exception ignored) {
                return null;
            }
        }
    }
}
