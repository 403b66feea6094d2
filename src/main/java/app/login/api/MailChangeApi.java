/*
 * Retrofit POST declarations for the versioned email ownership endpoints. Each method returns an
 * Observable of BaseNetResp, and the request runs when the Observable is subscribed.
 */
package app.login.api;

import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.niuwa.logic.login.Account;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MailChangeApi {
    @POST("/api/user/v2/validate/mail/ownership")
    Observable<BaseNetResp<Account>> validateMailOwnership(@Body Map<String, String> body);

    @POST("/api/user/v2/change/mail/ownership")
    Observable<BaseNetResp<Account>> changeMailOwnership(@Body Map<String, String> body);

    /**
     * This method has no parameters, so no body map is sent.
     */
    @POST("/api/user/v2/validate/mail/send/mail/code")
    Observable<BaseNetResp<Void>> sendValidateMailCode();

    @POST("/api/user/v2/change/mail/send/mail/code")
    Observable<BaseNetResp<Void>> sendChangeMailCode(@Body Map<String, String> body);
}
