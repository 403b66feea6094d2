/*
 * Holds one Google purchase's fields, each nullable.
 */
package com.alvetro.buy.bean

import androidx.annotation.Keep

/**
 *  Purchase made through Google
 */
@Keep
data class GooglePurchaseBean(
    val acknowledged: Boolean?,
    val orderId: String?,
    val purchaseToken: String?,
    val packageName: String?,
    val productId: String?,
    val purchaseState: Int?,
    val purchaseTime: Long?,
    val quantity: Int?
) {
    /**
     * Returns Any's class-name-and-hash form, not the data class's field listing.
     */
    override fun toString(): String {
        return super.toString()
    }
}
