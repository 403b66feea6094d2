/*
 * Handles a tap on a push notification. On first creation it reads the target, taskId, templateId
 * and pushLanguage extras, chooses a destination, and finishes itself on each path. With no
 * target, or a target that is not http, https or jlgg, it only opens the splash route when at most
 * one activity is tracked. A logged-in user whose app is running gets the target opened directly,
 * unless a tagged activity is open; with at most one activity, the splash route receives all four
 * extras. Logged-out users at most get splash. reportPushOpen sends the open event built from the
 * same extras.
 */
package com.alvetro.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.base.view.AbstractBaseActivity;
import com.alvetro.lib_push.databinding.ActivityPushHandlerBinding;

import app.deeplink.DeepLinkRouter;
import app.login.AccountManager;
import app.upgrade.ActivityTracker;

import app.analytics.Analytics;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * 处理推送点击携带的跳转目标。
 */
public final class PushHandlerActivity extends AbstractBaseActivity<ActivityPushHandlerBinding> {
    /**
     * Missing extras become empty strings, so all three keys are always present in the event;
     * LinkedHashMap keeps them in insertion order.
     */
    public final void reportPushOpen() {
        String pushLanguageExtra = this.getIntent().getStringExtra("pushLanguage");
        String taskIdExtra = this.getIntent().getStringExtra("taskId");
        String templateIdExtra = this.getIntent().getStringExtra("templateId");
        Map params = new LinkedHashMap();
        String pushModuleId = templateIdExtra != null ? templateIdExtra : "";
        params.put("push_module_id", pushModuleId);
        String pushTaskId = taskIdExtra != null ? taskIdExtra : "";
        params.put("push_task_id", pushTaskId);
        String pushLang = pushLanguageExtra != null ? pushLanguageExtra : "";
        params.put("push_lang", pushLang);
        Analytics.track("app_push_open_tech", params);
    }

    /**
     * Shrinks the window to a 1 by 1 pixel box at the top-left corner, so this activity shows
     * nothing visible while it routes.
     */
    public final void shrinkWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.height = 1;
        attributes.width = 1;
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation it returns without routing, so the push is routed only on the first
        // creation of this instance.
        if (savedInstanceState != null) {
            return;
        } else {
            shrinkWindow();
            int activityCount;
            Intent intent = this.getIntent();
            String target = intent == null ? null : intent.getStringExtra("target");
            Intent intent2 = this.getIntent();
            String taskId = intent2 == null ? null : intent2.getStringExtra("taskId");
            Intent intent3 = this.getIntent();
            String templateId = intent3 == null ? null : intent3.getStringExtra("templateId");
            Intent intent4 = this.getIntent();
            String pushLanguage = intent4 == null ? null : intent4.getStringExtra("pushLanguage");
            if (target == null) {
                // A count of at most one is treated as the app not being otherwise open, so splash
                // is launched; with more, this branch only finishes and reports nothing.
                activityCount = ActivityTracker.INSTANCE.getActivityCount();
                if (activityCount <= 1) {
                    ARouter.getInstance().build("/app/splash").navigation();
                }
                this.finish();
            } else if (!StringsKt.startsWith(target, "http://", false) && !StringsKt.startsWith(target, "https://", false) && !StringsKt.startsWith(target, "jlgg://", true)) {
                // 如果既不是http跳转也不是jlgg，也不是app所需要处理的，默认跳转App。
                activityCount = ActivityTracker.INSTANCE.getActivityCount();
                if (activityCount <= 1) {
                    ARouter.getInstance().build("/app/splash").navigation();
                    this.reportPushOpen();
                }
                this.finish();
            } else if (AccountManager.getInstance().isLoggedIn()) {
                if (ActivityTracker.INSTANCE.getActivityCount() > 1) {
                    // When a tagged activity is already open, the target is dropped and no open
                    // event is reported.
                    if (ActivityTracker.INSTANCE.hasTaggedActivityOpen()) {
                        this.finish();
                    } else {
                        DeepLinkRouter.openUrl(this, target);
                        this.reportPushOpen();
                        this.finish();
                    }
                } else {
                    // Hands the target and tracking extras to splash instead of opening the link
                    // now, and reports nothing here; absent extras are passed on as null.
                    ARouter.getInstance().build("/app/splash").withString("target", target).withString("taskId", taskId).withString("templateId", templateId).withString("pushLanguage", pushLanguage).navigation();
                    this.finish();
                }
            } else {
                // Logged-out users never have the target opened; at most splash is launched, with
                // an open event.
                activityCount = ActivityTracker.INSTANCE.getActivityCount();
                if (activityCount <= 1) {
                    ARouter.getInstance().build("/app/splash").navigation();
                    this.reportPushOpen();
                }
                this.finish();
            }

        }
    }
}
