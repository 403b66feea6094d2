/*
 * Retrofit declarations for the account endpoints: login, email registration and
 * forgotten-password reset. Every method is a POST that sends its map as the request body and
 * returns an RxJava Observable of BaseNetResp. The generic type of the response is Account,
 * TokenInfo, or Void when only success or failure matters. Retrofit Observables are cold, so no
 * request is sent until something subscribes.
 */
package app.login.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.login.vm.TokenInfo;
import com.alvetro.niuwa.logic.login.Account;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("/api/user/validate/mail/not/exist")
    Observable<BaseNetResp<Void>> validateEmailUnused(@Body Map<String, String> body);

    /**
     * Unlike the other calls, this one takes Map<String, Object>, so its body can carry values
     * that are not strings.
     */
    @POST("api/user/register/validate")
    Observable<BaseNetResp<Account>> registerValidate(@Body Map<String, Object> body);

    @POST("api/user/register/send/mail/code")
    Observable<BaseNetResp<Void>> sendRegisterCode(@Body Map<String, String> body);

    @POST("/api/user/forget/reset/password")
    Observable<BaseNetResp<Account>> resetPassword(@Body Map<String, String> body);

    @POST("/api/user/validate/mail")
    Observable<BaseNetResp<Void>> validateMail(@Body Map<String, String> body);

    @POST("/api/user/login")
    Observable<BaseNetResp<Account>> login(@Body Map<String, String> body);

    @POST("/api/user/forget/send/mail/code")
    Observable<BaseNetResp<Void>> sendResetCode(@Body Map<String, String> body);

    /**
     * This is the only call here that returns TokenInfo instead of Account.
     */
    @POST("/api/user/forget/validate")
    Observable<BaseNetResp<TokenInfo>> validateReset(@Body Map<String, String> body);
}
