/*
 * Holds nullable membership flags. The helpers classify by vipType alone, with 1 meaning formal
 * and 0 meaning trial; null or other values match neither.
 */
package com.alvetro.niuwa.logic.login

import androidx.annotation.Keep

@Keep
data class Member(
    val expire: Boolean?,
    val expireAt: Long?,
    val formalMember: Boolean?,
    val takeTrialMember: Boolean?,
    val trialMember: Boolean?,
    val vip: Boolean?,
    val vipType: Int?,
) {
    fun isFormalMember() = vipType != null && vipType == 1

    fun isTrialMember() = vipType != null && vipType == 0
}
