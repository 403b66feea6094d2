/*
 * Declares Retrofit GET endpoints that each return an RxJava Observable of a BaseNetResp. One
 * fetches a list of head entries by roadMapId. The other fetches a single sub-head resource,
 * sending its two arguments as the lid and bid query parameters.
 */
package com.alvetro.niuwa.module.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.network.json.SubHeadDataModel;
import com.alvetro.niuwa.logic.network.json.TotalHeadData;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoHeadApiService {

    /**
     * 获取课程片头的列表信息
     */
    @GET("/api/totalHead/link")
    Observable<BaseNetResp<List<TotalHeadData.TotalHead>>> getTotalHeadInfo(@Query("roadMapId") String roadMapId);

    /**
     * 获取子节课读绘本的片头信息
     */
    @GET("/api/sublessonHead/link")
    Observable<BaseNetResp<SubHeadDataModel.SubHeadResource>> getSubHeadInfo(@Query("lid") String bookId,@Query("bid") String rynLangBookCode);


}
