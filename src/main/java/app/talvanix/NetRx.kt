/*
 * Both functions only delegate, and applySchedulers always passes false and null to transform, so
 * callers cannot choose those arguments.
 */
package app.talvanix

import com.alvetro.base.network.bean.BaseNetResp
import io.reactivex.Observable

/** Kotlin call forms of [NetRxExtensionsKt.transform] and [ErrorMessagesKt.getErrorMessage]. */
fun <T> Observable<BaseNetResp<T>>.applySchedulers(): Observable<T> =
    NetRxExtensionsKt.transform(this, false, null)

fun Throwable.getErrorMessage(): String? = ErrorMessagesKt.getErrorMessage(this)
