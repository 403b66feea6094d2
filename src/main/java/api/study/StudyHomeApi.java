/*
 * Retrofit contract for the study home screen. One POST fetches the card list using a string-map
 * body, and another POST claims a trial VIP with no body.
 */
package api.study;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.study.home.bean.StudyHomeInfo;
import com.alvetro.study.home.bean.StudyTrialVipInfo;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StudyHomeApi {
    /**
     * The leading slash resolves the path against the host root of the base URL, so any path
     * segment in the base URL is dropped.
     */
    @POST("/api/home/card/list")
    Observable<BaseNetResp<StudyHomeInfo>> fetchCardList(@Body Map<String, String> params);

    /**
     * 开通体验VIP
     */
    @POST("/api/home/receive/trialvip")
    Observable<BaseNetResp<StudyTrialVipInfo>> receiveTrialVip();
}
