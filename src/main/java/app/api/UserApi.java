/*
 * Retrofit interface whose single POST call, sent with no body, yields an Observable of
 * BaseNetResp<UserInfo>.
 */
package app.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.login.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface UserApi {
    @POST("/api/user/getMyInfo")
    Observable<BaseNetResp<UserInfo>> getMyInfo();
}
