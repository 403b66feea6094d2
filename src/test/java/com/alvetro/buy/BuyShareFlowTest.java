/*
 * Runs the app under Robolectric against a local AppServer and follows four user paths: the buy
 * route into the product page, the resending of a lost order, the invite-friends share dialog, and
 * push messages turned into notifications. Each test gets its own server, the app's saved
 * environment pointed at it, and a newly registered, signed-in parent. The setup order matters:
 * the application loads lazily, so pointAt must run before getApplication creates it, and sign-in
 * goes through the app's own API after that. Much of the work finishes on other threads, so tests
 * poll the main looper or sleep before asserting.
 */
package com.alvetro.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.common.router.ShareService;
import com.alvetro.intl.AppEnvironment;
import com.alvetro.push.JLGGFirebaseMessagingService;
import com.alvetro.push.PushHandlerActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.kv.KvStore;
import app.login.AccountManager;
import appserver.AppServer;
import buy.util.OrderLostUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** From App as the manifest names it against the server replacement: a purchase that billing leaves unpaid, lost orders kept for a later resend, share and push. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BuyShareFlowTest {
    /**
     * A new server for each test, started in startApp and stopped in stopServer, so no test sees
     * another's orders or receipts.
     */
    private AppServer server;
    private Application app;

    @Before
    public void startApp() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl carries the port that was chosen.
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("parent@example.com", "Mia", "2019-05");
    }

    @After
    public void stopServer() {
        // Stopping here frees the port and the server's state before the next test starts its own.
        server.stop();
    }

    /**
     * Gives background work time to post back and run: 20 rounds of 100 ms looper time plus 20 ms
     * real sleep, so about 2 s of looper time and 400 ms of wall time per call.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void buyRouteOpensTheProductPageAndBillingLeavesThePurchaseUnpaid() throws Exception {
        // Starts navigation from the application context with two string extras, which the buy
        // screen later exposes as mSource and mFrom.
        ARouter.getInstance().build("/buy/lesson").withString("source", "road_lock").withString("from", "push").navigation(app);
        // The route's interceptors run on ARouter's own thread before the screen starts.
        Intent started = null;
        // Polls up to 50 times, 20 ms apart (about 1 s), until a started activity is recorded; if
        // none appears, started stays null and the next assertion fails with a
        // NullPointerException.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(BuyLessonActivity.class.getName(), started.getComponent().getClassName());

        // Building from the recorded intent hands the route's extras to the screen; setup runs it
        // through create, start and resume.
        BuyLessonActivity buy = Robolectric.buildActivity(BuyLessonActivity.class, started).setup().get();
        idle();

        assertEquals("road_lock", buy.mSource);
        assertEquals("push", buy.mFrom);
        // Billing has no store to pay with here: the page ends on its error state, nothing is bought.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(buy.getBinding().svBuyLessonState.isShown());
    }

    @Test
    public void aLostOrderIsKeptPerUserAndOnlyAReceiptTheStorePaidIsAccepted() throws Exception {
        // The signed-in user's id is the KvStore key the lost order is saved under.
        String user = AccountManager.getInstance().getUserId();
        OrderLostUtil lost = OrderLostUtil.Companion.getInstance();
        Map<String, Object> sku = new HashMap<>();
        sku.put("skuNo", "member_year");
        Map<String, Object> order = new HashMap<>();
        order.put("skus", new Object[] {sku});
        // Creates a real order on the server so the saved record refers to an order number the
        // server knows; blockingFirst waits for the reply.
        String orderNo = lost.getApi().createOrder(order).blockingFirst().getData().getOrderNo();
        // A record written by hand, claiming a purchase no store made.
        lost.saveOrder(orderNo, "{\"purchaseState\":1,\"purchaseToken\":\"t\",\"productId\":\"member_year\"}");
        // The pause lets the saved record reach the store before it is read back.
        Thread.sleep(300);
        // The stored value begins with the order number and the "|||" separator, followed by the
        // purchase record.
        assertTrue(KvStore.getDefault().getString(user, "").startsWith(orderNo + "|||"));

        // The first resend runs under the server's default receipt check, which refuses this
        // receipt.
        lost.sendOrderLost();
        Thread.sleep(1500);
        idle();
        // The server refuses the receipt three times; the record stays for the next start.
        assertTrue(KvStore.getDefault().getString(user, "").contains(orderNo));

        // Once the store says it paid, the next resend is accepted and the record is dropped.
        server.verifyReceiptsWith(receipt -> true);
        lost.sendOrderLost();
        Thread.sleep(1500);
        idle();
        // The empty default comes back only when nothing is stored under the user's key any more.
        assertEquals("", KvStore.getDefault().getString(user, ""));
    }

    @Test
    public void inviteFriendsCopiesTheLinkAndSharesTheServersTextAndImages() throws Exception {
        // A provider route: navigation returns the ShareService instance instead of starting a
        // screen.
        ShareService share = (ShareService) ARouter.getInstance().build("/share/invite_friends").navigation();
        share.hideShareDialog();
        idle();
        // A bare FragmentActivity is enough as host, because the dialog is found again by its
        // fragment tag.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        share.showShareDialog(host);
        idle();

        host.getSupportFragmentManager().findFragmentByTag("InviteFriendsDialog").getView()
                .findViewById(com.alvetro.share.R.id.copy_link).performClick();
        idle();

        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is used as the failure message, so a failed check shows the whole link.
        assertTrue(copied, copied.contains("source=app"));
        assertTrue(copied, copied.contains("uid=" + AccountManager.getInstance().getUserId()));

        host.getSupportFragmentManager().findFragmentByTag("InviteFriendsDialog").getView()
                .findViewById(com.alvetro.share.R.id.invite_friends).performClick();
        Intent chooser = null;
        // Up to 10 idle rounds (about 20 s of looper time) for the chooser, which starts only once
        // the share text and images are ready.
        for (int i = 0; i < 10 && chooser == null; i++) {
            idle();
            chooser = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Learn English with me! INVITE-"));
        // Exactly two images are attached as streams.
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void eachPushMessageBecomesANotificationThatOpensItsOwnTarget() throws Exception {
        JLGGFirebaseMessagingService service = Robolectric.setupService(JLGGFirebaseMessagingService.class);
        // One web address and one app-scheme link; each must end up in its own notification.
        String[] targets = {"https://example.com/page", "jlgg://road/detail"};
        for (String target : targets) {
            Bundle data = new Bundle();
            data.putString("target", target);
            data.putString("taskId", "t1");
            data.putString("gcm.n.e", "1");
            data.putString("gcm.notification.title", "New lesson");
            data.putString("gcm.notification.body", "Come and play");
            // The message is built straight from the bundle, as if it had come from Firebase.
            service.onMessageReceived(new RemoteMessage(data));
        }

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits in real time, up to 50 × 50 ms = 2.5 s, until both notifications are posted.
        for (int i = 0; i < 50 && shadowOf(nm).size() < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, shadowOf(nm).size());
        // Relies on the notifications being listed in the order their messages were received, so
        // notification i carries targets[i].
        for (int i = 0; i < 2; i++) {
            Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(i).contentIntent).getSavedIntent();
            assertEquals(PushHandlerActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(targets[i], tap.getStringExtra("target"));
        }

        Intent second = shadowOf(shadowOf(nm).getAllNotifications().get(1).contentIntent).getSavedIntent();
        // Opening the app-scheme target, the handler screen finishes itself right after setup.
        assertTrue(Robolectric.buildActivity(PushHandlerActivity.class, second).setup().get().isFinishing());
    }

    @Test
    public void aPushWhoseImageDoesNotLoadIsStillShown() throws Exception {
        JLGGFirebaseMessagingService service = Robolectric.setupService(JLGGFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("target", "jlgg://road/detail");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", "New lesson");
        data.putString("gcm.notification.body", "Come and play");
        // A path the server does not serve, so the image request fails.
        data.putString("gcm.notification.image", server.baseUrl() + "/media/no-such-picture.png");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits up to 100 × 50 ms = 5 s, twice as long as the other push test, to give the failed
        // image load time to settle.
        for (int i = 0; i < 100 && shadowOf(nm).size() < 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, shadowOf(nm).size());
    }
}
