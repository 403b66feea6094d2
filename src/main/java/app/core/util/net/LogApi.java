/*
 * Retrofit interface that posts a raw request body to the log endpoint and ignores any response
 * body.
 */
package app.core.util.net;

import okhttp3.RequestBody;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogApi {

    @POST(value="/api/global/log")
    Observable<Void> postLog(@Body RequestBody requestBody);
}
