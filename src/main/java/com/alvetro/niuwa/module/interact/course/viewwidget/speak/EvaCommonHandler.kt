/*
 * Passes evaluation result messages to an EvaProcessResult that is held only through a
 * WeakReference, so the handler does not keep it alive. A message is dropped when the receiver is
 * gone or its isEvaActivityFinish returns true. Code 0x10000 sends msg.obj to the success method
 * and 0x10001 to the error method. Any other code falls back to the default Handler dispatch.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak

import android.os.Handler
import android.os.Message
import app.log.compat.LegacyLog
import java.lang.ref.WeakReference

class EvaCommonHandler(context: EvaProcessResult) : Handler() {

    private val weakRef = WeakReference(context)

    override fun dispatchMessage(msg: Message) {
        val curActivity = weakRef.get()
        curActivity?.let {
            if (it.isEvaActivityFinish()) return@let

            when (msg.what) {
                // evaluation succeeded
                0x10000 -> {
                    // msg.obj must be a String here, or the cast throws ClassCastException.
                    val result = msg.obj as String
                    LegacyLog.logWarning("EvaCommonHandler", "dispatchMessage result: %s", result)
                    it.processEvaSuccessResult(result)
                }
                // evaluation failed
                0x10001 -> {
                    val result = msg.obj as String
                    it.processEvaErrorResult(result)
                }
                else -> super.dispatchMessage(msg)
            }
        }
    }
}
