/*
 * Share payload returned by ShareApi, with every field nullable.
 */
package com.alvetro.share.bean

import androidx.annotation.Keep

@Keep
data class ShareData(
        val images: List<String>?,
        val refer: String?,
        val source: String?,
        val title: String?
)
