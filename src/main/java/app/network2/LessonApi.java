/*
 * Retrofit declarations for lesson progress uploads, the loading screen, the admission report and
 * generic URL calls. Progress methods take a prebuilt RequestBody, so the caller chooses the
 * content type and encoding. Methods that return rx.Observable are adapted through
 * RxErrorHandlingCallAdapterFactory, which shows and rethrows errors. Methods that return
 * io.reactivex.Observable are not handled by that factory, because its RxJava 1 delegate returns
 * null for them. The generic methods decode any response as BaseNetResp of a raw JsonObject and
 * leave further parsing to the caller.
 */
package app.network2;

import com.google.gson.JsonObject;
import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.network.json.BaseTemplate;
import com.alvetro.niuwa.logic.network.json.LessonProgressTemplate;
import com.alvetro.niuwa.logic.network.json.LoadingTemplate;
import com.alvetro.niuwa.module.test.ui.entrancetest.EntranceTestTemplate;

import java.util.Map;

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface LessonApi {

    /**
     * Unlike most progress posts here, this one and postLessonProgress use the io.reactivex
     * Observable type.
     */
    @POST("/api/subLesson/progress")
    io.reactivex.Observable<LessonProgressTemplate> postSubLessonProgress(@Body RequestBody requestBody);

    @POST("/api/super/lessonprogress")
    Observable<LessonProgressTemplate> postSuperLessonProgress(@Body RequestBody requestBody);

    @POST("/api/super/optional/lessonprogress")
    Observable<LessonProgressTemplate> postSuperOptionalLessonProgress(@Body RequestBody requestBody);

    @POST("/api/tc/lessonprogress")
    Observable<LessonProgressTemplate> postTcLessonProgress(@Body RequestBody requestBody);

    @POST("/api/smartreview/progress")
    Observable<LessonProgressTemplate> postSmartReviewProgress(@Body RequestBody progressBody);

    @POST("/api/playground/progress")
    Observable<LessonProgressTemplate> postPlaygroundProgress(@Body RequestBody requestBody);

    @POST("/api/mcph/lessonprogress")
    Observable<LessonProgressTemplate> postMcPhLessonProgress(@Body RequestBody requestBody);

    @POST("/api/sc/lesson/progress")
    Observable<LessonProgressTemplate> postScLessonProgress(@Body RequestBody lessonProgressBody);

    @POST("/api/lesson/progress")
    io.reactivex.Observable<LessonProgressTemplate> postLessonProgress(@Body RequestBody requestBody);

    @POST("/api/lesson/singlelessonprogress")
    Observable<LessonProgressTemplate> postSingleLessonProgress(@Body RequestBody requestBody);

    /**
     * Both values are sent as the query parameters lessonid and type; Retrofit leaves out a
     * parameter whose value is null.
     */
    @GET("/api/loading")
    io.reactivex.Observable<BaseNetResp<LoadingTemplate>> getLoading(@Query("lessonid") String lessonId, @Query("type") String type);

    /**
     * 通用get方法
     */
    @GET
    io.reactivex.Observable<BaseNetResp<JsonObject>> getUrlWithHeaders(@Url String url,
                                                        @HeaderMap Map<String, String> headers,
                                                        @QueryMap Map<String, String> query);

    /**
     * A relative url is resolved against the Retrofit base URL and an absolute one replaces it;
     * every entry of query is appended as a parameter.
     */
    @GET
    io.reactivex.Observable<BaseNetResp<JsonObject>> getUrlWithQuery(@Url String url,
                                                      @QueryMap Map<String, String> query);

    /**
     * 通用post方法
     */
    @POST
    io.reactivex.Observable<BaseNetResp<JsonObject>> postUrlWithBody(@Url String url,
                                                      @Body RequestBody requestBodyJsonData);

    /**
     * Same as postUrlWithBody, but every entry of headers is also added to the request.
     */
    @POST
    io.reactivex.Observable<BaseNetResp<JsonObject>> postUrlWithHeaders(@Url String url,
                                                         @HeaderMap Map<String, String> headers,
                                                         @Body RequestBody requestBodyJsonData);

    /**
     * Returns an rx.Observable, so failures get the shared error display before reaching the
     * subscriber.
     */
    @POST("/api/super/admission/reports")
    Observable<BaseTemplate<EntranceTestTemplate>> postSuperAdmissionReports(@Body RequestBody requestBody);
}
