/*
 * Wraps a response envelope of msg, code and data, and hands back the payload only when code is 0,
 * throwing a NetException built from msg and code otherwise.
 */
package com.alvetro.base.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alvetro.base.network.common.NetException

@Keep
data class BaseNetResp<T>(
        @SerializedName("msg") val msg: String?,
        @SerializedName("code") val code: Int,
        @SerializedName("data") val data: T?
) {
    /**
     * With preferData true, a null payload falls back to defValue, so data(true, x) returns x when
     * data is null; with false, defValue is ignored.
     */
    fun data(preferData: Boolean = false, defValue: T? = null): T? {
        return if (code == 0) {
            if (preferData) {
                data ?: defValue
            } else {
                data
            }
        } else {
            throw NetException.Companion.createErrorWithCode(msg ?: "", code)
        }
    }
}
