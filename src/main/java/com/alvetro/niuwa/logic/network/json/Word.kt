/*
 * Holds one phoneme with its predicted and suggested scores; no field has a default.
 */
package com.alvetro.niuwa.logic.network.json

import androidx.annotation.Keep

@Keep
data class Word(
    val Phoneme: String,
    val PreditedScore: Float,
    val SuggestedScore: Float,
)
