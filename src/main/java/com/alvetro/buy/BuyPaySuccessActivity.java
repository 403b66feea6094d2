/*
 * Shows the purchase-success screen: onCreate reads the lesson title from the launching intent and
 * fills the success message through showSuccessMessage. It then sets the title-bar text, hides the
 * left button and wires the start button to a static click handler. That handler opens the roadmap
 * through the deep-link router and then reports the click to the analytics helper. The back key is
 * ignored while this screen is shown.
 */
package com.alvetro.buy;

import android.os.Bundle;
import android.view.View;

import com.alvetro.buy.databinding.ActivityBuySuccessBinding;
import com.alvetro.common.view.RouterBaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.deeplink.DeepLinkRouter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class BuyPaySuccessActivity extends com.alvetro.common.view.RouterBaseActivity<ActivityBuySuccessBinding> {

    public static final String TAG = "BuyPaySuccessActivity";
    public static final String LESSON_TITLE = "Lesson Title";
    public static final BuyPaySuccessActivity.Companion Companion = new BuyPaySuccessActivity.Companion(null);

    public String lessonTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, so the message view keeps whatever text the layout supplies.
        lessonTitle = getIntent().getStringExtra(LESSON_TITLE);
        if (lessonTitle != null) {
            showSuccessMessage(lessonTitle);
        }
        setBaseTitle(getResources().getString(R.string.purchase_page_toast_buy_success));
        setLeftShow(false);

        getBinding().startButton.setOnClickListener(BuyPaySuccessActivity::onStartNowClick);
    }

    public final void showSuccessMessage(String title) {
        // The string resource acts as a template: every literal "%s" is replaced case-sensitively,
        // so "You unlocked %s" with title "Basics" becomes "You unlocked Basics", and any other
        // format specifiers stay as written.
        String prompt = getResources().getString(R.string.purchase_page_toast_membership_successfully);
        // %s -> lesson name
        String properPrompt = StringsKt.replace(prompt, "%s", title, false);
        getBinding().messageText.setText(properPrompt);
    }

    /**
     * The body is empty and there is no super call, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean needTitleBar() {
        return true;
    }

    @SensorsDataInstrumented
    public static final void onStartNowClick(View view) {
        DeepLinkRouter.openRoadMap();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
