/*
 * Retrofit POST declarations for binding a visitor account: sending a mail code, validating it and
 * setting a password. The send call yields Void and the other two yield Account.
 */
package app.login.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.login.Account;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VisitorBindApi {
    @POST("/api/user/visitor/bind/validate")
    Observable<BaseNetResp<Account>> validateBind(@Body Map<String, String> body);

    @POST("/api/user/visitor/bind/set/password")
    Observable<BaseNetResp<Account>> setBindPassword(@Body Map<String, String> body);

    @POST("/api/user/visitor/bind/send/mail/code")
    Observable<BaseNetResp<Void>> sendBindCode(@Body Map<String, String> body);
}
