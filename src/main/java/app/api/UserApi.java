package app.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.login.UserInfo;

import l.c.k_2;

import retrofit2.http.POST;

public interface UserApi {
    /**
     * The leading slash resolves the path from the Retrofit base URL's host root.
     */
    @POST("/api/user/getMyInfo")
    k_2<BaseNetResp<UserInfo>> getMyInfo();
}
