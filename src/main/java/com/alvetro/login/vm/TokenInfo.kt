/*
 * Wraps one nullable token string; @Keep stops shrinking from removing or renaming it.
 */
package com.alvetro.login.vm

import androidx.annotation.Keep

@Keep
data class TokenInfo(
    var token: String?,
)
