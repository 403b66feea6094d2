package app.core.util.net;

import okhttp3.RequestBody;

import r.d_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogApi {

    @POST(value="/api/global/log")
    d_2<Void> postLog(@Body RequestBody requestBody);
}
