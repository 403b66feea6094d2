/*
 * Builds the rows of a lesson purchase list, where each LessonBuyItem is one row and its type code
 * picks which fields matter. The companion's factory methods each set one type: banner and detail
 * rows carry a BuyContent url, title rows carry price fields, and privacy rows carry a Privacy
 * pair. Fields a factory does not set keep their constructor defaults, so price and originPrice
 * stay 0 unless given.
 */
package com.alvetro.buy.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LessonBuyItem(
    var content: BuyContent? = null,
    var title: String? = null,
    var price: Long? = 0,
    var priceGoogle: String? = null,
    var priceGoogleCurrency: String? = null,
    var originPrice: Long? = 0,
    var privacy: Privacy? = null,

    // 0 banner 1 title 2 detail 3 privacy
    var type: Int
) {

    data class BuyContent(
        val describe: String? = null,
        val title: String? = null,
        val type: String? = null,
        val url: String? = null
    ) : Serializable

    data class LessonBuyPrice(
        var priceTitle: String?,
        var price: Number = 0,
        var sweetAmount: Number = 0,
        var skudesc: String? = null
    ) : Serializable

    data class Privacy(var privacyUrl: String? = null, var serviceUrl: String? = null) :
        Serializable


    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_TITLE = 1
        const val TYPE_DETAIL = 2
        const val TYPE_PRIVACY = 3
        fun createBannerItem(bannerUrl: String): LessonBuyItem {
            return LessonBuyItem(content = BuyContent(url = bannerUrl), type = TYPE_BANNER)
        }

        /**
         * Makes one detail row per input entry in the same order, copying only its url; an empty
         * list yields an empty list.
         */
        fun createDetailItems(list: List<BuyLessonInfo.BuyContent>): List<LessonBuyItem> {
            val temp = mutableListOf<LessonBuyItem>()
            list.forEach {
                temp.add(
                    LessonBuyItem(
                        content = BuyContent(url = it.url),
                        type = TYPE_DETAIL
                    )
                )
            }
            return temp
        }


        /**
         * Here originPrice defaults to null, overriding the constructor's 0 when the caller omits
         * it.
         */
        fun createTitleItem(
            titles: String,
            price: Long? = 0,
            priceGoogle: String? = null,
            originPrice: Long? = null,
            priceGoogleCurrency: String? = null
        ): LessonBuyItem {
            return LessonBuyItem(
                title = titles,
                price = price,
                priceGoogle = priceGoogle,
                originPrice = originPrice,
                priceGoogleCurrency = priceGoogleCurrency,
                type = TYPE_TITLE
            )
        }

        fun createPrivacyItem(privacy: String, serviceUrl: String): LessonBuyItem {
            // The local shadows the parameter, whose string becomes privacyUrl; serviceUrl is
            // copied alongside.
            val privacy = Privacy(privacyUrl = privacy, serviceUrl = serviceUrl)
            return LessonBuyItem(
                privacy = privacy,
                type = TYPE_PRIVACY
            )
        }


    }
}
