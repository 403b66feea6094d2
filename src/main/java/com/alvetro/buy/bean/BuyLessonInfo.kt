/*
 * Describes a purchasable lesson with text, media, ordered contents and its SKUs; the whole nested
 * graph is Serializable.
 */
package com.alvetro.buy.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field is nullable and has no default, so readers must handle null lists and values.
 */
@Keep
data class BuyLessonInfo(
    val categoryCode: String?,
    val channelCode: String?,
    val title: String?,
    val describes: String?,
    val priority: Int?,
    val contents: List<BuyContent>?,
    val skus: List<Sku>?,
    val spuNo: String?,
    val state: Int?,
    val thumb: String?,
    val thumbs: String?,
    val video: String?,
    val videoThumb: String?
) : Serializable {
    data class BuyContent(
        val describe: String?,
        val title: String?,
        val type: String?,
        val url: String?
    ) : Serializable

    data class Sku(
        val skuNo: String?,
        val title: String?
    ) : Serializable
}
