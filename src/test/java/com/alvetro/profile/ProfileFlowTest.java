/*
 * Exercises the profile area end to end. Each test starts a local AppServer, points the app at it,
 * signs in a new parent with one child, and resets the parent gate's flag and timestamps. Tests
 * tap real views in Robolectric activities and follow each started screen by taking the
 * application's next started intent and building it. Outcomes are confirmed both in the app's
 * session and by asking the server again through the app's API services. Helpers pump the main
 * looper with short real sleeps so that answers from background threads get posted back.
 * unlockGate, clickDialogButton and the web helpers wrap the parent gate, confirmation dialogs,
 * and pages whose script Robolectric does not run.
 */
package com.alvetro.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.buy.BuyLessonActivity;
import com.alvetro.common.widget.childlock.view.CircleUnlockView;
import com.alvetro.intl.AppEnvironment;
import com.alvetro.intl.ScreenCheck;
import com.alvetro.intl.module.MainActivity;
import com.alvetro.intl.view.BottomTabBar;
import com.alvetro.login.ui.LoginActivity;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.niuwa.module.webview.InternalWebActivity;
import com.bravomex.bridge.H5BridgeDispatcher;
import com.alvetro.profile.ui.AccountActivity;
import com.alvetro.profile.ui.BabyAddActivity;
import com.alvetro.profile.ui.ChangeEmailActivity;
import com.alvetro.profile.ui.EnterNewPwdActivity;
import com.alvetro.profile.ui.EnterOldPwdActivity;
import com.alvetro.profile.ui.ParentManageBabyActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.childlock.gate.UnlockGate;
import app.childlock.gate.UnlockTimestamps;
import app.login.AccountManager;
import app.login.api.LoginApi;
import app.login.api.PasswordApi;
import app.parent.net.RoadMapApi;
import app.service.ServiceLocator;
import appserver.AppServer;
import profile.api.AccountApi;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** From App against the server replacement: the Me tab, account management, children. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileFlowTest {
    /**
     * Fragment tag that unlockGate waits for and then expects to disappear.
     */
    private static final String GATE = "ParentUnlockDialogFragment";
    private AppServer server;
    private Application app;
    /**
     * The instance from AccountManager.getInstance(); tests read it and change it directly
     * alongside the screens.
     */
    private final AccountManager session = AccountManager.getInstance();

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Signed in with one child, which later tests count on: the child list starts with one
        // entry, and a child added next is found at index 1.
        AppEnvironment.signInNewParent("parent@example.com", "Mia", "2019-05");
        // Enables the gate and zeroes its short, long and last-prompt times so that static state
        // from an earlier test does not carry over.
        UnlockGate.disabled = false;
        UnlockTimestamps.INSTANCE.setShortUnlockTime(0);
        UnlockTimestamps.INSTANCE.setLongUnlockTime(0);
        UnlockTimestamps.INSTANCE.setLastPromptTime(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (network answers and routes arrive on it) until the condition holds, at most 5 s. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms of looper time plus 20 ms of real sleep; the condition is tested
        // before each round, and the false returned after the last round lets the caller's
        // assertTrue fail.
        for (int i = 0; i < 250; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            // idleFor advances the looper clock so that delayed posts run, and the sleep gives
            // background threads real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return false;
    }

    private static void idle() throws InterruptedException {
        // Ten rounds of 50 ms of looper time and 20 ms of sleep, used where there is no single
        // condition to wait on.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The next screen started (routes run their interceptors on ARouter's thread first). */
    private Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Up to three awaits of 5 s each; the assignment inside the lambda keeps the intent once
        // one appears, because getNextStartedActivity removes it from the queue.
        for (int i = 0; i < 3 && next[0] == null; i++) {
            await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        }
        assertNotNull(next[0]);
        // Checks the component, so if a different screen starts first the test fails here rather
        // than later.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // setup runs create, start, post-create, resume and visible; idle then lets the network
        // answers the screen asked for arrive.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static String toastText() {
        // Reads the latest toast's custom view, so the message has to sit in a view with id msg.
        TextView msg = ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
        return msg.getText().toString();
    }

    /** A JButtonView is tapped on its inner button. */
    private static void tap(View button) {
        // findViewById searches the given view's subtree, so the argument has to be the button
        // view itself or an ancestor of its inner view.
        button.findViewById(com.bravomex.widget.R.id.ll_button_view).performClick();
    }

    private static void unlockGate(FragmentManager fm) throws InterruptedException {
        Fragment[] gate = new Fragment[1];
        // Waits until the gate fragment is added and has a view, storing it in the one-element
        // array that the lambda can assign.
        assertTrue(await(() -> (gate[0] = fm.findFragmentByTag(GATE)) != null && gate[0].getView() != null));
        CircleUnlockView lock = gate[0].requireView().findViewById(com.alvetro.common.R.id.lock_view);
        // Calls the lock view's listener directly instead of drawing a gesture; the gate is then
        // awaited to leave, without asserting that it did.
        lock.unlockListener.onUnlock();
        await(() -> fm.findFragmentByTag(GATE) == null);
    }

    private static void clickDialogButton(FragmentActivity host, int buttonId) throws InterruptedException {
        Fragment[] dialog = new Fragment[1];
        // Confirmation dialogs are looked up under the DialogBuilder tag; buttonId picks one of
        // their buttons.
        assertTrue(await(() -> (dialog[0] = host.getSupportFragmentManager().findFragmentByTag("DialogBuilder")) != null
                && dialog[0].getView() != null));
        dialog[0].requireView().findViewById(buttonId).performClick();
        idle();
    }

    /** A page the server serves at the path of the app's web address (WebUrls is built once per JVM here, once per process on a device). */
    private String page(String url) throws Exception {
        // Keeps only the path of the app's address and fetches it from this test's server,
        // asserting a 200.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + android.net.Uri.parse(url).getPath()).openConnection();
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The message a page's script posts to the app's bridge, as the page writes it: var NAME = {...}; */
    private static String posted(String page, String name) {
        // The greedy .* runs to the last }; on the line, so nested braces are kept, but . does not
        // cross line breaks, so the object has to sit on a single line of the page.
        Matcher message = Pattern.compile("var " + name + " = (\\{.*\\});").matcher(page);
        assertTrue(message.find());
        return message.group(1);
    }

    /** The app's last answer to the page: javascript:ggReceiveMessageHandler('json'). */
    private static JSONObject answered(android.webkit.WebView view) {
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // Before any script has been evaluated an empty object is returned, so conditions such as
        // has data simply keep waiting.
        if (js == null) {
            return new JSONObject();
        }
        String literal = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
        try {
            return new JSONObject((String) new JSONTokener("\"" + literal + "\"").nextValue());
        } catch (org.json.JSONException e) {
            // Turned into an AssertionError because the await lambdas cannot throw the checked
            // JSONException.
            throw new AssertionError(e);
        }
    }

    @Test
    public void meTabShowsChildAndTrialAndOpensAccountPurchaseAndLogout() throws Exception {
        // Claims the trial on the server before the Me tab loads, so the header has a trial to
        // show.
        ServiceLocator.getDefaultService(RoadMapApi.class).receiveTrialVip().blockingFirst();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        ((BottomTabBar) main.findViewById(com.alvetro.intl.R.id.main_bottom_tab)).getChildAt(1).performClick();
        // Bottom-bar child 1 opens the Me tab behind the parent gate, which must be unlocked
        // before the Me fragment appears.
        unlockGate(main.getSupportFragmentManager());
        Fragment[] me = new Fragment[1];
        assertTrue(await(() -> (me[0] = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_ME)) != null
                && me[0].getView() != null));
        View view = me[0].requireView();
        // The expected end is now plus 7 days in milliseconds, formatted as yyyy.MM.dd in the US
        // locale, to match the header text.
        String trialEnd = new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + 7 * 86_400_000L));
        // The header first shows the cached account, then the trial as the server reports it.
        assertTrue(await(() -> ((TextView) view.findViewById(R.id.hint)).getText().toString()
                .equals(app.getString(R.string.usercenter_page_text_trail_membership_expired, trialEnd))));
        assertEquals(app.getString(R.string.usercenter_page_btn_purchase_now), ((TextView) view.findViewById(R.id.renew)).getText().toString());
        assertEquals("Mia", ((TextView) view.findViewById(R.id.name_label)).getText().toString());
        // endsWith leaves any text before the year and month unchecked.
        assertTrue(((TextView) view.findViewById(R.id.birth_date_label)).getText().toString().endsWith("2019.05"));

        RecyclerView menu = view.findViewById(R.id.profiles);
        // Row 1 is awaited because the menu has no bound rows until its adapter is filled.
        assertTrue(await(() -> menu.findViewHolderForAdapterPosition(1) != null));
        ScreenCheck.assertLabelsReadable(view);
        // Rows 1, 2 and 3 open account settings, the FAQ page and the invite dialog, in that
        // order.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        started(AccountActivity.class);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(started(InternalWebActivity.class).getStringExtra("key_url").endsWith("/pages/faq.html"));
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The invite dialog is only checked by its tag appearing.
        assertTrue(await(() -> main.getSupportFragmentManager().findFragmentByTag("InviteFriendsDialog") != null));
        view.findViewById(R.id.header_bg).performClick();
        started(ParentManageBabyActivity.class);

        view.findViewById(R.id.renew).performClick();
        // The renew button is gated as well, so the gate is unlocked once more before the purchase
        // screen starts with source user_center_renew.
        unlockGate(main.getSupportFragmentManager());
        assertEquals("user_center_renew", started(BuyLessonActivity.class).getStringExtra("source"));

        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        // Logout is the last row; scrolling there makes the recycler bind it, so findViewById can
        // reach it.
        assertTrue(await(() -> view.findViewById(R.id.logout) != null));
        view.findViewById(R.id.logout).performClick();
        // Not yet a complete account: the sign-up offer first, then "log out" and "yes".
        clickDialogButton(main, com.alvetro.intl.R.id.tv_second_btn);
        clickDialogButton(main, com.alvetro.intl.R.id.tv_second_btn);
        started(LoginActivity.class);
        // Logging out must clear the session as well as opening the login screen.
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void changeEmailByTheCodeMailedToTheNewAddressAndDeleteTheAccountOnThePageBehindTheParentGate() throws Exception {
        // Gives the signed-in parent a password first and stores the account the server returns as
        // the session's account.
        session.setAccount(ServiceLocator.getDefaultService(PasswordApi.class)
                .setPassword(Map.of("password", "oldSecret1", "confirmPassword", "oldSecret1")).blockingFirst().getData());
        AccountActivity account = open(AccountActivity.class, new Intent(app, AccountActivity.class));
        ScreenCheck.assertLabelsReadable(account.findViewById(R.id.change_email));
        account.findViewById(R.id.change_email).performClick();
        ChangeEmailActivity change = open(ChangeEmailActivity.class, started(ChangeEmailActivity.class));
        ScreenCheck.assertLabelsReadable(change.findViewById(R.id.email));
        ((EditText) change.findViewById(R.id.email)).setText("new.parent@example.com");
        tap(change.findViewById(R.id.btn_next_step));
        // Waits both for the code entry to appear and for the server to have recorded a mail code
        // for the new address.
        assertTrue(await(() -> change.findViewById(R.id.verification_code) != null
                && server.lastMailCode("new.parent@example.com") != null));
        ScreenCheck.assertLabelsReadable(change.findViewById(R.id.verification_code));
        // The code entry is a group whose child at index 1 is the text field that receives the
        // mailed code.
        ViewGroup code = change.findViewById(R.id.verification_code);
        ((EditText) code.getChildAt(1)).setText(server.lastMailCode("new.parent@example.com"));
        tap(change.findViewById(R.id.next_step));
        assertTrue(await(change::isFinishing));
        // The change is checked twice: in the local session and on the server's user record.
        assertEquals("new.parent@example.com", session.getEmail());
        assertEquals("new.parent@example.com",
                ServiceLocator.getDefaultService(AccountApi.class).getUserInfo().blockingFirst().getData().getMail());

        // The copy button is expected to put the user id on the clipboard as its first item.
        account.findViewById(R.id.copy_gua_id).performClick();
        assertEquals(session.getUserId(), ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        account.findViewById(R.id.close_account).performClick();
        // This gate lives in the child fragment manager of AccountFragment, not in the activity's.
        unlockGate(account.getSupportFragmentManager().findFragmentByTag("AccountFragment").getChildFragmentManager());
        Intent cancellation = started(InternalWebActivity.class);
        String url = cancellation.getStringExtra("key_url");
        assertTrue(url.endsWith("/pages/account-cancellation.html"));
        // The page's HTML is fetched from the test server so the messages it would post can be
        // read out of it.
        String page = page(url);
        // Robolectric's web view runs no script: the test posts what the page's confirm posts, and
        // then, once the app's answer to it says done, what the page posts next.
        InternalWebActivity web = open(InternalWebActivity.class, cancellation);
        H5BridgeDispatcher bridge = (H5BridgeDispatcher) shadowOf(web.getMWebView()).getJavascriptInterface("ggPostMessageHandler");
        // DELETE names the page variable holding the delete message; the app's answer is expected
        // with callbackId delete and a data block with code 0.
        bridge.postMessage(posted(page, "DELETE"));
        assertTrue(await(() -> answered(web.getMWebView()).has("data")));
        JSONObject answer = answered(web.getMWebView());
        assertEquals("delete", answer.getString("callbackId"));
        assertEquals(0, answer.getJSONObject("data").getInt("code"));
        // LOGOUT is the page's second message, sent only after the answer to the first says done.
        bridge.postMessage(posted(page, "LOGOUT"));
        // The server no longer knows the session: the app ends it and is back at login.
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        // The session is cleared and the web screen is finishing once the login screen has
        // started.
        assertFalse(session.isLoggedIn());
        assertTrue(web.isFinishing());
        ScreenCheck.assertLabelsReadable(login.findViewById(com.alvetro.intl.R.id.sign_up));
        // A login with the account's current email and password must come back with code 1009.
        assertEquals(1009, ServiceLocator.getDefaultService(LoginApi.class)
                .login(Map.of("account", "new.parent@example.com", "password", "oldSecret1")).blockingFirst().getCode());
    }

    @Test
    public void changePasswordAfterTheOldOneIsCheckedAndAWrongOneIsTold() throws Exception {
        session.setAccount(ServiceLocator.getDefaultService(PasswordApi.class)
                .setPassword(Map.of("password", "oldSecret1", "confirmPassword", "oldSecret1")).blockingFirst().getData());
        AccountActivity account = open(AccountActivity.class, new Intent(app, AccountActivity.class));
        account.findViewById(R.id.reset_pwd).performClick();
        EnterOldPwdActivity old = open(EnterOldPwdActivity.class, started(EnterOldPwdActivity.class));
        ScreenCheck.assertLabelsReadable(old.findViewById(R.id.password));

        ((EditText) old.findViewById(R.id.password)).setText("notMySecret");
        tap(old.findViewById(R.id.next_step));
        // A wrong old password must produce the toast and start no screen.
        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
        assertEquals("wrong password", toastText());
        assertNull(shadowOf(old).getNextStartedActivity());

        ((EditText) old.findViewById(R.id.password)).setText("oldSecret1");
        tap(old.findViewById(R.id.next_step));
        Intent next = null;
        // Polls with idle() up to 250 times, reading the next screen from the old-password
        // activity rather than from the application.
        for (int i = 0; i < 250 && next == null; i++) {
            idle();
            next = shadowOf(old).getNextStartedActivity();
        }
        // The checked old password is handed on to the next screen in the OLD_PASSWORD extra.
        assertEquals("oldSecret1", next.getStringExtra(EnterNewPwdActivity.OLD_PASSWORD));
        EnterNewPwdActivity fresh = open(EnterNewPwdActivity.class, next);
        ScreenCheck.assertLabelsReadable(fresh.findViewById(R.id.password));
        ((EditText) fresh.findViewById(R.id.password)).setText("newSecret22");
        ((EditText) fresh.findViewById(R.id.confirm_password)).setText("newSecret22");
        tap(fresh.findViewById(R.id.next_step));
        assertTrue(await(fresh::isFinishing));
        // RESULT_OK is how the caller learns that the password changed.
        assertEquals(Activity.RESULT_OK, shadowOf(fresh).getResultCode());
        // blockingFirst rethrows an error the call emits, so the test fails unless the server
        // accepts the new password.
        ServiceLocator.getDefaultService(AccountApi.class).checkPassword(Map.of("oldPassword", "newSecret22")).blockingFirst();
    }

    @Test
    public void addAChildWithBirthMonthAndAnUploadedAvatar() throws Exception {
        ParentManageBabyActivity list = open(ParentManageBabyActivity.class, new Intent(app, ParentManageBabyActivity.class));
        // The one child from sign-in.
        assertEquals(1, list.getBinding().babyRecycler.getAdapter().getItemCount());
        ScreenCheck.assertLabelsReadable(list.getBinding().getRoot());
        list.getBinding().btnAddBaby.performClick();
        BabyAddActivity add = open(BabyAddActivity.class, started(BabyAddActivity.class));
        ScreenCheck.assertLabelsReadable(add.getBinding().getRoot());
        add.getBinding().edBabyName.setText("Leo");

        add.getBinding().tvBabyBirthday.performClick();
        Fragment[] picker = new Fragment[1];
        assertTrue(await(() -> (picker[0] = add.getSupportFragmentManager().findFragmentByTag("DateSelectorDialogFragment")) != null
                && picker[0].getView() != null));
        View year = picker[0].requireView().findViewById(com.alvetro.intl.R.id.year);
        // setValueInternal with notify true runs the picker's change listener as a user's turn
        // would; the public setValue does not notify.
        ReflectionHelpers.callInstanceMethod(android.widget.NumberPicker.class, year, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 2021), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        tap(picker[0].requireView().findViewById(R.id.btn_confirm_profile));
        assertTrue(add.getBinding().tvBabyBirthday.getText().toString().startsWith("2021."));

        File photo = new File(app.getCacheDir(), "leo.png");
        // Seven bytes are written so that the uploaded copy can later be recognised by its length.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The photo is put in PictureSelector.gallery before the tap that opens the picker.
        PictureSelector.gallery.add(new LocalMedia(photo.getPath()));
        add.getBinding().llBabyInfo.performClick();
        assertTrue(await(() -> add.getHeadPicUrl() != null));
        // The head picture URL points at a local file whose length of 7 bytes shows it is the
        // photo written above.
        assertTrue(Files.readAllBytes(new File(android.net.Uri.parse(add.getHeadPicUrl()).getPath()).toPath()).length == 7);

        add.getBinding().btnAddBaby.performClick();
        assertTrue(await(add::isFinishing));
        // Index 1 is the new child, after the one from sign-in.
        Baby leo = ServiceLocator.getDefaultService(AccountApi.class).getUserInfo().blockingFirst().getData().getBabyList().get(1);
        assertEquals("Leo", leo.getNick());
        assertEquals(add.getHeadPicUrl(), leo.getHeadPic());
        assertTrue(leo.getBirthYearMonth().startsWith("2021."));
        // The session's copy of the child must carry the same head picture as the server's copy.
        assertEquals(add.getHeadPicUrl(), session.findBaby(leo.getBid()).getHeadPic());
    }

    @Test
    public void editSetCurrentAndDeleteAChildThroughItsSheet() throws Exception {
        Baby mia = session.getAccount().getUser().getBabyList().get(0);
        // Created on the server and added to the session directly, so the list opens with two
        // children.
        Baby leo = ServiceLocator.getDefaultService(AccountApi.class)
                .createBaby(Map.of("nick", "Leo", "birth", 1_600_000_000L, "headPic", "")).blockingFirst().getData();
        session.addBaby(leo);
        ParentManageBabyActivity list = open(ParentManageBabyActivity.class, new Intent(app, ParentManageBabyActivity.class));
        RecyclerView babies = list.getBinding().babyRecycler;
        assertTrue(await(() -> babies.findViewHolderForAdapterPosition(1) != null));

        // At first position 1 holds the second child; making it current moves it to the top.
        babies.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(await(() -> list.getSupportFragmentManager().findFragmentByTag("EditBabyDialog") != null));
        ScreenCheck.assertLabelsReadable(list.getSupportFragmentManager().findFragmentByTag("EditBabyDialog").requireView());
        list.getSupportFragmentManager().findFragmentByTag("EditBabyDialog").requireView().findViewById(R.id.rl_set_current_baby).performClick();
        assertTrue(await(() -> leo.getBid().equals(session.getCurrentBabyId())));
        // The current child moves to the top of the list.
        assertTrue(await(() -> "Leo".equals(((TextView) babies.getChildAt(0).findViewById(R.id.tv_baby_name)).getText().toString())));

        // After that move, position 1 holds the first child, so this sheet edits the first child.
        babies.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(await(() -> list.getSupportFragmentManager().findFragmentByTag("EditBabyDialog") != null));
        list.getSupportFragmentManager().findFragmentByTag("EditBabyDialog").requireView().findViewById(R.id.rl_edit_info).performClick();
        Intent edit = started(BabyAddActivity.class);
        // The edit screen receives the tapped child in the baby extra.
        assertEquals(mia.getBid(), ((Baby) edit.getSerializableExtra("baby")).getBid());
        BabyAddActivity editing = open(BabyAddActivity.class, edit);
        editing.getBinding().edBabyName.setText("Mia Rose");
        editing.getBinding().btnAddBaby.performClick();
        assertTrue(await(editing::isFinishing));
        assertEquals("Mia Rose", session.findBaby(mia.getBid()).getNick());

        // Opened in MODIFY_BABY mode with the second child, the mode in which the delete button is
        // shown.
        BabyAddActivity deleting = open(BabyAddActivity.class, new Intent(app, BabyAddActivity.class)
                .putExtra("type", BabyAddActivity.MODIFY_BABY).putExtra("baby", leo));
        assertEquals(View.VISIBLE, deleting.getBinding().deleteBaby.getVisibility());
        deleting.getBinding().deleteBaby.performClick();
        assertTrue(await(() -> deleting.getSupportFragmentManager().findFragmentByTag("DeleteBabyDialog") != null));
        ScreenCheck.assertLabelsReadable(deleting.getSupportFragmentManager().findFragmentByTag("DeleteBabyDialog").requireView());
        deleting.getSupportFragmentManager().findFragmentByTag("DeleteBabyDialog").requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(await(deleting::isFinishing));
        assertNull(session.findBaby(leo.getBid()));
        // The deleted child was the current one: the one left becomes current.
        assertEquals(mia.getBid(), session.getCurrentBabyId());
        // The server also keeps exactly one child.
        assertEquals(1, ServiceLocator.getDefaultService(AccountApi.class).getUserInfo().blockingFirst().getData().getBabyList().size());
    }

    @Test
    public void theBirthPickerKeepsTheMonthTurnedToFromThe31st() throws Exception {
        // Born on 31 October 2019 at noon UTC: the 31st wherever the test runs.
        Baby leo = ServiceLocator.getDefaultService(AccountApi.class)
                .createBaby(Map.of("nick", "Leo", "birth", 1_572_523_200L, "headPic", "")).blockingFirst().getData();
        // Added to the session so the edit screen and its picker find the child.
        session.addBaby(leo);
        BabyAddActivity edit = open(BabyAddActivity.class, new Intent(app, BabyAddActivity.class)
                .putExtra("type", BabyAddActivity.MODIFY_BABY).putExtra("baby", leo));
        ScreenCheck.assertLabelsReadable(edit.getBinding().getRoot());
        edit.getBinding().tvBabyBirthday.performClick();
        Fragment[] picker = new Fragment[1];
        assertTrue(await(() -> (picker[0] = edit.getSupportFragmentManager().findFragmentByTag("DateSelectorDialogFragment")) != null
                && picker[0].getView() != null));
        ScreenCheck.assertLabelsReadable(picker[0].requireView());
        android.widget.NumberPicker month = picker[0].requireView().findViewById(com.alvetro.intl.R.id.month);
        // Sets the month wheel to 11 with notify, then reads it back to check that the value holds
        // before confirm.
        ReflectionHelpers.callInstanceMethod(android.widget.NumberPicker.class, month, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 11), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        assertEquals(11, month.getValue());
        tap(picker[0].requireView().findViewById(R.id.btn_confirm_profile));
        // The confirmed label shows the year and month as yyyy.MM, keeping the month that was
        // turned to.
        assertEquals("2019.11", edit.getBinding().tvBabyBirthday.getText().toString());
    }

    @Test
    public void theBirthPickerConfirmsTheShownMonthWhenNoWheelIsTurned() throws Exception {
        // 1,600,000,000 s is 13 September 2020.
        Baby leo = ServiceLocator.getDefaultService(AccountApi.class)
                .createBaby(Map.of("nick", "Leo", "birth", 1_600_000_000L, "headPic", "")).blockingFirst().getData();
        session.addBaby(leo);
        BabyAddActivity edit = open(BabyAddActivity.class, new Intent(app, BabyAddActivity.class)
                .putExtra("type", BabyAddActivity.MODIFY_BABY).putExtra("baby", leo));
        edit.getBinding().tvBabyBirthday.performClick();
        Fragment[] picker = new Fragment[1];
        assertTrue(await(() -> (picker[0] = edit.getSupportFragmentManager().findFragmentByTag("DateSelectorDialogFragment")) != null
                && picker[0].getView() != null));
        // No wheel is touched, so confirm must show the month the picker opened with.
        tap(picker[0].requireView().findViewById(R.id.btn_confirm_profile));
        assertEquals("2020.09", edit.getBinding().tvBabyBirthday.getText().toString());
    }

    @Test
    public void theChildSheetsOutliveARotation() throws Exception {
        Baby leo = ServiceLocator.getDefaultService(AccountApi.class)
                .createBaby(Map.of("nick", "Leo", "birth", 1_600_000_000L, "headPic", "")).blockingFirst().getData();
        session.addBaby(leo);
        // The ActivityController is kept so that the activity can be recreated; get() then returns
        // the new instance.
        ActivityController<ParentManageBabyActivity> list = Robolectric.buildActivity(ParentManageBabyActivity.class,
                new Intent(app, ParentManageBabyActivity.class)).setup();
        RecyclerView babies = list.get().getBinding().babyRecycler;
        assertTrue(await(() -> babies.findViewHolderForAdapterPosition(1) != null));
        babies.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(await(() -> list.get().getSupportFragmentManager().findFragmentByTag("EditBabyDialog") != null));
        // recreate destroys the activity and builds a new one from saved state; the sheet must be
        // restored under its tag.
        list.recreate();
        assertNotNull(list.get().getSupportFragmentManager().findFragmentByTag("EditBabyDialog"));

        ActivityController<BabyAddActivity> deleting = Robolectric.buildActivity(BabyAddActivity.class, new Intent(app, BabyAddActivity.class)
                .putExtra("type", BabyAddActivity.MODIFY_BABY).putExtra("baby", leo)).setup();
        deleting.get().getBinding().deleteBaby.performClick();
        assertTrue(await(() -> deleting.get().getSupportFragmentManager().findFragmentByTag("DeleteBabyDialog") != null));
        deleting.recreate();
        // The delete dialog must also survive the restart of its activity.
        assertNotNull(deleting.get().getSupportFragmentManager().findFragmentByTag("DeleteBabyDialog"));
    }

    @Test
    public void theScreensRefuseMismatchedOrBadPasswordsAnEmailWithoutAtAndABlankOrUndatedChild() throws Exception {
        EnterNewPwdActivity pwd = open(EnterNewPwdActivity.class,
                new Intent(app, EnterNewPwdActivity.class).putExtra(EnterNewPwdActivity.OLD_PASSWORD, "whatever"));
        // Both entries have 11 characters, so the only possible refusal here is the mismatch.
        pwd.getBinding().password.setText("longEnough1");
        pwd.getBinding().confirmPassword.setText("longEnough2");
        tap(pwd.getBinding().nextStep);
        assertEquals(app.getString(R.string.useraccount_page_toast_password_inconsistent), toastText());
        // 7 and 17 characters; both must produce the length toast.
        for (String wrongLength : new String[]{"short77", "seventeen17chars!"}) {
            pwd.getBinding().password.setText(wrongLength);
            pwd.getBinding().confirmPassword.setText(wrongLength);
            tap(pwd.getBinding().nextStep);
            assertEquals(app.getString(R.string.useraccount_page_toast_password_length_incorrect), toastText());
        }
        // None of the refused attempts may close the screen.
        assertFalse(pwd.isFinishing());

        ChangeEmailActivity change = open(ChangeEmailActivity.class, new Intent(app, ChangeEmailActivity.class));
        EditText email = change.findViewById(R.id.email);
        email.setText("parent.example.com");
        // Without an @ the next button stays disabled, so no request can be sent.
        assertFalse(change.findViewById(R.id.btn_next_step).isEnabled());
        email.setText("parent@nowhere");
        // With an @ but no dot after it the button is enabled, so the refusal has to come as a
        // toast.
        tap(change.findViewById(R.id.btn_next_step));
        assertTrue(await(() -> "invalid mail".equals(toastText())));
        // The code step never opened.
        assertNull(change.getSupportFragmentManager().findFragmentByTag("EnterEmailCodeFragment"));

        BabyAddActivity add = open(BabyAddActivity.class, new Intent(app, BabyAddActivity.class));
        // A name of only spaces counts as blank and keeps the button disabled.
        add.getBinding().edBabyName.setText("   ");
        assertFalse(add.getBinding().btnAddBaby.isEnabled());
        add.getBinding().edBabyName.setText("Leo");
        assertTrue(add.getBinding().btnAddBaby.isEnabled());
        // A name alone enables the button, but with no birth date the tap only shows the fill-in
        // toast.
        add.getBinding().btnAddBaby.performClick();
        assertEquals(app.getString(R.string.client_toast_item_filled), toastText());
        assertFalse(add.isFinishing());
        // The session still holds only the child from sign-in.
        assertEquals(1, session.getBabyCount());
    }
}
