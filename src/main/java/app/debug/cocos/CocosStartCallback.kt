/*
 * Handles the engine restart result. Only on success, and only while the activity is neither
 * destroyed nor finishing, it opens CocosBackGroundActivity with no transition animation; code is
 * not used.
 */
package app.debug.cocos

import android.app.Activity
import android.content.Intent
import app.cocos.ipc.IEngineRestartCallback
import com.alvetro.niuwa.module.game.download.v2.CocosBackGroundActivity

class CocosStartCallback(val activity: Activity) : IEngineRestartCallback.Stub() {
    override fun onEngineRestart(success: Boolean, code: Int) {
        if (success && !activity.isDestroyed && !activity.isFinishing) {
            val intent = Intent(activity, CocosBackGroundActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
