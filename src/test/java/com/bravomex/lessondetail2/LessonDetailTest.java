/*
 * Robolectric tests of the lesson detail screen, run against a local AppServer with a freshly
 * signed-in parent. startApp starts a server for each test, and stopServer stops it and re-enables
 * the UnlockGate that one test turns off. Screens are built with Robolectric and driven by clicks
 * on recycler rows. The idle helper advances the main looper until a condition holds, because
 * images, server replies and downloads arrive asynchronously. Progress is posted through LessonApi
 * with finish, and started activities are read back as intents from RouterTestSupport or the
 * shadow application.
 */
package com.bravomex.lessondetail2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.intl.R;
import com.alvetro.intl.ScreenCheck;
import com.alvetro.lesson.video.VideoLessonActivity;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.module.webview.InternalWebActivity;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixGuaNativeGameActivity;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixRouterUtil;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.HeadVideoViewProvider;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.IjkVideoHeadView;
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper;
import com.bravomex.road.RoadMapActivity;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.childlock.gate.UnlockGate;
import app.dialog2.DialogController;
import com.bravomex.widget.dialog.JDialogView;
import app.lessondetail.guide.RoadGuideDialog;
import app.kv.KvStore;
import app.lessondetail.api.LessonDetailApi;
import app.network2.LessonApi;
import app.login.AccountManager;
import app.service.ServiceLocator;
import appserver.AppServer;
import lesson.detail.adapter.LessonDetailAdapter;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import testsupport.RouterTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** From App against the server replacement: a road-map lesson opens its detail, whose sub-lessons start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LessonDetailTest {
    /**
     * Started in startApp and stopped in stopServer for each test.
     */
    private AppServer server;
    private Application app;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Signs in a new parent before each test, so finish and fetchLessonDetail have a current
        // baby id to send.
        AppEnvironment.signInNewParent("parent@example.com", "Mia", "2019-05");
    }

    @After
    public void stopServer() {
        // UnlockGate.disabled is static state, so it is reset here. Otherwise a test that ran
        // after the skip test would find the parent gate still turned off.
        UnlockGate.disabled = false;
        server.stop();
    }

    /**
     * Runs at most 60 rounds, each moving the main looper clock 100 ms and sleeping 20 ms of real
     * time so that background threads can progress. The condition is checked before every round,
     * so one that is already true costs nothing. If it never becomes true, the loop gives up
     * silently and leaves the failure to the caller's next assertion.
     */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Builds and sets up the detail screen, then waits until the adapter has more than one item
     * and position 1 has a laid-out holder: the report row plus at least the first sub-lesson. The
     * controller is returned so that callers can drive the lifecycle.
     */
    private ActivityController<FixRoadLessonDetailActivity> openDetail(Intent intent) throws InterruptedException {
        ActivityController<FixRoadLessonDetailActivity> detail = Robolectric.buildActivity(FixRoadLessonDetailActivity.class, intent).setup();
        RecyclerView subs = detail.get().findViewById(R.id.recycler);
        idle(() -> subs.getAdapter() != null && subs.getAdapter().getItemCount() > 1 && subs.findViewHolderForAdapterPosition(1) != null);
        return detail;
    }

    /**
     * Adapter position 0 is the report row, so sub-lesson index i sits at position i + 1; for
     * example, index 0 is position 1. That holder must already be laid out.
     */
    private static void tapSubLesson(FixRoadLessonDetailActivity detail, int index) {
        RecyclerView subs = detail.findViewById(R.id.recycler);
        subs.findViewHolderForAdapterPosition(index + 1).itemView.findViewById(R.id.sub_lesson_container).performClick();
    }

    /**
     * Runs on an 891 by 411 dp landscape screen.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    public void roadMapLessonTapOpensItsDetailWhoseVideoStartsAndWhoseProgressShowsOnReturn() throws Exception {
        // The road map's position 1 is its first lesson row, which the wait below needs laid out
        // before it is tapped.
        RoadMapActivity road = Robolectric.buildActivity(RoadMapActivity.class).setup().get();
        idle(() -> {
            RecyclerView list = road.findViewById(R.id.rv_road_map);
            return list != null && list.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView list = road.findViewById(R.id.rv_road_map);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_road_lesson_content).performClick();

        // The tap routes to the detail screen. The intent carries the tapped lesson's id and the
        // id of the lesson after it.
        Intent open = RouterTestSupport.nextStartedActivity(app);
        assertEquals(FixRoadLessonDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("L1ENW1D1", open.getStringExtra("id"));
        assertEquals("L1ENW1D2", open.getStringExtra("nextId"));

        // The intent the road map started is reused, so the detail screen sees exactly the extras
        // the road map gave.
        ActivityController<FixRoadLessonDetailActivity> detail = openDetail(open);
        RecyclerView subs = detail.get().findViewById(R.id.recycler);
        // The lesson's report row, then its three sub-lessons.
        assertEquals(4, subs.getAdapter().getItemCount());
        // The lesson's icon shadow that the server names is fetched and drawn (the placeholder is a shape),
        // and no picture of the screen (icon, shadow, sub-lesson thumbnails and covers) fails to load.
        ImageView shadow = subs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lesson_report_icon_shadow);
        // Polls until the shadow's drawable is a bitmap, which shows the server's picture has
        // replaced the shape placeholder.
        idle(() -> shadow.getDrawable() instanceof BitmapDrawable);
        assertTrue(String.valueOf(shadow.getDrawable()), shadow.getDrawable() instanceof BitmapDrawable);
        // Glide logs under the tag "Glide". Any message starting with "Load failed" means some
        // picture on the screen did not load.
        assertTrue(ShadowLog.getLogsForTag("Glide").stream().noneMatch(l -> l.msg.startsWith("Load failed")));
        // The report card shows the lesson picture whole in its top room, above its words.
        View card = subs.findViewHolderForAdapterPosition(0).itemView;
        ScreenCheck.assertLabelsReadable(card);
        assertEquals("Hello!", ((TextView) card.findViewById(R.id.lesson_report_title)).getText().toString());
        // getLocationOnScreen fills x at index 0 and y at index 1, so index 1 compares the tops of
        // the icon and the container.
        int[] cardAt = new int[2];
        int[] iconAt = new int[2];
        card.findViewById(R.id.lesson_report_container).getLocationOnScreen(cardAt);
        card.findViewById(R.id.lesson_report_icon).getLocationOnScreen(iconAt);
        assertTrue("picture starts above the card at " + iconAt[1], iconAt[1] >= cardAt[1]);
        // Index 0 is adapter position 1, the first sub-lesson, whose tap starts the video lesson.
        tapSubLesson(detail.get(), 0);

        Intent video = RouterTestSupport.nextStartedActivity(app);
        assertEquals(VideoLessonActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("L1ENW1D1", video.getStringExtra("course_id"));
        assertEquals("L1ENW1D1-1", video.getStringExtra("rid"));

        // The video's progress reaches the server; back on the detail, the next sub-lesson is open.
        finish("L1ENW1D1-1");
        // Takes the detail screen through pause, stop, restart, start and resume, as returning
        // from the video would. The posted progress is expected to show after this round trip,
        // which the idle below waits for.
        detail.pause().stop().restart().start().resume();
        LessonDetailAdapter adapter = (LessonDetailAdapter) subs.getAdapter();
        // Waits until the second sub-lesson reads "absent", the status this test treats as open
        // but not yet done.
        idle(() -> "absent".equals(adapter.getLessonDetail().getSubLessons().get(1).getStatus()));
        assertEquals("completed", adapter.getLessonDetail().getSubLessons().get(0).getStatus());
        assertEquals("absent", adapter.getLessonDetail().getSubLessons().get(1).getStatus());
    }

    /**
     * Runs on a 1000 by 500 dp landscape screen.
     */
    @Test
    @Config(qualifiers = "w1000dp-h500dp-land")
    public void skipsMoveOnUntilTheNextLessonNeedsMembershipAndALockedSubLessonStartsNothing() throws Exception {
        FixRoadLessonDetailActivity detail = openDetail(new Intent(app, FixRoadLessonDetailActivity.class).putExtra("id", "L1ENW1D1")).get();
        RecyclerView subs = detail.findViewById(R.id.recycler);
        LessonDetailAdapter adapter = (LessonDetailAdapter) subs.getAdapter();
        // The skip control's inner ll_button_view takes the clicks.
        View skip = detail.findViewById(R.id.skip_course);

        // A lesson that is not the week's last is skipped at once; the screen moves on to the next one.
        for (String next : new String[]{"L1ENW1D2", "L1ENW1D3"}) {
            assertEquals(View.VISIBLE, skip.getVisibility());
            skip.findViewById(R.id.ll_button_view).performClick();
            // Waits for both the adapter's lesson id and a laid-out position 2, so the next loop
            // round and the later sub-lesson tap find the new lesson's list.
            idle(() -> next.equals(adapter.getLessonDetail().getId()) && subs.findViewHolderForAdapterPosition(2) != null);
            assertEquals(next, detail.getCurrentLessonId());
            // Taps further apart than the safe-click interval.
            Thread.sleep(900);
        }

        // Only the first sub-lesson is open; the second is locked.
        tapSubLesson(detail, 1);
        // A condition that is never true makes idle run all 60 rounds, giving any delayed start
        // the chance to happen before asserting none did.
        idle(() -> false);
        // getNextStartedActivity consumes the queue, and null means the locked sub-lesson started
        // nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The week's last lesson asks the parent first; the next lesson needs membership, so the
        // server skips nothing.
        UnlockGate.disabled = true;
        // With the gate disabled just above, the tap goes straight to the confirmation dialog
        // tagged "JDialog". stopServer turns the gate back on.
        skip.findViewById(R.id.ll_button_view).performClick();
        idle(() -> detail.getSupportFragmentManager().findFragmentByTag("JDialog") != null);
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("JDialog");
        // Clicking the left button confirms the skip. The server refuses it, and a toast follows.
        confirm.requireView().findViewById(R.id.bt_common_dialog_left).findViewById(R.id.ll_button_view).performClick();
        idle(() -> ShadowToast.getLatestToast() != null);

        // The toast uses a custom view, so its text is read from the msg view rather than from the
        // toast itself.
        TextView msg = ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
        assertEquals(app.getString(R.string.coursedetail_page_toast_cant_skip), msg.getText().toString());
        // The refused skip leaves the screen on the lesson it was showing, L1ENW1D3.
        assertEquals("L1ENW1D3", detail.getCurrentLessonId());
    }

    /**
     * build alone puts a "JDialog" fragment on the screen, as the wait below relies on. Both the
     * title and the content must take the colour the builder was given.
     */
    @Test
    public void confirmDialogShowsItsTitleAndTextInTheColoursItsCallerGives() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built as the skip confirmation builds its own, here with purple for both texts.
        new DialogController.Builder(screen)
                .setButton(app.getString(R.string.coursedetail_page_text_skip_warm_tips), R.color.BrandPurple)
                .setTitleAndId(app.getString(R.string.coursedetail_page_text_skip_explain), R.color.BrandPurple)
                .build();
        idle(() -> screen.getSupportFragmentManager().findFragmentByTag("JDialog") != null);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("JDialog")).requireView();
        // getColor turns the resource id into the ARGB int that getCurrentTextColor returns, so
        // the two can be compared directly.
        int purple = app.getColor(R.color.BrandPurple);
        assertEquals(purple, ((TextView) dialog.findViewById(R.id.tv_common_dialog_title)).getCurrentTextColor());
        assertEquals(purple, ((TextView) dialog.findViewById(R.id.tv_common_dialog_content)).getCurrentTextColor());
    }

    /**
     * A JDialogView built with only a context must show title and content views once their text is
     * set afterwards.
     */
    @Test
    public void dialogBuiltWithoutTextShowsTheTitleAndContentSetLater() {
        JDialogView dialog = new JDialogView(app);
        dialog.setTitle("Skip?");
        dialog.setContent("The song is skipped.");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_common_dialog_title).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_common_dialog_content).getVisibility());
    }

    /** A sub-lesson of the first lesson done: its progress posted as the game lessons post theirs. */
    private static void finish(String subLesson) {
        // The JSON sends the current baby id as bid, the fixed lesson L1ENW1D1 as lid and the
        // given sublesson_id, so only sub-lessons of that lesson can be finished this way.
        // blockingFirst waits for the server's reply, so the progress is stored before the caller
        // goes on.
        ServiceLocator.getDefaultService(LessonApi.class).postLessonProgress(RequestBody.create(MediaType.parse("application/json"),
                "{\"bid\":\"" + AccountManager.getInstance().getCurBabyId() + "\",\"lid\":\"L1ENW1D1\",\"sublesson_id\":\"" + subLesson + "\"}")).blockingFirst();
    }

    /**
     * With all three sub-lessons of L1ENW1D1 posted, L1ENW1D2 is the current lesson.
     */
    @Test
    public void subLessonWithAHeadPlaysItsDownloadedOpeningFirstThenStarts() throws Exception {
        // The first lesson done, the second is current; the server names a head for its warm-up song.
        finish("L1ENW1D1-1");
        finish("L1ENW1D1-2");
        finish("L1ENW1D1-3");
        FixRoadLessonDetailActivity detail = openDetail(new Intent(app, FixRoadLessonDetailActivity.class).putExtra("id", "L1ENW1D2")).get();
        // The byte size of the clip the server serves, which the downloaded head's length is
        // compared against.
        long served;
        try (InputStream in = AppServer.class.getResourceAsStream("/appserver/media/song_opening.mp4")) {
            served = in.readAllBytes().length;
        }
        // File.length is 0 for a file that does not exist yet, so this waits until the download
        // has written every byte.
        idle(() -> SubVideoHeaderReousrceHelper.INSTANCE.getSubVideoResourcePath("L1ENW1D2-1").length() == served);
        File head = SubVideoHeaderReousrceHelper.INSTANCE.getSubVideoResourcePath("L1ENW1D2-1");
        assertEquals(served, head.length());
        String headUri = head.toURI().toString();
        // The device's decoder: the downloaded head is a one-second clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(headUri)), new ShadowMediaPlayer.MediaInfo(1000, 0));

        // Tapping the first sub-lesson opens SublessonOpeningActivity instead of the video,
        // because a head exists for it.
        tapSubLesson(detail, 0);
        Intent opening = RouterTestSupport.nextStartedActivity(app);
        assertEquals(SublessonOpeningActivity.class.getName(), opening.getComponent().getClassName());
        SublessonOpeningActivity screen = Robolectric.buildActivity(SublessonOpeningActivity.class, opening).setup().get();
        // The sub-lesson head plays in the provider's secondary view.
        IjkVideoHeadView player = HeadVideoViewProvider.INSTANCE.getSecondaryVideoHeadView();
        idle(player::isPlaying);
        assertEquals(headUri, player.getPath());
        // peekNextStartedActivity does not consume the queue. Null here means the video lesson has
        // not started while the head is still playing.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Once the head has played, the video sub-lesson starts and the opening closes.
        idle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoLessonActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("L1ENW1D2-1", video.getStringExtra("rid"));
        // The opening screen finishes itself once it has handed on to the video lesson.
        assertTrue(screen.isFinishing());
    }

    /**
     * With two of three sub-lessons done, the report button stays hidden. Posting the third and
     * returning to the screen must show it.
     */
    @Test
    public void lastSubLessonDoneCompletesTheLessonForTodayAndItsReportOpensInTheWebScreen() throws Exception {
        finish("L1ENW1D1-1");
        finish("L1ENW1D1-2");
        ActivityController<FixRoadLessonDetailActivity> detail = openDetail(new Intent(app, FixRoadLessonDetailActivity.class).putExtra("id", "L1ENW1D1"));
        RecyclerView subs = detail.get().findViewById(R.id.recycler);
        View report = subs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lesson_report_go);
        assertEquals(View.GONE, report.getVisibility());

        finish("L1ENW1D1-3");
        detail.pause().stop().restart().start().resume();
        idle(() -> report.getVisibility() == View.VISIBLE);
        // Only the part after the last ampersand is checked, which must be the lesson id; what
        // comes before it is not compared.
        assertTrue(KvStore.getDefault().getString("lesson_today_complete_lesson_id", "").endsWith("&L1ENW1D1"));

        report.findViewById(R.id.ll_button_view).performClick();
        Intent web = RouterTestSupport.nextStartedActivity(app);
        assertEquals(InternalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("true", web.getStringExtra("KEY_IS_LESSON_REPORT"));
        // The report URL must be built on the server's own base URL with the lesson-report path.
        assertTrue(web.getStringExtra("key_url").startsWith(server.baseUrl() + "/web/lesson-report?"));
    }

    /**
     * The "where" extra set to "register" marks the screen as opened after registering.
     */
    @Test
    @Config(qualifiers = "w1000dp-h500dp-land")
    public void subLessonGuideAfterRegisteringShowsOncePerUser() throws Exception {
        Intent afterRegister = new Intent(app, FixRoadLessonDetailActivity.class).putExtra("id", "L1ENW1D1").putExtra("where", "register");
        FixRoadLessonDetailActivity first = openDetail(afterRegister).get();
        idle(() -> first.getSupportFragmentManager().findFragmentByTag("MainRoadGuideDialog") != null);
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("MainRoadGuideDialog"));

        // The same intent a second time shows no guide, so the first showing is remembered for
        // this user.
        FixRoadLessonDetailActivity again = openDetail(afterRegister).get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("MainRoadGuideDialog"));
    }

    @Test
    @Config(qualifiers = "w1000dp-h500dp-land")
    public void subLessonGuidePointsAtTheFirstSubLessonCard() throws Exception {
        FixRoadLessonDetailActivity screen = openDetail(new Intent(app, FixRoadLessonDetailActivity.class)
                .putExtra("id", "L1ENW1D1").putExtra("where", "register")).get();
        idle(() -> screen.getSupportFragmentManager().findFragmentByTag("MainRoadGuideDialog") != null);
        RoadGuideDialog guide = (RoadGuideDialog) screen.getSupportFragmentManager().findFragmentByTag("MainRoadGuideDialog");
        RecyclerView subs = screen.findViewById(R.id.recycler);
        // The guide's subLesson target must be the first sub-lesson, and its left edge must match
        // the card at adapter position 1.
        assertEquals("L1ENW1D1-1", guide.subLesson.getId());
        assertEquals(subs.findViewHolderForAdapterPosition(1).itemView.getLeft(), guide.subLesson.getLeft());
    }

    @Test
    public void finishedSubLessonOpensTheNextOneThroughTheStudyServiceAfterTheMicrophoneIsAllowed() throws Exception {
        // The lesson detail is fetched straight from the server, so its sub-lessons can be changed
        // before handing them to the router.
        LessonDetailData lesson = ServiceLocator.getDefaultService(LessonDetailApi.class)
                .fetchLessonDetail("L1ENW1D1", AccountManager.getInstance().getCurBabyId()).blockingFirst().getData();
        LessonDetailData.SubLesson video = lesson.getSubLessons().get(0);
        // The word game asks for the microphone.
        HashMap<String, Object> config = new HashMap<>();
        config.put("microphone", true);
        // Only the second sub-lesson's config gets the microphone flag.
        lesson.getSubLessons().get(1).setConfig(config);
        // The permission is granted in advance, so no permission prompt stands between the
        // finished video and the next sub-lesson.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // The video lesson, finishing, hands on to the next sub-lesson.
        FragmentActivity finishing = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Reporting the video as "completed" makes the router start TransitionActivity rather than
        // the next sub-lesson directly.
        FixRouterUtil.INSTANCE.judjeWhereAbouts(finishing, video, lesson, "completed");
        Intent transition = RouterTestSupport.nextStartedActivity(app);
        assertEquals(TransitionActivity.class.getName(), transition.getComponent().getClassName());

        // Setting up the transition screen starts the native game for the second sub-lesson and
        // finishes the transition.
        TransitionActivity screen = Robolectric.buildActivity(TransitionActivity.class, transition).setup().get();
        Intent game = RouterTestSupport.nextStartedActivity(app);
        assertNotNull(game);
        assertEquals(FixGuaNativeGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("L1ENW1D1-2", game.getStringExtra("rid"));
        assertTrue(screen.isFinishing());
    }
}
