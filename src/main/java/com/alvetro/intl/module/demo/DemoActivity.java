/*
 * Demo screen reached through the /app/demo route, wiring each button of its binding to one
 * navigation action. getBinding is read only after super.onCreate has run. Each handler runs its
 * action and then reports the click to the analytics helper. Handlers that need the activity take
 * it explicitly, so their listeners are lambdas capturing this; the rest are method references.
 */
package com.alvetro.intl.module.demo;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.common.view.RouterBaseActivity;
import com.alvetro.intl.databinding.ActivityDemoBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.deeplink.DeepLinkRouter;

@Route(path = "/app/demo")
public final class DemoActivity extends RouterBaseActivity<ActivityDemoBinding> {
    /**
     * Delegates to throwTestCrash so the extra button has a handler that takes only a View.
     */
    public static void triggerCrash(View v) { throwTestCrash(v); }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getBinding().btnLogin.setOnClickListener(DemoActivity::openLogin);
        getBinding().btnGuide.setOnClickListener(DemoActivity::showGuide);
        getBinding().btnUnit1.setOnClickListener(v -> openUnit1(this, v));
        getBinding().btnGe.setOnClickListener(v -> openGeUnit(this, v));
        getBinding().btnRoadmap.setOnClickListener(v -> openPurchaseRoadmap(this, v));
        getBinding().btnH5.setOnClickListener(v -> openH5Page(this, v));
        getBinding().btnExtra.setOnClickListener(DemoActivity::triggerCrash);
        getBinding().btnFlutter.setOnClickListener(v -> openFlutterHome(this, v));
    }
    @SensorsDataInstrumented
    public static final void openLogin(View it) {
        ARouter.getInstance().build("/login/login").navigation();
        // Tracking runs after navigation, so if navigation throws, the click is not recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
    @SensorsDataInstrumented
    public static final void showGuide(View it) {
        DeepLinkRouter.openRoadMap();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    @SensorsDataInstrumented
    public static final void openUnit1(DemoActivity this_, View it) {
        DeepLinkRouter.openRoadDetail(this_, "U1GEP001");
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
    @SensorsDataInstrumented
    public static final void openGeUnit(DemoActivity this_, View it) {
        DeepLinkRouter.openRoadMapFiltered(this_, "GE", "U1GE");
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    @SensorsDataInstrumented
    public static final void openPurchaseRoadmap(DemoActivity this_, View it) {
        // Opens a purchase flow with source tag roadmap_purchase and value 1, along with this
        // activity's support FragmentManager.
        DeepLinkRouter.openPurchaseWithSource(this_, "roadmap_purchase", 1, this_.getSupportFragmentManager());
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
    @SensorsDataInstrumented
    public static final void openH5Page(DemoActivity this_, View it) {
        DeepLinkRouter.openUrl(this_, "https://h5-staging.example/index.html");
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
    // Deliberately crashes the app for testing.
    @SensorsDataInstrumented
    public static final void throwTestCrash(View v) {
        IllegalArgumentException exception = new IllegalArgumentException("Test Crash2");
        // The click is tracked before the throw, because no line after the throw would run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        throw exception;
    }

    @SensorsDataInstrumented
    public static final void openFlutterHome(DemoActivity this_, View it) {
        // Uses the same openUrl call as the web page button, here with a custom-scheme URL.
        DeepLinkRouter.openUrl(this_, "jlgg://flutter/home");
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
