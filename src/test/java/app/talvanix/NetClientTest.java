/*
 * Checks the RxJava 2 services that ServiceLocator.getDefaultService builds, against an AppServer
 * started before the app is created. register posts a mail, nick and birth description and stores
 * the returned account in AccountManager, whose authorization later calls then carry. The tests
 * cover the version header, Single return types, a 401 that logs out and opens the login screen,
 * and server codes passed on as NetException codes. error expects the NetException as the cause of
 * the RuntimeException that the blocking call throws.
 */
package app.talvanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.api.UserApi;
import app.login.AccountManager;
import app.login.api.RegisterAccountApi;
import app.network.UpgradeApi;
import app.network2.LessonApi;
import app.service.ServiceLocator;
import appserver.AppServer;
import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.base.network.common.NetException;
import com.alvetro.common.upgrade.UpgradeResponse;
import com.alvetro.intl.AppEnvironment;
import com.alvetro.login.ui.LoginActivity;
import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.login.UserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import io.reactivex.Single;
import retrofit2.http.GET;

/** The talvanix client (RxJava 2) as App configures it through NetworkHub, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetClientTest {
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Account register(String mail) {
        Map<String, Object> body = new HashMap<>();
        body.put("mail", mail);
        body.put("nick", "Kid");
        body.put("birthDesc", "2019-05");
        Account account = ServiceLocator.getDefaultService(RegisterAccountApi.class).registerAccount(body).blockingFirst().getData();
        AccountManager.getInstance().setAccount(account);
        return account;
    }

    @Test
    public void signedRequestsCarryTheAppVersionAndTheUsersAuthorization() {
        // The server compares the appversion header that SignatureInterceptor adds with its latest version.
        BaseNetResp<UpgradeResponse> upgrade = ServiceLocator.getDefaultService(UpgradeApi.class).checkUpgrade().blockingFirst();
        // A false upgrade result means the version sent is not older than the server's latest.
        assertFalse(upgrade.getData().getUpgradeResult());

        Account account = register("kid@home.test");
        UserInfo me = ServiceLocator.getDefaultService(UserApi.class).getMyInfo().blockingFirst().getData();
        // The profile fetched with the stored account's authorization has the same user number as
        // the registered account.
        assertEquals(account.getUser().getUserNo(), me.getUserNo());
    }

    /** A service method declared to return Single rather than Observable. */
    interface SingleUpgradeApi {
        @GET("/api/common/version/upgrade/check")
        Single<BaseNetResp<UpgradeResponse>> checkUpgrade();
    }

    @Test
    public void singleReturningServicesGetTheirBody() {
        // blockingGet on a Single, so the default service must also support methods that return
        // Single, not only Observable.
        BaseNetResp<UpgradeResponse> upgrade = ServiceLocator.getDefaultService(SingleUpgradeApi.class).checkUpgrade().blockingGet();
        assertFalse(upgrade.getData().getUpgradeResult());
    }

    @Test
    public void unauthorizedLogsOutAndOpensLogin() throws InterruptedException {
        Account account = register("kid@home.test");
        // The account is stored again with a bogus auth value, so the next request carries it and
        // is refused.
        account.setAuth("expired");
        AccountManager.getInstance().setAccount(account);

        NetException e = error(() -> ServiceLocator.getDefaultService(UserApi.class).getMyInfo().blockingFirst());

        assertEquals(401, e.getErrorCode());
        assertEquals("not logged in", e.getErrorMsg());
        // The 401 also clears the stored login.
        assertFalse(AccountManager.getInstance().isLoggedIn());
        // ARouter runs its route interceptors on a worker thread, then starts the screen on the main thread.
        Intent login = null;
        // Up to 50 rounds of 20 ms, idling the main looper each time so the posted screen start
        // can run.
        for (int i = 0; i < 50 && login == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            login = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra must be 1; 0 is only the default used when the extra is absent.
        assertEquals(1, login.getIntExtra("fromWhere", 0));
    }

    @Test
    public void serverErrorsAndRefusalsBecomeNetExceptionsWithTheServersCode() {
        // An unknown path gives the server's 404 as the error code.
        NetException missing = error(() -> ServiceLocator.getDefaultService(LessonApi.class)
                .getUrlWithQuery("/api/no/such/path", Collections.<String, String>emptyMap()).blockingFirst());
        assertEquals(404, missing.getErrorCode());

        Map<String, Object> again = new HashMap<>();
        again.put("mail", "kid@home.test");
        register("kid@home.test");
        // The mail is already registered, so the server refuses with its own code 1007;
        // NetTransformer turns that into a NetException carrying the server's message.
        NetException refused = error(() -> ServiceLocator.getDefaultService(RegisterAccountApi.class).registerAccount(again)
                .compose(new NetTransformer<>()).blockingFirst());
        assertEquals(1007, refused.getErrorCode());
        assertTrue(refused.getErrorMsg().contains("registered"));
    }

    /**
     * Runtime exceptions whose cause is not a NetException are rethrown unchanged, so other
     * failures keep their own stack trace.
     */
    private static NetException error(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof NetException) {
                return (NetException) e.getCause();
            }
            throw e;
        }
        fail("no error");
        return null;
    }
}
