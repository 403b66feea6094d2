/*
 * Inspects each response after it returns; on HTTP 401 it logs the account out and opens the login
 * route, and in every case it hands the response back unchanged.
 */
package interceptor;

import app.core.AppContext;
import app.login.AccountManager;
import app.deeplink.DeepLinkRouter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UnauthorizedInterceptor implements Interceptor {

    public final void handleUnauthorized(int code, String msg) {
        if (code == 401) {
            AccountManager.getInstance().logout(AppContext.getContext());
            DeepLinkRouter.openLogin(1);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        handleUnauthorized(response.code(), response.message());
        return response;
    }
}
