/*
 * Retrofit contract that POSTs a caller-built map as the request body to refresh the push token,
 * and returns an Observable of an empty base response.
 */
package api.push;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.base.network.bean.EmptyResp;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushApi {

    @POST("api/push/refreshToken")
    Observable<BaseNetResp<EmptyResp>> refreshToken(@Body Map<String, Object> params);
}
