/*
 * Declares Retrofit POST endpoints that return RxJava Observables. The road map query sends a
 * string map as its body. The trial VIP call and the unfinished-popup update take no parameters,
 * so they send no request body.
 */
package app.parent.net;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.base.network.bean.EmptyResp;
import com.bravomex.road.bean.MainRoadMapData;
import com.bravomex.road.bean.StudyTrialVipInfo;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoadMapApi {
    @POST("/api/roadmap/query")
    Observable<BaseNetResp<MainRoadMapData>> queryRoadMap(@Body Map<String, String> params);

    @POST("/api/home/receive/trialvip")
    Observable<BaseNetResp<StudyTrialVipInfo>> receiveTrialVip();

    @POST("/api/study/popup/unfinished/update")
    Observable<BaseNetResp<EmptyResp>> updateUnfinishedPopup();
}
