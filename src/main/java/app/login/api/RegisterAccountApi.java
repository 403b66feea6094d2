package app.login.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.login.Account;

import java.util.Map;

import l.c.k_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterAccountApi {
    /**
     * Object-valued body, so entries are not limited to strings.
     */
    @POST("/api/user/v2/register/account")
    k_2<BaseNetResp<Account>> registerAccount(@Body Map<String, Object> body);
}
