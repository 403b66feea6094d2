package app.talvanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.api.UserApi;
import app.network.UpgradeApi;
import app.network2.LessonApi;
import app.service.ServiceLocator;
import appserver.AppServer;
import com.alvetro.base.network.bean.BaseNetResp;
import com.alvetro.base.network.common.NetException;
import com.alvetro.common.upgrade.UpgradeResponse;
import lib.app.network.NetworkHub;
import lib.app.network.config.NetworkConfig;

import io.reactivex.Observable;

import java.util.Collections;

import okhttp3.Interceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The talvanix client (RxJava 2) as NetworkHub configures it, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetClientTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
        final String baseUrl = server.baseUrl();
        NetworkHub.setConfig(RuntimeEnvironment.getApplication(), new NetworkConfig() {
            @Override protected String getBaseUrl() { return baseUrl; }
            @Override protected Interceptor[] getInterceptors() { return new Interceptor[0]; }
            @Override protected String getExtraHeaders() { return ""; }
            @Override protected boolean isDebugMode() { return false; }
            @Override protected boolean isSignEnabled() { return true; }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestReachesTheServerAndUnwraps() {
        BaseNetResp<UpgradeResponse> resp = ServiceLocator.getDefaultService(UpgradeApi.class).checkUpgrade().blockingFirst();
        assertEquals(0, resp.getCode());
        // No app version header was sent, so the server's latest version is newer.
        assertTrue(resp.getData().getUpgradeResult());
    }

    @Test
    public void httpErrorsBecomeNetExceptionsWithTheServersCodeAndMessage() {
        NetException unauthorized = error(() -> ServiceLocator.getDefaultService(UserApi.class).getMyInfo().blockingFirst());
        assertEquals(401, unauthorized.getErrorCode());
        assertEquals("not logged in", unauthorized.getErrorMsg());

        NetException missing = error(() -> ServiceLocator.getDefaultService(LessonApi.class)
                .getUrlWithQuery("/api/no/such/path", Collections.<String, String>emptyMap()).blockingFirst());
        assertEquals(404, missing.getErrorCode());
    }

    @Test
    public void aFailedBusinessCodeIsAnErrorAfterTheTransform() {
        BaseNetResp<Object> refused = new BaseNetResp<>("no skips left", 2003, null);
        NetException e = error(() -> ((Observable<?>) NetTransformer.mapResponse(new NetTransformer<>(), refused)).blockingFirst());
        assertEquals(2003, e.getErrorCode());
    }

    private static NetException error(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            if (cause instanceof NetException) {
                return (NetException) cause;
            }
            throw e;
        }
        fail("no error");
        return null;
    }
}
