/*
 * Declares one Retrofit POST that sets the password during registration and returns an Observable
 * holding the resulting Account.
 */
package app.login.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.login.Account;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PasswordApi {
    @POST("/api/user/register/set/password")
    Observable<BaseNetResp<Account>> setPassword(@Body Map<String, String> body);
}
