package app.zaldetro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.AppContext;
import app.kv.KvStore;
import app.log.Logger;
import app.log.compat.LegacyLog;
import app.login.AccountManager;
import app.login.api.RegisterAccountApi;
import app.service.ServiceLocator;
import app.zaldetro.upload.LogInitializer;
import app.zaldetro.upload.ZaldeTroUploader;
import appserver.AppServer;
import com.alvetro.niuwa.logic.login.Account;
import lib.app.network.NetworkHub;
import lib.app.network.config.NetworkConfig;
import log.storage.LogStorageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The server asks for this user's logs: the app zips its log files, uploads the zip and reports
 * it back to the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogPullUploadTest {
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestedLogsAreZippedUploadedAndReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        KvStore.Companion.init(app);
        LogInitializer.init(app);
        ShadowStatFs.registerStats(LogStorageManager.INSTANCE.getLogProcessDir(), 100000, 100000, 100000);

        server = AppServer.start(0);
        final String baseUrl = server.baseUrl();
        final List<String> reports = new ArrayList<>();
        Interceptor recorder = chain -> {
            Response response = chain.proceed(chain.request());
            if (chain.request().url().encodedPath().endsWith("/api/logserver/fish")) {
                reports.add(response.peekBody(4096).string());
            }
            return response;
        };
        // The session's token, as the app's common headers send it.
        Interceptor auth = chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", String.valueOf(AccountManager.newInstance().getAuth())).build());
        NetworkHub.setConfig(app, new NetworkConfig() {
            @Override protected String getBaseUrl() { return baseUrl; }
            @Override protected Interceptor[] getInterceptors() { return new Interceptor[]{auth, recorder}; }
            @Override protected String getExtraHeaders() { return ""; }
            @Override protected boolean isDebugMode() { return false; }
            @Override protected boolean isSignEnabled() { return true; }
        });
        Map<String, Object> body = new HashMap<>();
        body.put("mail", "mum@example.org");
        Account account = ServiceLocator.getDefaultService(RegisterAccountApi.class).registerAccount(body).blockingFirst().getData();
        AccountManager.newInstance().setAccount(account);
        server.requestLogs(account.getUser().getUserNo());

        LegacyLog.logWarning("LessonPlayer", "section %s failed", "s3");
        Logger.flush2();
        ZaldeTroUploader.INSTANCE.checkAndUpload();

        for (int i = 0; i < 200 && reports.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(reports.toString(), reports.size() == 1 && reports.get(0).contains("\"code\":0"));
        File bucket = new File(app.getFilesDir(), "cos/app-uploads/zip");
        assertTrue(zipTextUnder(bucket).contains("section s3 failed"));
    }

    private static String zipTextUnder(File dir) throws IOException {
        StringBuilder text = new StringBuilder();
        File[] files = dir.listFiles();
        if (files == null) {
            return "";
        }
        for (File file : files) {
            if (file.isDirectory()) {
                text.append(zipTextUnder(file));
                continue;
            }
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    text.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        return text.toString();
    }
}
