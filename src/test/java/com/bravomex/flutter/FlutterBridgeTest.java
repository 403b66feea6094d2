/*
 * Robolectric tests for the Flutter container screens. open navigates to a Flutter path through
 * ARouter with an initial Flutter route, waits for the started intent and builds whichever
 * container class that intent names. call then plays the Dart side: it sends a flutterToNative
 * method call carrying a bridge, an action and params on the common channel, and returns the
 * handler's answer as a string. The tests check the route and Dart execution, the auth and
 * app-info replies, the cybertron loading and close calls, the -1 code for an unknown bridge, and
 * logout opening a login screen with fromWhere set to -1.
 */
package com.bravomex.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.intl.AppEnvironment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import app.login.AccountManager;
import appserver.AppServer;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The parent centre's Flutter screen: its route opens the container, and a Dart call gets the handler's reply. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FlutterBridgeTest {
    /**
     * Channel the native handler listens on; call must use this exact name or no handler answers.
     */
    private static final String CHANNEL = "com.overseas.jlgl.method.common";
    private Application app;

    private AppServer server;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("parent@example.com", "Mia", "2019-05");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private FlutterMainNewActivity open(String path) throws InterruptedException {
        // key_flutter_url carries the initial Flutter route, which the first test reads back from
        // the engine's navigation channel.
        ARouter.getInstance().build(path).withString("key_flutter_url", "/parent?orientation=landscape").navigation(app);
        Intent started = null;
        // Up to 50 rounds of a 20 ms sleep and a main-looper idle, because navigation can start
        // the screen after posted work; if nothing starts, started stays null and the next
        // statement throws.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        // The landscape class is chosen only when the intent names it, and the activity is built
        // from that intent so its extras reach the screen.
        Class<? extends FlutterMainNewActivity> screen = started.getComponent().getClassName()
                .equals(FlutterMainLandScapeActivity.class.getName()) ? FlutterMainLandScapeActivity.class : FlutterMainNewActivity.class;
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String call(FlutterEngine engine, String bridge, String action, Object params) {
        Map<String, Object> args = new HashMap<>();
        args.put("bridge", bridge);
        args.put("action", action);
        args.put("params", params);
        // A one-element array lets the anonymous Result write the answer; it is read right after
        // callFromDart, so only a reply given synchronously is seen and a later one leaves null.
        String[] reply = new String[1];
        engine.getDartExecutor().callFromDart(CHANNEL, new MethodCall("flutterToNative", args), new MethodChannel.Result() {
            @Override public void success(Object result) { reply[0] = (String) result; }
            // Errors and missing methods become strings, so tests can assert on them like a normal
            // reply.
            @Override public void error(String code, String message, Object details) { reply[0] = "error " + code; }
            @Override public void notImplemented() { reply[0] = "notImplemented"; }
        });
        return reply[0];
    }

    @Test
    public void parentRouteStartsTheEngineOnItsRouteAndAnswersDartCalls() throws Exception {
        FlutterMainNewActivity screen = open("/flutter/parent");
        FlutterEngine engine = screen.getFlutterEngine();

        assertEquals("/parent?orientation=landscape", engine.getNavigationChannel().currentRoute());
        assertTrue(engine.getDartExecutor().isExecutingDart());
        JsonObject auth = JsonParser.parseString(call(engine, "userInfo", "getAuth", null)).getAsJsonObject();
        // The reply carries code 201 and the same auth string that AccountManager holds for the
        // signed-in parent.
        assertEquals(201, auth.get("code").getAsInt());
        assertEquals(AccountManager.getInstance().getAuth(), auth.getAsJsonObject("data").get("auth").getAsString());
        JsonObject appInfo = JsonParser.parseString(call(engine, "appInfo", "getAllAppInfo", null)).getAsJsonObject();
        assertEquals("android", appInfo.getAsJsonObject("data").get("platform").getAsString());
    }

    @Test
    public void cybertronLoadingAndCloseCallsAreAnswered() throws Exception {
        FlutterMainNewActivity screen = open("/flutter/parent");
        FlutterEngine engine = screen.getFlutterEngine();
        Map<String, Object> hide = new HashMap<>();
        // isShow false asks the loading bridge to hide its indicator.
        hide.put("isShow", false);

        assertNotNull(call(engine, "cybertron", "loading", hide));
        assertNotNull(call(engine, "cybertron", "closeFlutter", null));
        // Checked with no idling after the call, so closeFlutter must finish the screen
        // synchronously.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownBridgesFailAndCloseFinishesTheScreen() throws Exception {
        // Opening the landscape path tests the landscape branch of open.
        FlutterMainNewActivity screen = open("/flutter/landscape_parent");
        FlutterEngine engine = screen.getFlutterEngine();

        // An unknown bridge still answers through success, with a JSON body whose code is -1
        // rather than a channel error.
        assertEquals(-1, JsonParser.parseString(call(engine, "nope", "x", null)).getAsJsonObject().get("code").getAsInt());
        call(engine, "cybertron", "closeFlutter", null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutWithoutACodeRepliesAndOpensLogin() throws Exception {
        FlutterMainNewActivity screen = open("/flutter/parent");

        // An empty params map means logout gets no code.
        assertNotNull(call(screen.getFlutterEngine(), "userInfo", "logout", new HashMap<>()));
        Intent login = null;
        // The login screen starts after posted work, so it is polled for in the same way as in
        // open.
        for (int i = 0; i < 50 && login == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            login = shadowOf(app).getNextStartedActivity();
        }
        // The default of 0 makes a missing fromWhere extra fail the check.
        assertEquals(-1, login.getIntExtra("fromWhere", 0));
    }
}
