/*
 * Receives a JSB message string from the game through ARouter, hands it to
 * CocosBridgeDispatcher.toNative, and logs what that returns at debug level.
 */
package com.bravomex.game.arouter

import android.content.Context
import app.log.compat.LegacyLog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.common.router.GameJsbService
import com.bravomex.bridge.CocosBridgeDispatcher
import org.json.JSONException

/**
 * Hands a JSB message from the game's script to the Cocos bridge plugins.
 */
@Route(path = "/game/game_jsb_service")
class GameJsbServiceImpl : GameJsbService {

    override fun init(context: Context?) {
    }

    override fun onJsbMessage(message: String) {
        try {
            LegacyLog.logDebug(CocosBridgeDispatcher.TAG, CocosBridgeDispatcher.toNative(message))
        } catch (e: JSONException) {
            LegacyLog.logError(CocosBridgeDispatcher.TAG, "onJsbMessage", e)
        }
    }
}
