/*
 * Declares one Retrofit POST that creates an account from a body map with Object values, returning
 * an Observable of Account.
 */
package app.login.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.login.Account;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterAccountApi {
    @POST("/api/user/v2/register/account")
    Observable<BaseNetResp<Account>> registerAccount(@Body Map<String, Object> body);
}
