package splash.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.intl.module.splash.SplashConfigInfo;

import l.c.k_2;

import retrofit2.http.GET;

/**
 * Retrofit interface for the splash config status endpoint.
 */
public interface SplashConfigApi {

    @GET("/api/common/config/status")
    k_2<BaseNetResp<SplashConfigInfo>> fetchConfigStatus();
}
