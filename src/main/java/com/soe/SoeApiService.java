package com.soe;

import com.alvetro.niuwa.module.interact.course.viewwidget.speak.AutoStopConfig;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Speech-scoring settings from the app's server.
 */
public interface SoeApiService {

    /**
     * The decibel and duration thresholds of recording auto-stop, per scoring type.
     */
    @GET("/api/soe/autoStopConfig")
    Observable<AutoStopConfig> getAutoStopConfig();
}
