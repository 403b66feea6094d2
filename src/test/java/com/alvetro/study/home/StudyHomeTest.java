/*
 * Robolectric tests that start a local AppServer on a free port, point the app at it and sign in a
 * new parent, then attach StudyFragment to a bare AppCompatActivity and read back which card views
 * land in the card container, in order. Each test gets its own server from the @Before method,
 * which the @After method stops. openStudyHome is the shared path: it commits the fragment, pumps
 * the main looper so server replies can arrive, then lists the child view classes. One test buys a
 * yearly membership through BuyApi before opening the screen; another recreates the activity and
 * walks the guide dialog through to the road map screen.
 */
package com.alvetro.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.study.R;
import com.alvetro.study.home.card.view.StudyBuyCard;
import com.alvetro.study.home.card.view.StudyCourseCard;
import com.alvetro.study.home.card.view.StudyLogoCard;
import com.alvetro.study.home.card.view.StudyMemberCard;
import com.bravomex.road.RoadMapActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.buy.pay.BuyApi;
import app.service.ServiceLocator;
import appserver.AppServer;
import testsupport.RouterTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** The study home builds the server's cards through CardRegistry, in order, with its logo card last. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudyHomeTest {
    private AppServer server;

    @Before
    public void startLikeApp() throws Exception {
        // Port 0 lets the server take any free port, so baseUrl is only known after start and
        // pointAt must follow it.
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        // The application is loaded lazily, so it is fetched here to create it after the
        // environment points at the server and before the parent signs in.
        RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("home@example.org", "Leo", "2019-05");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void cardsOfTheServerAreBuiltInOrderWithTheLogoLast() throws Exception {
        // setup() runs the activity through create, start and resume, so a fragment can be
        // committed into android.R.id.content.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Class<?>> types = openStudyHome(host);
        // The server lists the course card and, for a child without the trial yet, the trial
        // member card; the study home adds its own logo card after them.
        assertEquals(List.of(StudyCourseCard.class, StudyMemberCard.class, StudyLogoCard.class), types);
        // Under the level's name, the grade of the child's current lesson.
        assertEquals("Week 1 · Hello!", ((TextView) host.findViewById(R.id.tv_study_init_hint)).getText().toString());
    }

    @Test
    public void aPaidMemberGetsTheMembershipCard() throws Exception {
        // Every receipt is accepted, so the in-app charge below completes without a store check.
        server.verifyReceiptsWith(receipt -> true);
        BuyApi buy = ServiceLocator.getDefaultService(BuyApi.class);
        // The order for the member_year sku is created first because the charge needs its order
        // number.
        String orderNo = buy.createOrder(Map.of("skus", new Object[] {Map.of("skuNo", "member_year")}))
                .blockingFirst().getData().getOrderNo();
        // blockingFirst waits for the charge reply, so the membership exists before the screen
        // asks the server for cards.
        buy.createIapCharge(Map.of("orderNo", orderNo, "goIapReceipt", "{\"productId\":\"member_year\"}")).blockingFirst();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With a paid membership the buy card takes the slot the trial member card has in the
        // first test.
        assertEquals(List.of(StudyCourseCard.class, StudyBuyCard.class, StudyLogoCard.class), openStudyHome(host));
    }

    @Test
    public void courseGuideStillOpensTheCoursesRoadMapAfterTheScreenRotates() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The course card asks for the guide on the first visit; the screen then rotates under it.
        openStudyHome(screen.get());
        // recreate tears down and rebuilds the activity as a rotation would, and idling lets the
        // restored fragments and the guide dialog reattach before the lookup below.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The guide is looked up on the rebuilt activity's fragment manager, so this only passes
        // if the dialog survived recreation.
        DialogFragment guide = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("MaskDialogFragment");
        View steps = guide.requireView();
        // mask2 is tapped before mask1, since mask1 holds the guide's last step that opens the
        // road map.
        steps.findViewById(R.id.view_home_study_mask2).findViewById(R.id.ll_button_view).performClick();
        steps.findViewById(R.id.view_home_study_mask1).findViewById(R.id.ll_button_view).performClick();

        Intent road = RouterTestSupport.nextStartedActivity(RuntimeEnvironment.getApplication());
        assertNotNull("no screen opened after the guide's last step", road);
        assertEquals(RoadMapActivity.class.getName(), road.getComponent().getClassName());
        assertEquals("english", road.getStringExtra("subject"));
        assertEquals("L1EN", road.getStringExtra("level"));
    }

    private static List<Class<?>> openStudyHome(AppCompatActivity host) throws InterruptedException {
        // commitNow attaches the fragment synchronously; with a plain commit the card container
        // lookup on the next line could find no view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StudyFragment()).commitNow();
        ViewGroup cards = host.findViewById(R.id.ll_study_cards);
        // 40 rounds of 100 ms fake looper time plus a 20 ms real sleep give about 4 s of looper
        // time and 0.8 s of wall time for replies from other threads to post back and build the
        // cards.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<Class<?>> types = new ArrayList<>();
        // Child order is the order in which the cards were added, which is what the expected lists
        // compare against.
        for (int i = 0; i < cards.getChildCount(); i++) {
            types.add(cards.getChildAt(i).getClass());
        }
        return types;
    }
}
