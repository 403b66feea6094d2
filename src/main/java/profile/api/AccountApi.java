/*
 * Declares the account endpoints for Retrofit: user info, logout, password check and reset, baby
 * create, delete and update, and the two mail-ownership calls. Each is a POST returning an RxJava
 * Observable of a BaseNetResp wrapper. Request fields travel as maps that the configured converter
 * serializes into the body, and no keys are fixed here.
 */
package profile.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.niuwa.logic.login.UserInfo;
import com.alvetro.profile.bean.DeleteBabyResult;
import com.alvetro.profile.bean.LogoutResult;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountApi {
    @POST("api/user/getMyInfo")
    Observable<BaseNetResp<UserInfo>> getUserInfo();

    @POST("api/user/logout")
    Observable<BaseNetResp<LogoutResult>> logout();

    @POST("api/user/check/password")
    Observable<BaseNetResp<Void>> checkPassword(@Body Map<String,String> body);

    @POST("api/user/reset/password")
    Observable<BaseNetResp<Void>> resetPassword(@Body Map<String,String> body);

    @POST("api/user/baby/create")
    Observable<BaseNetResp<Baby>> createBaby(@Body Map<String, Object> body);

    @POST("api/user/baby/delete")
    Observable<BaseNetResp<DeleteBabyResult>> deleteBaby(@Body Map<String, Object> body);

    @POST("api/user/baby/update")
    Observable<BaseNetResp<Baby>> updateBaby(@Body Map<String, Object> body);

    /**
     * These two paths start with a slash, so Retrofit resolves them against the host root and
     * drops any path segment of the base URL, unlike the relative paths above.
     */
    @POST("/api/user/v2/change/mail/ownership")
    Observable<BaseNetResp<Account>> verifyMailOwnership(@Body Map<String, String> body);

    @POST("/api/user/v2/change/mail/send/mail/code")
    Observable<BaseNetResp<Void>> sendMailCode(@Body Map<String, String> body);
}
