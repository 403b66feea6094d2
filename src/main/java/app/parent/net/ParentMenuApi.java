package app.parent.net;

import com.alvetro.base.network.bean.BaseNetResp;
import com.bravomex.road.bean.ParentCenterMenuData;

import java.util.Map;

import l.c.k_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the parent center menu; both calls send params as the request body.
 */
public interface ParentMenuApi {
    @POST("/api/parent/menu")
    k_2<BaseNetResp<ParentCenterMenuData>> loadParentMenu(@Body Map<String, String> params);

    @POST("/api/parent/menu/report")
    k_2<BaseNetResp<Void>> reportParentMenu(@Body Map<String, String> params);
}
