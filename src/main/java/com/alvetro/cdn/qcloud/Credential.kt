/*
 * Holds image bucket, region, key and temporary session credentials with start and expiry times,
 * each defaulting to null or zero.
 */
package com.alvetro.cdn.qcloud

import androidx.annotation.Keep

@Keep
data class Credential(
        val imageBucket: String?,
        val imageRegion: String?,
        val key: String?,
        val sessionToken: String?,
        val tmpSecretId: String?,
        val tmpSecretKey: String?,
        val expiredTime: Long = 0L,
        val startTime: Long = 0L
)
