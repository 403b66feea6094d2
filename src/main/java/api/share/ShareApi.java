/*
 * Retrofit contract whose single GET call fetches share data, wrapped in a base response, as an
 * Observable.
 */
package api.share;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.share.bean.ShareData;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ShareApi {
    @GET("api/share/get")
    Observable<BaseNetResp<ShareData>> getShareData();
}
