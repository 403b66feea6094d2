/*
 * A Retrofit endpoint that fetches a video lesson by id as an Observable of the wrapped response.
 */
package lesson.video.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.lesson.video.bean.VideoLessonInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoLessonApi {

    @GET("/api/course/videos")
    Observable<BaseNetResp<VideoLessonInfo>> fetchVideos(@Query("id") String id);
}
