package profile.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.niuwa.logic.login.UserInfo;
import com.alvetro.profile.bean.DeleteBabyResult;
import com.alvetro.profile.bean.LogoutResult;

import java.util.Map;

import l.c.k_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call is a POST, and each reply is wrapped in BaseNetResp. Void replies carry no payload.
 */
public interface AccountApi {
    @POST("api/user/getMyInfo")
    k_2<BaseNetResp<UserInfo>> getUserInfo();

    @POST("api/user/logout")
    k_2<BaseNetResp<LogoutResult>> logout();

    @POST("api/user/check/password")
    k_2<BaseNetResp<Void>> checkPassword(@Body Map<String,String> body);

    @POST("api/user/reset/password")
    k_2<BaseNetResp<Void>> resetPassword(@Body Map<String,String> body);

    @POST("api/user/baby/create")
    k_2<BaseNetResp<Baby>> createBaby(@Body Map<String, Object> body);

    @POST("api/user/baby/delete")
    k_2<BaseNetResp<DeleteBabyResult>> deleteBaby(@Body Map<String, Object> body);

    @POST("api/user/baby/update")
    k_2<BaseNetResp<Baby>> updateBaby(@Body Map<String, Object> body);

    /**
     * Paths starting with "/" resolve against the host root in Retrofit, dropping any path segment
     * of the base URL. The relative paths above keep it.
     */
    @POST("/api/user/v2/change/mail/ownership")
    k_2<BaseNetResp<Account>> verifyMailOwnership(@Body Map<String, String> body);

    @POST("/api/user/v2/change/mail/send/mail/code")
    k_2<BaseNetResp<Void>> sendMailCode(@Body Map<String, String> body);
}
