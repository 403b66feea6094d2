/*
 * A Retrofit endpoint that fetches the common config status used by the splash screen.
 */
package splash.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.intl.module.splash.SplashConfigInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SplashConfigApi {

    @GET("/api/common/config/status")
    Observable<BaseNetResp<SplashConfigInfo>> fetchConfigStatus();
}
