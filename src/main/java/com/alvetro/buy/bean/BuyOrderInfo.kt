/*
 * Holds one order's identifiers, state and prices as a Serializable value.
 */
package com.alvetro.buy.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BuyOrderInfo(
    val orderNo: String?,
    val billingType: Int,
    val channelCode: String?,
    val currency: String?,
    val discountPrice: Number,
    val payChannel:String?,
    val payPrice: Number,
    val platform:Int,
    val shipPrice: Number,
    val state: Int,
    val totalPrice: Number,
    val userNo: String?
) : Serializable
