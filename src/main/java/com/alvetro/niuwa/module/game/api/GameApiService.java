/*
 * Retrofit definition of two GET calls that return RxJava 2 observables wrapped in BaseNetResp.
 * One fetches a game's resource manifest as raw JSON by game id and environment. The other fetches
 * a lesson resource as a string.
 */
package com.alvetro.niuwa.module.game.api;

import com.google.gson.JsonObject;
import com.alvetro.base.network.bean.BaseNetResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GameApiService {

    @GET("/api/game/resource/byGameId")
    Observable<BaseNetResp<JsonObject>> getManifestByGameId(
            @Query("gameId") String gameId,
            @Query("cocosEnv") String cocosEnv
    );

    @GET("/api/lesson/resource")
    Observable<BaseNetResp<String>> requestLessonResource(
            @Query("lessonIds") String lessonId,
            @Query("lessonVersion") int lessonVersion,
            @Query("bid") String bid,
            @Query("cocosEnv") String cocosEnv
    );

}
