/*
 * Each test starts a local AppServer, points the app at it, signs in a new parent and builds a
 * plain host activity that web screens are started from. Web screens are opened either through the
 * deep-link router or by an intent carrying key_url. The tests then call the H5BridgeDispatcher
 * registered as the page's JavaScript interface directly, since the shadow web view runs no
 * script, and read the app's reply from the last JavaScript the view evaluated. Covered are a
 * user-info call, error codes for bad input, two overlapping network requests, in-page app links,
 * and the offline error page.
 */
package com.alvetro.niuwa.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.niuwa.module.test.EntranceReportWebActivity;
import com.bravomex.bridge.H5BridgeDispatcher;

import app.deeplink.DeepLinkRouter;
import appserver.AppServer;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/** From App: in-app web pages, the H5 bridge the page calls, and how pages are loaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InternalWebActivityTest {
    private AppServer server;
    /**
     * Host activity used as the context for intents and as the place where the deep-link test
     * reads the next started screen.
     */
    private FragmentActivity from;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        RuntimeEnvironment.getApplication();
        // Signed in before any web screen opens, so the userInfo bridge has an email to return.
        AppEnvironment.signInNewParent("web@example.com", "Mia", "2019-05");
        from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void deepLinkOpensThePageWhoseBridgeCallGetsTheSignedInUser() throws Exception {
        String page = server.baseUrl() + "/pages/faq.html";
        // The page URL is encoded as one query value so its own slashes and query characters do
        // not split the deep link.
        DeepLinkRouter.openUrl(from, "jlgg://universal-web?url=" + Uri.encode(page));
        InternalWebActivity web = Robolectric.buildActivity(InternalWebActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        WebView view = web.getMWebView();
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        // postMessage returns an immediate answer, code 0 when the message is accepted; the actual
        // reply reaches the page later as evaluated JavaScript.
        String answer = bridge(view).postMessage("{\"bridge\":\"userInfo\",\"action\":\"getEmail\",\"callbackId\":\"c1\"}");
        assertEquals(0, new JSONObject(answer).getInt("code"));
        JSONObject reply = evaluated(view);
        // The reply echoes the callbackId so the page can match it to the call it is waiting on.
        assertEquals("c1", reply.getString("callbackId"));
        assertEquals("web@example.com", reply.getJSONObject("data").getString("email"));
    }

    @Test
    public void bridgeAnswersBadMessagesUnknownBridgesAndUnknownActionsWithErrors() throws Exception {
        WebView view = open(InternalWebActivity.class, server.baseUrl() + "/pages/faq.html").getMWebView();
        H5BridgeDispatcher bridge = bridge(view);

        // Malformed JSON gets code 500 in the return value; no callbackId can be read from it, so
        // only the immediate answer is checked.
        JSONObject notJson = new JSONObject(bridge.postMessage("{bridge"));
        assertEquals(500, notJson.getInt("code"));

        // An unknown bridge is refused twice: 404 in the return value, and again in the reply sent
        // to the page, tagged with the caller's callbackId.
        assertEquals(404, new JSONObject(bridge.postMessage("{\"bridge\":\"nope\",\"action\":\"x\",\"callbackId\":\"c2\"}")).getInt("code"));
        JSONObject noBridge = evaluated(view);
        assertEquals(404, noBridge.getInt("code"));
        assertEquals("c2", noBridge.getString("callbackId"));

        // A known bridge with an unknown action is checked only in the reply sent to the page.
        bridge.postMessage("{\"bridge\":\"userInfo\",\"action\":\"fly\",\"callbackId\":\"c3\"}");
        JSONObject noAction = evaluated(view);
        assertEquals(404, noAction.getInt("code"));
        assertEquals("c3", noAction.getString("callbackId"));
    }

    @Test
    public void twoApiRequestsInFlightAtOnceAreEachAnsweredWithTheirOwnRequest() throws Exception {
        WebView view = open(InternalWebActivity.class, server.baseUrl() + "/pages/faq.html").getMWebView();
        H5BridgeDispatcher bridge = bridge(view);
        // The request's path and method sit inside param, and its header and param are themselves
        // JSON strings, as a page sends them.
        String first = "{\"bridge\":\"api\",\"action\":\"requestNet\",\"callbackId\":\"c1\","
                + "\"param\":{\"path\":\"api/home/spu\",\"method\":\"get\",\"header\":\"{}\",\"param\":\"{}\"}}";
        String second = "{\"bridge\":\"api\",\"action\":\"requestNet\",\"callbackId\":\"c2\","
                + "\"param\":{\"path\":\"api/user/getMyInfo\",\"method\":\"get\",\"header\":\"{}\",\"param\":\"{}\"}}";
        // The page sends the second request before the first one's answer has come back.
        bridge.postMessage(first);
        bridge.postMessage(second);

        // Each answer the app sends the page, taken one main-thread task at a time.
        java.util.Map<String, JSONObject> answers = new java.util.HashMap<>();
        // Up to 200 rounds; an idle looper means no answer has been posted yet, so the loop sleeps
        // 25 ms instead of spinning, about 5 s of waiting in all.
        for (int i = 0; i < 200 && answers.size() < 2; i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(25);
                continue;
            }
            // One task at a time, because a single idle could evaluate both replies and leave only
            // the last script visible.
            shadowOf(Looper.getMainLooper()).runOneTask();
            String js = shadowOf(view).getLastEvaluatedJavascript();
            if (js != null) {
                // Keeps the text between the first (' and the last ') of the call, as evaluated()
                // does below.
                String literal = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
                JSONObject answer = new JSONObject((String) new JSONTokener("\"" + literal + "\"").nextValue());
                answers.put(answer.getString("callbackId"), answer);
            }
        }
        // Each reply must carry, in requestContext, the exact message that produced it, so two
        // requests in flight at once cannot swap or overwrite each other's context.
        assertEquals(first, answers.get("c1").getString("requestContext"));
        assertEquals(second, answers.get("c2").getString("requestContext"));
    }

    @Test
    public void offlineShowsTheLocalErrorPageAppLinksGoToTheRouterAndTheReportPageLoads() throws Exception {
        String report = server.baseUrl() + "/exam-report.html?rid=3&source=ExaminationComplete";
        WebView reportView = open(EntranceReportWebActivity.class, report).getMWebView();
        // The report screen must load exactly the URL it was given, query included.
        assertEquals(report, shadowOf(reportView).getLastLoadedUrl());

        // A link to the app's scheme inside a page is handed to the deep-link router.
        InternalWebActivity web = open(InternalWebActivity.class, server.baseUrl() + "/pages/faq.html");
        // The client is asked directly, as the web view would be when a link is followed; true
        // means the app took the URL instead of loading it.
        boolean taken = shadowOf(web.getMWebView()).getWebViewClient()
                .shouldOverrideUrlLoading(web.getMWebView(), "jlgg://universal-web?url=" + Uri.encode(report));
        assertTrue(taken);
        // The router's intent carries the inner page URL, decoded, in key_url.
        assertEquals(report, shadowOf(web).getNextStartedActivity().getStringExtra("key_url"));

        ConnectivityManager cm = (ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network type the manager lists is marked disconnected, so whichever one the
        // activity checks reports no connection.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // A refresh while offline is expected to load the bundled error page from assets and to
        // set the error flag.
        web.onRefresh();
        assertEquals("file:///android_asset/local_error.html", shadowOf(web.getMWebView()).getLastLoadedUrl());
        assertTrue(web.isError());
        // AssetManager.open throws when the asset is absent, so this line fails if the error page
        // is not packaged.
        web.getAssets().open("local_error.html").close(); // the page ships with the app
    }

    private <T extends Activity> T open(Class<T> screen, String url) {
        // Screens read their address from the key_url extra, the same extra the router writes, as
        // the link test asserts.
        Intent intent = new Intent(from, screen).putExtra("key_url", url);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static H5BridgeDispatcher bridge(WebView view) {
        // The cast fails if an object of another type is registered under ggPostMessageHandler.
        return (H5BridgeDispatcher) shadowOf(view).getJavascriptInterface("ggPostMessageHandler");
    }

    /** The answer the app last sent to the page: javascript:ggReceiveMessageHandler('json'). */
    private static JSONObject evaluated(WebView view) throws Exception {
        // Runs the queued tasks first so the reply has been evaluated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // The page gets the answer as an escaped string literal, which reads as a JSON string.
        String literal = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
        // Wrapping the literal in double quotes and reading it as a JSON string undoes its
        // escaping, so a backslash-quote pair comes out as a plain quote, ready for JSONObject.
        return new JSONObject((String) new JSONTokener("\"" + literal + "\"").nextValue());
    }
}
