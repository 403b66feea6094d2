/*
 * Reply envelope holding a status code and an optional Data payload.
 */
package com.bravomex.android.configcenter.bean

import androidx.annotation.Keep

@Keep
data class ConfigResponse(
    val code: Int,
    val data: Data?
)
