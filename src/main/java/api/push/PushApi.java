package api.push;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.base.network.bean.EmptyResp;

import java.util.Map;

import l.c.k_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushApi {

    /**
     * Posts params as the request body; the response carries EmptyResp.
     */
    @POST("api/push/refreshToken")
    k_2<BaseNetResp<EmptyResp>> refreshToken(@Body Map<String, Object> params);
}
