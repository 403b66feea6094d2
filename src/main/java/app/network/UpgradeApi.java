/*
 * Retrofit interface with one GET call to the upgrade-check endpoint, delivered as an RxJava
 * Observable of the wrapped response.
 */
package app.network;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.common.upgrade.UpgradeResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface UpgradeApi {
    @GET("/api/common/version/upgrade/check")
    Observable<BaseNetResp<UpgradeResponse>> checkUpgrade();
}
