/*
 * Retrofit endpoint that posts a string map and yields, as an RxJava Observable, a wrapped
 * Credential for the requested storage type.
 */
package app.upload.credential;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.cdn.qcloud.Credential;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CredentialApi {

    @POST("api/common/get/tc/credential")
    Observable<BaseNetResp<Credential>> fetchCredential(@Body HashMap<String, String> map);
}
