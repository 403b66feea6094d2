/*
 * Pairs a SKU's title and prices with optional Play Billing SkuDetails.
 */
package com.alvetro.buy.bean

import androidx.annotation.Keep
import com.android.billingclient.api.SkuDetails
import java.io.Serializable

/**
 * isSelect is the only mutable field and defaults to false.
 */
@Keep
data class BuySkuAllInfo(
    val title: String?,
    val sku: String?,
    val payPrice: Long?,
    val totalPrice: Long?,
    val currency: String?,
    val googleSku: SkuDetails?,
    var isSelect : Boolean = false
) : Serializable
