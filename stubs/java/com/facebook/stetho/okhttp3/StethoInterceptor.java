package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for Stetho's OkHttp interceptor (not served here): Stetho shows traffic in a desktop
 * browser's developer tools, which this host has not got, so requests pass on unchanged. The app
 * adds it in debug builds only.
 */
public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
