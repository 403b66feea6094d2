/*
 * Declares two Retrofit POST endpoints for the parent menu. Both send a string map as the JSON
 * body and return RxJava Observables: one loads menu data and the other reports back with no
 * payload.
 */
package app.parent.net;

import com.alvetro.base.network.bean.BaseNetResp;
import com.bravomex.road.bean.ParentCenterMenuData;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ParentMenuApi {
    @POST("/api/parent/menu")
    Observable<BaseNetResp<ParentCenterMenuData>> loadParentMenu(@Body Map<String, String> params);

    @POST("/api/parent/menu/report")
    Observable<BaseNetResp<Void>> reportParentMenu(@Body Map<String, String> params);
}
