package lessondetail.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import app.core.AppContext;
import app.flags.prefs.PrefsHelper;
import app.login.AccountManager;
import appserver.AppServer;
import interceptor.SignatureInterceptor;
import interceptor.UnauthorizedInterceptor;
import lib.app.network.NetworkHub;
import lib.app.network.config.NetworkConfig;
import okhttp3.Interceptor;
import okhttp3.MediaType;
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

/** The lesson detail loads the server's lesson with its sub-lessons for the current child. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LessonDetailViewModelTest {
    private AppServer server;

    @Before
    public void startLikeApp() throws Exception {
        // What App.onCreate sets going, until App compiles.
        server = AppServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        PrefsHelper.init();
        MMKV.initialize(app);
        String url = server.baseUrl();
        NetworkHub.setConfig(app, new NetworkConfig() {
            @Override protected String getBaseUrl() { return url; }
            @Override protected Interceptor[] getInterceptors() { return new Interceptor[]{new SignatureInterceptor(), new UnauthorizedInterceptor()}; }
            @Override protected String getExtraHeaders() { return ""; }
            @Override protected boolean isDebugMode() { return false; }
            @Override protected boolean isSignEnabled() { return true; }
        });
        String body = "{\"mail\":\"detail@example.org\",\"nick\":\"Ana\",\"birthDesc\":\"2019-05\",\"autoTakeTrialMember\":true}";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url + "/api/user/v2/register/account")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            JsonObject data = new Gson().fromJson(r.body().string(), JsonObject.class).getAsJsonObject("data");
            AccountManager.getInstance().setAccount(new Gson().fromJson(data, Account.class));
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void currentLessonLoadsWithItsSubLessons() throws Exception {
        LessonDetailViewModel viewModel = new LessonDetailViewModel();
        viewModel.loadLessonDetail("L1W1D1");
        for (int i = 0; i < 40 && viewModel.getLessonDetail().getValue() == null && viewModel.getError().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(null, viewModel.getError().getValue());
        LessonDetailData lesson = viewModel.getLessonDetail().getValue().getData();
        assertEquals("L1W1D1", lesson.getId());
        assertTrue(lesson.getSubLessons() != null && !lesson.getSubLessons().isEmpty());
    }
}
