package app.internal

import androidx.annotation.Keep

/**
 * The server's answer to an in-app purchase charge: the order it settled and its state.
 */
@Keep
data class IapChargeInfo(
    val orderNo: String?,
    val state: Int,
)
