/*
 * Holds a user account record whose fields may all be null, with accessors that turn a null mail
 * into an empty string and null flags into false, so callers get plain values.
 */
package com.alvetro.niuwa.logic.login

import androidx.annotation.Keep

@Keep
data class UserInfo(
        var babyList: MutableList<Baby>?,
        val createAt: String?,
        val guaId: Long?,
        val mail: String?,
        val member: Member?,
        var nick: String?,
        val status: Int?,
        val updateAt: String?,
        val userNo: String?,
        val type: Int?,
        val completeAccount: Boolean?,
        val verifiedEmail: Boolean?,
        val fillPassword: Boolean?,
        val autoTakeTrialMember: Boolean?
) {
    fun getUserMail() = mail ?: ""
    fun isCompleteAccount() = completeAccount?.let { it } ?: false
    fun isFillPassword() = fillPassword?.let { it } ?: false
    fun isVerifiedEmail() = verifiedEmail?.let { it } ?: false
    /**
     * A null type, or any value other than 0, counts as not a visitor.
     */
    fun isVisitor() = type == 0 //游客用户
    fun isAutoTakeTrialMember() = autoTakeTrialMember?.let { it } ?: false
}
