/*
 * Nullable logout outcome, which the logout success handler receives but never reads.
 */
package com.alvetro.profile.bean

import androidx.annotation.Keep

@Keep
data class LogoutResult(val logoutResult: Boolean?)
