/*
 * Retrofit call adapter factory that puts error handling around the RxJava 1 adapter. Every failed
 * request Observable has its error converted to a RetrofitException. The server error body is
 * parsed for a code and a message, and a message is shown to the user unless the same text was
 * shown less than five seconds earlier. The converted error is then re-emitted. lastErrorTime and
 * lastErrorMessage are static, so all adapters and threads share one throttle.
 */
package app.network2;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.alvetro.niuwa.logic.network.RetrofitException;
import com.alvetro.niuwa.logic.network.entity.ServerErrorEntity;
import com.alvetro.niuwa.services.SystemMsgService;

import app.analytics.Analytics;
import app.flags.FeatureDefaults;
import app.log.compat.LegacyLog;
import app.report2.LogDispatcher;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.functions.Func1;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Zero means no message has been shown yet; only showErrorMessage sets a non-zero value.
     */
    public static long lastErrorTime;
    public static String lastErrorMessage;

    public static long getLastErrorTime() {
        return lastErrorTime;
    }

    /**
     * Returns the value it stored, as setLastErrorMessage does.
     */
    public static long setLastErrorTime(long lastErrorTime) {
        RxErrorHandlingCallAdapterFactory.lastErrorTime = lastErrorTime;
        return lastErrorTime;
    }

    public static String getLastErrorMessage() {
        return lastErrorMessage;
    }

    public static String setLastErrorMessage(String lastErrorMessage) {
        RxErrorHandlingCallAdapterFactory.lastErrorMessage = lastErrorMessage;
        return lastErrorMessage;
    }

    public final RxJavaCallAdapterFactory rxAdapterFactory;

    public static CallAdapter.Factory createFactory() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    public RxErrorHandlingCallAdapterFactory() {
        rxAdapterFactory = RxJavaCallAdapterFactory.create();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Every return type is handed to the RxJava factory first; this wrapper only adds error
        // handling. Types the RxJava factory does not handle are left to the other factories.
        CallAdapter<?, ?> rxAdapter = rxAdapterFactory.get(returnType, annotations, retrofit);
        if (rxAdapter == null) {
            return null;
        }
        return new ErrorHandlingCallAdapter(retrofit, rxAdapter);
    }

    public static class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Observable<?>> {

        public final Retrofit retrofit;
        /**
         * The RxJava adapter that builds the Observable; this class only changes its error path.
         */
        public final CallAdapter<R, Object> delegate;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<R, Object> callAdapter) {
            this.retrofit = retrofit;
            this.delegate = callAdapter;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Observable<?> adapt(final Call<R> call) {
            // Successful emissions pass through unchanged. On failure the subscriber always still
            // gets an error, but as a RetrofitException instead of the raw throwable.
            return ((Observable) delegate.adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(Throwable throwable) {
                    RetrofitException networkError = toRetrofitException(throwable);
                    ServerErrorEntity errorEntity = NetworkClient.getInstance().parseErrorBody(networkError);
                    // The default text is used when no error body could be parsed or its msg is
                    // empty.
                    String messageShouldDisplay = "网络不给力，请稍后再试";
                    if (errorEntity != null) {
                        // The server code is copied even when its msg is empty and the default
                        // text is shown.
                        networkError.setErrorCode(errorEntity.code);
                        if (!TextUtils.isEmpty(errorEntity.msg)) {
                            messageShouldDisplay = errorEntity.msg;
                        }
                    }
                    LegacyLog.logException("getMsgWhat", "get error message[%s] when request uri[%s]", throwable, messageShouldDisplay, call.request().url().uri());
                    if (shouldShowMessage(messageShouldDisplay)) {
                        showErrorMessage(messageShouldDisplay);
                    }
                    return Observable.error(networkError);
                }
            });
        }

        public RetrofitException toRetrofitException(Throwable throwable) {
            // A JSON parse failure is also reported to LogDispatcher. As neither an HttpException
            // nor an IOException, it then becomes an unexpected error.
            if (throwable instanceof JsonSyntaxException) {
                LogDispatcher.logThrowable(throwable);
            }
            Response response;
            // A non-2xx HTTP response; the exception carries the response, and its raw request
            // supplies the URL.
            if (throwable instanceof HttpException) {
                response = ((HttpException) throwable).response();
                return RetrofitException.httpError(
                            response.raw().request().url().toString(), response, this.retrofit);
            } else if (throwable instanceof IOException) {
                // Transport failures such as timeouts or lost connectivity.
                return RetrofitException.networkError((IOException) throwable);
            } else {
                return RetrofitException.unexpectedError(throwable);
            }
        }

        /**
         * Example: "A" is shown at t=0. Another "A" at t=3000 ms is suppressed, "A" at t=6000 ms
         * is shown, and "B" at t=3000 ms is shown. Suppressed messages do not update the stored
         * time, so the window runs from the last message actually displayed.
         */
        public final boolean shouldShowMessage(String msg) {
            long lastErrorTime = getLastErrorTime();
            if (lastErrorTime == 0) {
                return true;
            }
            long now = System.currentTimeMillis();
            return !msg.equals(getLastErrorMessage())
                    || now - getLastErrorTime() > 5 * 1000;
        }

        public final void showErrorMessage(String msg) {
            // The analytics event is tracked only for the default text and only when the flag is
            // on.
            if ("网络不给力，请稍后再试".equals(msg) && FeatureDefaults.optionThree) {
                Analytics.track("connection_error_dialog");
            }
            SystemMsgService.displayMessage(msg);
            // The text and time are stored only after display, so the throttle in
            // shouldShowMessage compares against the last shown message.
            setLastErrorMessage(msg);
            setLastErrorTime(System.currentTimeMillis());
        }
    }
}
