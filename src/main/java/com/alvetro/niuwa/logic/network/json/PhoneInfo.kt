/*
 * Pairs a phone value with its accuracy; both default to empty and zero.
 */
package com.alvetro.niuwa.logic.network.json

import androidx.annotation.Keep

@Keep
data class PhoneInfo(
    val Phone: String = "",
    val PhoneAccuracy: Float = 0f,
)
