package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.core.AppContext;
import app.core.util.common.config.AppConfig;
import app.flags.prefs.PrefsHelper;
import app.login.AccountManager;
import app.net.json.JsonBodies;
import appserver.AppServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.intl.RouteTableIndex;
import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.network.RetrofitException;
import com.alvetro.niuwa.logic.network.json.LessonProgressTemplate;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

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
import org.robolectric.annotation.Config;

/** The RxJava 1 client (lesson progress) against the server replacement, and its response checksum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkClientTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // What App.onCreate sets going for this client, until App compiles; the environment is the server's URL.
        server = AppServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        PrefsHelper.init();
        RouteTableIndex.INSTANCE.write(app);
        ARouter.init(app);
        MMKV.initialize(app);
        AppConfig.environment = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.environment = AppConfig.defaultEnv;
    }

    private void signIn() throws IOException {
        Request register = new Request.Builder().url(server.baseUrl() + "/api/user/v2/register/account")
                .post(JsonBodies.toJsonBody("{\"mail\":\"kid@home.test\",\"nick\":\"Kid\"}")).build();
        try (Response response = new OkHttpClient().newCall(register).execute()) {
            Account account = GsonUtils.createGson().fromJson(
                    GsonUtils.createGson().fromJson(response.body().string(), com.google.gson.JsonObject.class)
                            .get("data"), Account.class);
            AccountManager.getInstance().setAccount(account);
        }
    }

    private static RequestBody progress(String lid, String sub) {
        return JsonBodies.toJsonBody("{\"lid\":\"" + lid + "\",\"subtaskid\":\"" + sub + "\",\"detail\":[]}");
    }

    @Test
    public void progressIsAcceptedForTheSignedInChild() throws IOException {
        signIn();
        LessonProgressTemplate result = new NetworkClient().createService(LessonApi.class)
                .postSuperLessonProgress(progress("L1W1D1", "L1W1D1-1")).toBlocking().first();
        assertEquals(0, result.code);
        assertTrue(result.data.checked);
    }

    @Test
    public void unauthorizedAndServerErrorsCarryTheServersCode() throws IOException {
        LessonApi api = new NetworkClient().createService(LessonApi.class);
        assertEquals(401, error(() -> api.postSuperLessonProgress(progress("L1W1D1", "L1W1D1-1")).toBlocking().first()));

        signIn();
        assertEquals(400, error(() -> api.postSuperLessonProgress(JsonBodies.toJsonBody("{bad")).toBlocking().first()));
    }

    @Test
    public void responsesMustMatchTheirChecksum() throws IOException {
        signIn();
        Request lessons = new Request.Builder().url(server.baseUrl() + "/api/lessons").build();
        OkHttpClient checked = new OkHttpClient.Builder().addInterceptor(new NetworkClient.RequestInterceptor())
                .addInterceptor(new NetworkClient.ResponseChecksumInterceptor()).build();
        try (Response response = checked.newCall(lessons).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains("L1W1D1"));
        }

        OkHttpClient tampered = checked.newBuilder().addNetworkInterceptor(chain -> chain.proceed(chain.request())
                .newBuilder().header("result", "c29tZXRoaW5nIGVsc2UgZW50aXJlbHksIG5vdCB0aGUgYm9keSdzIGRpZ2VzdA==").build()).build();
        try (Response response = tampered.newCall(lessons).execute()) {
            assertEquals(1000, response.code());
            assertTrue(response.body().string().contains("\"code\":1000"));
        }
    }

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
