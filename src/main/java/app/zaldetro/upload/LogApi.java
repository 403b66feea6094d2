package app.zaldetro.upload;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.base.network.bean.EmptyResp;
import com.alvetro.zaldetro.bean.ZaldeTroTagResponse;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogApi {

    /**
     * This request has no body.
     */
    @POST("api/logserver/match")
    Observable<BaseNetResp<ZaldeTroTagResponse>> fetchMatchTags();

    /**
     * The map is sent as the request body.
     */
    @POST("api/logserver/fish")
    Observable<BaseNetResp<EmptyResp>> sendFishLog(@Body HashMap<String, Object> log);
}
