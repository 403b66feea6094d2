/*
 * Retrofit declaration of the activity report: the map is serialized as the POST body, and the
 * request runs only once the Observable is subscribed.
 */
package api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.base.network.bean.EmptyResp;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackingApi {

    @POST("api/track/active")
    Observable<BaseNetResp<EmptyResp>> reportActive(@Body Map<String, Object> body);
}
