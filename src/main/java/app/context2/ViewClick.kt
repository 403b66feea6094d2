@file:JvmName("ViewClickExt")

package app.context2

import android.view.View

/**
 * Kotlin call forms of the safe-click helpers in [ViewClickKt].
 */
fun View.setOnSafeClickListener(intervalMillis: Long = 1000L, onClickListener: (View) -> Unit) =
    ViewClickKt.setOnSafeClickAction(this, intervalMillis, onClickListener)

fun Any.isSafeClick(tag: String = javaClass.simpleName, intervalMillis: Long = 800L): Boolean =
    ViewClickKt.isSafeClick(this, tag, intervalMillis)
