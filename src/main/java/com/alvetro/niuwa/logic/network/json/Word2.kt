/*
 * Holds a Word with its PhoneInfos and two required float scores, PreditedScore and
 * SuggestedScore; Word and PhoneInfos default to empty.
 */
package com.alvetro.niuwa.logic.network.json

import androidx.annotation.Keep

@Keep
data class Word2(

    val PhoneInfos: List<PhoneInfo> = emptyList(),
    val Word: String = "",
    val PreditedScore: Float,
    val SuggestedScore: Float
)
