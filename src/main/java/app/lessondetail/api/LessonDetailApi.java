/*
 * Retrofit endpoints for the lesson detail page, each returning an RxJava Observable that wraps
 * its payload in BaseNetResp.
 */
package app.lessondetail.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.bravomex.lessondetail2.bean.SkipCourseResponse;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LessonDetailApi {
    /**
     * Sends the lesson id as the lid query parameter and the baby id as bid.
     */
    @GET("/api/lesson/detail/v2")
    Observable<BaseNetResp<LessonDetailData>> fetchLessonDetail(@Query("lid") String lessonId, @Query("bid") String babyId);

    /**
     * The whole map becomes the request body through Retrofit's converter.
     */
    @POST("/api/lesson/skip")
    Observable<BaseNetResp<SkipCourseResponse>> skipLesson(@Body Map<String, Object> map);
}
