/*
 * Serializable holder of one nullable receive result flag, false by default.
 */
package com.alvetro.study.home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StudyTrialVipInfo(
    val receiveResult: Boolean? = false
) : Serializable
