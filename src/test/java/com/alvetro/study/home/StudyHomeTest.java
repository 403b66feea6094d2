package com.alvetro.study.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.study.R;
import com.alvetro.study.home.card.view.StudyBuyCard;
import com.alvetro.study.home.card.view.StudyCourseCard;
import com.alvetro.study.home.card.view.StudyLogoCard;
import com.alvetro.study.home.card.view.StudyMemberCard;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.buy.pay.BuyApi;
import app.service.ServiceLocator;
import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The study home builds the server's cards through CardRegistry, in order, with its logo card last. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudyHomeTest {
    private AppServer server;

    @Before
    public void startLikeApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("home@example.org", "Leo", "2019-05");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void cardsOfTheServerAreBuiltInOrderWithTheLogoLast() throws Exception {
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
        server.verifyReceiptsWith(receipt -> true);
        BuyApi buy = ServiceLocator.getDefaultService(BuyApi.class);
        String orderNo = buy.createOrder(Map.of("skus", new Object[] {Map.of("skuNo", "member_year")}))
                .blockingFirst().getData().getOrderNo();
        buy.createIapCharge(Map.of("orderNo", orderNo, "goIapReceipt", "{\"productId\":\"member_year\"}")).blockingFirst();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals(List.of(StudyCourseCard.class, StudyBuyCard.class, StudyLogoCard.class), openStudyHome(host));
    }

    private static List<Class<?>> openStudyHome(AppCompatActivity host) throws InterruptedException {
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
        return types;
    }
}
