package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.core.AppContext;
import app.core.util.common.config.AppConfig;
import app.flags.prefs.PrefsHelper;
import app.kv.KvStore;
import app.login.AccountManager;
import app.login.api.RegisterAccountApi;
import app.service.ServiceLocator;
import appserver.AppServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.intl.RouteTableIndex;
import com.alvetro.niuwa.logic.login.Account;
import com.tencent.mmkv.MMKV;
import lib.app.network.NetworkHub;
import lib.app.network.config.NetworkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tapped screenshot is zipped, uploaded and posted to the server as feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackUploadTest {
    private AppServer server;

    @After
    public void stopServer() {
        server.stop();
        AppConfig.environment = AppConfig.defaultEnv;
    }

    @Test
    public void screenshotFeedbackIsUploadedAndPosted() throws Exception {
        // What App.onCreate sets going, until App compiles.
        Application app = RuntimeEnvironment.getApplication();
        server = AppServer.start(0);
        AppConfig.environment = server.baseUrl();
        AppContext.init(app);
        PrefsHelper.init();
        KvStore.Companion.init(app);
        RouteTableIndex.INSTANCE.write(app);
        ARouter.init(app);
        MMKV.initialize(app);
        Interceptor auth = chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", String.valueOf(AccountManager.newInstance().getAuth())).build());
        NetworkHub.setConfig(app, new NetworkConfig() {
            @Override protected String getBaseUrl() { return AppConfig.environment; }
            @Override protected Interceptor[] getInterceptors() { return new Interceptor[]{auth}; }
            @Override protected String getExtraHeaders() { return ""; }
            @Override protected boolean isDebugMode() { return false; }
            @Override protected boolean isSignEnabled() { return true; }
        });
        Map<String, Object> body = new HashMap<>();
        body.put("mail", "dad@example.org");
        Account account = ServiceLocator.getDefaultService(RegisterAccountApi.class).registerAccount(body).blockingFirst().getData();
        AccountManager.newInstance().setAccount(account);

        File shot = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3});
        }
        new FeedbackDialog(app).sendLogs(shot.getAbsolutePath());

        Intent message = null;
        for (int i = 0; i < 200 && message == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            message = shadowOf(app).getNextStartedService();
        }
        assertNotNull(message);
        assertEquals("反馈成功", message.getStringExtra("content"));
    }
}
