/*
 * Extends the Cocos bridge context with what native game bridge handlers need from their host: the
 * current sub-lesson, package verification info, game id, hosting activity and window, API cache
 * path and start-up task.
 */
package com.alvetro.niuwa.module.game.bridge.context;

import android.app.Activity;
import android.view.Window;

import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.module.game.CocosStartUpTask;
import com.bravomex.bridge.context.CocosBridgeContext;

import org.json.JSONObject;

public interface NativeGameBridgeContext extends CocosBridgeContext {

    LessonDetailData.SubLesson getSubLesson();

    JSONObject getPackageVerifyInfo();

    String getGameId();

    void isCocosGotState();

    Activity getBridgeActivity();

    String getApiCachePath();

    CocosStartUpTask getStartUpTask();

    Window getBridgeWindow();
}
