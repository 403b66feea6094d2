/*
 * Wraps network-layer failures in one exception tagged with a Kind. Instances come from the static
 * shortcuts or the Companion ErrorFactory, and only the HTTP path keeps the URL, response and
 * Retrofit, which getErrorBodyAs needs to decode the error body. getMessage prefers an external
 * lookup over the stored message.
 */
package com.alvetro.base.network.common;

import app.talvanix.ErrorMessagesKt;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 错误类：网络问题，客户端错误，服务端返回错误
 * */
public class NetException extends Exception {
    private String url;
    private Response<?> response;
    /**
     * Stays 0 unless setErrorCode is called, which only createErrorWithCode does here.
     */
    private int errorCode;
    private String errorMsg = "";
    private Kind kind;
    private Retrofit retrofit;

    public NetException(String message, String url, Response<?> response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }


    public static final ErrorFactory Companion = new ErrorFactory();

    public static final class ErrorFactory {

        public final NetException createErrorWithCode(String msg, int code) {
            // Coded errors are tagged NETWORK and store msg both as the exception message and as
            // errorMsg.
            NetException exception = new NetException(msg, null, null, Kind.NETWORK, null, null);
            exception.setErrorCode(code);
            exception.setErrorMsg(msg);
            return exception;
        }

        public final NetException createUnexpectedError(Throwable throwable) {
            // throwable.getMessage() may be null; getMessage then falls back to an empty string if
            // the external lookup also gives null.
            return new NetException(throwable.getMessage(), null, null, Kind.UNEXPECTED, throwable, null);
        }


        public final NetException createHttpError(String url, Response<?> response, Retrofit retrofit) {
            // Builds text such as "404 Not Found" from the status code and reason phrase.
            String message = response.code() + " " + response.message();
            return new NetException(message, url, response, Kind.HTTP, null, retrofit);
        }


        public final NetException createNetworkError(IOException ioException) {
            return new NetException(ioException.getMessage(), null, null, Kind.NETWORK, ioException, null);
        }


        public ErrorFactory() {
        }
    }

    public Kind getKind() {
        return this.kind;
    }

    public Response<?> getResponse() {
        return this.response;
    }

    public String getUrl() {
        return this.url;
    }

    public Retrofit getRetrofit() {
        return this.retrofit;
    }

    /**
     * 将HTTP错误响应体转换为指定类型
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        // Returns null instead of throwing when there is no error body or no Retrofit to supply a
        // converter.
        if (response == null || response.errorBody() == null) {
            return null;
        }
        if (this.retrofit == null) {
            return null;
        }
        // Asks Retrofit for the body converter registered for the type, with no annotations; an
        // IOException from convert propagates to the caller.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);

        ResponseBody body = response.errorBody();
        T errorBody = converter.convert(body);
        return errorBody;
    }



    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        // Null is stored as an empty string, so getErrorMsg never returns null.
        this.errorMsg = (errorMsg != null) ? errorMsg : "";
    }

    public static final NetException httpError(String url, Response<?> response, Retrofit retrofit) {
        return NetException.Companion.createHttpError(url, response, retrofit);
    }


    public static final NetException networkError(IOException e) {
        return NetException.Companion.createNetworkError(e);
    }


    public static final NetException unexpectedError(Throwable e) {
        return NetException.Companion.createUnexpectedError(e);
    }


    @Override
    public String getMessage() {
        // Text from ErrorMessagesKt wins; otherwise the constructor message is used, and a null
        // one becomes an empty string, so this method never returns null.
        String errorMessage = ErrorMessagesKt.getErrorMessage(this);
        if (errorMessage == null) {
            String message = super.getMessage();
            errorMessage = message;
            if (message == null) {
                errorMessage = "";
            }
        }
        return errorMessage;
    }

}
