/*
 * Carries a single receive result flag, which defaults to false and can be null.
 */
package com.bravomex.road.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StudyTrialVipInfo(
    val receiveResult: Boolean? = false,
) : Serializable
