/*
 * Exercises NetworkClient's Retrofit services and its two OkHttp interceptors against an AppServer
 * that each test starts before creating the app and stops afterwards. signIn registers an account
 * through the default service and stores it in AccountManager, so later requests are made as that
 * child. The progress tests post through LessonApi, and error turns a thrown RetrofitException
 * into its error code. The checksum test builds its own OkHttpClient with RequestInterceptor and
 * ResponseChecksumInterceptor, then adds a network interceptor that replaces the result header to
 * show what a mismatch gives.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.login.AccountManager;
import app.login.api.RegisterAccountApi;
import app.net.json.JsonBodies;
import app.service.ServiceLocator;
import appserver.AppServer;
import com.alvetro.intl.AppEnvironment;
import com.alvetro.niuwa.logic.network.RetrofitException;
import com.alvetro.niuwa.logic.network.json.LessonProgressTemplate;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The RxJava 1 client (lesson progress) against the server replacement, and its response checksum. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkClientTest {
    private AppServer server;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn() {
        Map<String, Object> body = new HashMap<>();
        body.put("mail", "kid@home.test");
        body.put("nick", "Kid");
        AccountManager.getInstance().setAccount(
                ServiceLocator.getDefaultService(RegisterAccountApi.class).registerAccount(body).blockingFirst().getData());
    }

    private static RequestBody progress(String lid, String sub) {
        // lid and sub are spliced in unescaped, so they must not contain quotes.
        return JsonBodies.toJsonBody("{\"lid\":\"" + lid + "\",\"subtaskid\":\"" + sub + "\",\"detail\":[]}");
    }

    @Test
    public void progressIsAcceptedForTheSignedInChild() {
        signIn();
        LessonProgressTemplate result = new NetworkClient().createService(LessonApi.class)
                .postSuperLessonProgress(progress("L1ENW1D1", "L1ENW1D1-1")).toBlocking().first();
        assertEquals(0, result.code);
        assertTrue(result.data.checked);
    }

    @Test
    public void unauthorizedAndServerErrorsCarryTheServersCode() {
        LessonApi api = new NetworkClient().createService(LessonApi.class);
        // Before signIn no account is stored, and the server's 401 reaches the caller as the
        // RetrofitException's code.
        assertEquals(401, error(() -> api.postSuperLessonProgress(progress("L1ENW1D1", "L1ENW1D1-1")).toBlocking().first()));

        signIn();
        // A body that is not valid JSON gives the server's 400.
        assertEquals(400, error(() -> api.postSuperLessonProgress(JsonBodies.toJsonBody("{bad")).toBlocking().first()));
    }

    @Test
    public void responsesMustMatchTheirChecksum() throws IOException {
        signIn();
        Request lessons = new Request.Builder().url(server.baseUrl() + "/api/lessons").build();
        // RequestInterceptor is added before the checksum check, as NetworkClient's own client
        // would use it for these requests.
        OkHttpClient checked = new OkHttpClient.Builder().addInterceptor(new NetworkClient.RequestInterceptor())
                .addInterceptor(new NetworkClient.ResponseChecksumInterceptor()).build();
        try (Response response = checked.newCall(lessons).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains("L1ENW1D1"));
        }

        // A network interceptor runs after the application interceptors have passed the request
        // on, so it replaces the result header before ResponseChecksumInterceptor sees the
        // response.
        OkHttpClient tampered = checked.newBuilder().addNetworkInterceptor(chain -> chain.proceed(chain.request())
                .newBuilder().header("result", "c29tZXRoaW5nIGVsc2UgZW50aXJlbHksIG5vdCB0aGUgYm9keSdzIGRpZ2VzdA==").build()).build();
        try (Response response = tampered.newCall(lessons).execute()) {
            // On a mismatch the response the caller sees has code 1000 and a JSON body with the
            // same code, instead of the server's 200.
            assertEquals(1000, response.code());
            assertTrue(response.body().string().contains("\"code\":1000"));
        }
    }

    /**
     * Catches only RetrofitException, so any other exception fails the test; a call that returns
     * normally fails with no error. The return after fail only satisfies the compiler.
     */
    private static int error(Runnable call) {
        try {
            call.run();
        } catch (RetrofitException e) {
            return e.getErrorCode();
        }
        fail("no error");
        return 0;
    }
}
