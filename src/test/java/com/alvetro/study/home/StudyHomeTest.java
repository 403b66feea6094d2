package com.alvetro.study.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.study.R;
import com.alvetro.study.home.card.view.StudyCourseCard;
import com.alvetro.study.home.card.view.StudyLogoCard;
import com.alvetro.study.home.card.view.StudyMemberCard;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The study home builds the server's cards through CardRegistry, in order, with its logo card last. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyHomeTest {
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
        String body = "{\"mail\":\"home@example.org\",\"nick\":\"Leo\",\"birthDesc\":\"2019-05\",\"autoTakeTrialMember\":false}";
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
    public void cardsOfTheServerAreBuiltInOrderWithTheLogoLast() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StudyFragment()).commitNow();
        ViewGroup cards = host.findViewById(R.id.ll_study_cards);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            types.add(cards.getChildAt(i).getClass());
        }
        // The server lists the course card and, for a child without the trial yet, the trial
        // member card; the study home adds its own logo card after them.
        assertEquals(List.of(StudyCourseCard.class, StudyMemberCard.class, StudyLogoCard.class), types);
    }
}
