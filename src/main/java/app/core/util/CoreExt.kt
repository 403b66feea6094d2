package app.core.util

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Runs block with this text when it is not empty.
 */
fun <T : CharSequence> T.ifNotEmpty(block: (T) -> Unit) {
    if (isNotEmpty()) {
        block(this)
    }
}

/**
 * Runs block with this value when it is not null.
 */
fun <T> T?.ifNotNull(block: (T) -> Unit) {
    if (this != null) {
        block(this)
    }
}

/**
 * Runs block on the main thread after delayMillis, unless the activity is finishing by then.
 */
fun postDelayedOnMain(activity: Activity, block: () -> Unit, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (!activity.isFinishing) {
            block()
        }
    }, delayMillis)
}
